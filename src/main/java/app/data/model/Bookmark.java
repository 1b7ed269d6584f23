/*
 * Pairs a bookmark id with its Post and defines value equality over both, so two instances with
 * the same id and an equal post compare and hash alike.
 */
package app.data.model;

import com.dorravan.nyasanews.data.models.Post;

import kotlin.jvm.internal.Intrinsics;

public final class Bookmark {

    public final long bookmarkId;

    public final Post post;

    /**
     * Throws at once on a null post, with an exception naming the parameter, so post is non-null
     * after construction.
     */
    public Bookmark(long bookmarkId, Post post) {
        Intrinsics.checkNotNullParameter(post, "post");
        this.bookmarkId = bookmarkId;
        this.post = post;
    }

    @Override
    public String toString() {
        return "Bookmark(bookmarkId=" + this.bookmarkId + ", post=" + this.post + ")";
    }

    /**
     * Combines the two fields as 31 * Long.hashCode(id) plus the post's hash; for id 5 that is 155
     * plus the post's hash.
     */
    @Override
    public int hashCode() {
        int result = Long.hashCode(this.bookmarkId);
        int scaled = result * 31;
        Post currentPost = this.post;
        result = scaled + (currentPost != null ? currentPost.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Bookmark) {
                Bookmark other = (Bookmark)o;
                if (this.bookmarkId == other.bookmarkId && Intrinsics.areEqual(this.post, other.post)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
