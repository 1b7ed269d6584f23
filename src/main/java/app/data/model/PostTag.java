/*
 * Immutable pair of a post id and a tag id, equal only when both ids match.
 */
package app.data.model;

public final class PostTag {
    public final long postId;
    public final long tagId;

    public PostTag(long postId, long tagId) {
        this.postId = postId;
        this.tagId = tagId;
    }

    @Override
    public String toString() {
        return "PostTag(postId=" + this.postId + ", tagId=" + this.tagId + ")";
    }

    /**
     * Both longs go through Long.hashCode, which XORs their high and low 32 bits; post 1 and tag 2
     * hash to 1 * 31 + 2 = 33.
     */
    @Override
    public int hashCode() {
        int _result = Long.hashCode(postId);
        _result = _result * 31 + Long.hashCode(tagId);
        return _result;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PostTag) {
                PostTag other = (PostTag)o;
                if (this.postId == other.postId && this.tagId == other.tagId) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
