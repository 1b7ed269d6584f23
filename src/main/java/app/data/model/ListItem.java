/*
 * Base type for rows in a mixed list, where each row holds either a native ad or a post. The base
 * class carries no state, so the two kinds are told apart only by their subclass. Each subclass is
 * an immutable value whose equals, hashCode and toString are built from its own fields, so two
 * rows with equal contents count as equal.
 */
package app.data.model;

import com.dorravan.nyasanews.data.models.Post;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ListItem {

    public ListItem() {
    }

    /**
     * The marker argument is never read; this constructor only forwards to the no-arg one, and
     * both subclasses call it with null.
     */
    public ListItem(DefaultConstructorMarker constructorMarker) {
        this();
    }

    /**
     * An ad row; ad may be null, while beforeId is a plain long with no check.
     */
    public static final class AdItem extends ListItem {
        public final NativeAd ad;
        public final long beforeId;

        public AdItem(NativeAd ad, long beforeId) {
            super((DefaultConstructorMarker)null);
            this.ad = ad;
            this.beforeId = beforeId;
        }

        @Override
        public String toString() {
            return "AdItem(ad=" + this.ad + ", beforeId=" + this.beforeId + ")";
        }

        /**
         * The hash is 31 * adHash + Long.hashCode(beforeId), with a null ad counting as 0; for a
         * null ad and beforeId 2 the result is 2.
         */
        @Override
        public int hashCode() {
            int nullHash = 0;
            NativeAd currentAd = this.ad;
            int result = currentAd != null ? currentAd.hashCode() : nullHash;
            result = result * 31 + Long.hashCode(this.beforeId);
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ListItem.AdItem) {
                    ListItem.AdItem other = (ListItem.AdItem)o;
                    if (Intrinsics.areEqual(this.ad, other.ad) && this.beforeId == other.beforeId) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * A post row; the constructor rejects a null post, so equality reduces to the post's own
     * equals.
     */
    public static final class PostItem extends ListItem {
        public final Post post;

        public PostItem(Post post) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(post, "post");
            this.post = post;
        }

        @Override
        public String toString() {
            return "PostItem(post=" + this.post + ")";
        }

        /**
         * Matches equals by using only the post's hash, so the row hashes exactly like its post.
         */
        @Override
        public int hashCode() {
            Post currentPost = this.post;
            return currentPost != null ? currentPost.hashCode() : 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ListItem.PostItem) {
                    ListItem.PostItem other = (ListItem.PostItem)o;
                    if (Intrinsics.areEqual(this.post, other.post)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
