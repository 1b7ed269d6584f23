/*
 * Holds the navigation arguments for the post view pager: a list position and a post id.
 * fromBundle reads them from a Bundle, using 0 for any missing key, and the value methods compare
 * and print both fields.
 */
package ui.post;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.util.helpers.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PostViewPagerFragmentArgs implements NavArgs {
    public final int postPosition;

    public final long postId;


    @NotNull
    public static final PostViewPagerFragmentArgs fromBundle(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Set before reading so values unpacked from the bundle resolve against this app's
        // classes.
        bundle.setClassLoader(PostViewPagerFragmentArgs.class.getClassLoader());
        int postPosition;
        // A missing key falls back to 0, the same default the no-argument constructor uses.
        if (bundle.containsKey("postPosition")) {
            postPosition = bundle.getInt("postPosition");
        } else {
            postPosition = 0;
        }

        long postId;
        if (bundle.containsKey("postId")) {
            postId = bundle.getLong("postId");
        } else {
            postId = 0L;
        }

        return new PostViewPagerFragmentArgs(postPosition, postId);
    }


    public PostViewPagerFragmentArgs(int postPosition, long postId) {
        super();
        this.postPosition = postPosition;
        this.postId = postId;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity returns true at once; otherwise both fields must match.
        if (this != other) {
            if (other instanceof PostViewPagerFragmentArgs) {
                PostViewPagerFragmentArgs args = (PostViewPagerFragmentArgs) other;
                if (this.postPosition == args.postPosition && this.postId == args.postId) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example: postPosition 2 and postId 10 give 2 * 31 + 10 = 72; equal args always give
        // equal hashes.
        return this.postPosition * 31 + Long.hashCode(this.postId);
    }

    @NotNull
    @Override
    public String toString() {
        // Appends both fields after the prefix built by CommonUtils, closing with a parenthesis.
        StringBuilder builder = CommonUtils.newBuilderWithString("PostViewPagerFragmentArgs(postPosition=").append(this.postPosition).append(", postId=");
        return builder.append(this.postId).append(')').toString();
    }

    public PostViewPagerFragmentArgs() {
        this(0, 0L);
    }
}
