/*
 * Immutable link between one post id and one category id, compared and hashed by both fields
 * together.
 */
package app.data.model;

public final class PostCategoryCrossRef {
    public final long postId;
    public final int categoryId;

    public PostCategoryCrossRef(long postId, int categoryId) {
        this.postId = postId;
        this.categoryId = categoryId;
    }

    @Override
    public String toString() {
        return "PostCategoryCrossRef(postId=" + this.postId + ", categoryId=" + this.categoryId + ")";
    }

    /**
     * The hash is 31 * Long.hashCode(postId) + categoryId; for post 7 and category 3 that gives 7
     * * 31 + 3 = 220.
     */
    @Override
    public int hashCode() {
        int _result = Long.hashCode(postId);
        _result = _result * 31 + categoryId;
        return _result;
    }

    @Override
    public boolean equals(Object o) {
        // Both ids must match, so a link with the same post but another category is a different
        // value.
        if (this != o) {
            if (o instanceof PostCategoryCrossRef) {
                PostCategoryCrossRef other = (PostCategoryCrossRef)o;
                if (this.postId == other.postId && this.categoryId == other.categoryId) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
