/*
 * Navigation arguments for the single-post screen: one post id read from a bundle, with equality
 * and hashing based only on that id.
 */
package app.ui.postsingle;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.util.helpers.CommonUtils;

public final class PostSingleFragmentArgs
implements NavArgs {

public final long postId;

public PostSingleFragmentArgs() {
this(0L);
}
public PostSingleFragmentArgs(long postId) {
        this.postId = postId;
    }

    public static final PostSingleFragmentArgs fromBundle(Bundle bundle) {
bundle.setClassLoader(PostSingleFragmentArgs.class.getClassLoader());
long postId;
// A missing postId key gives 0, the same value as the no-argument constructor.
if(bundle.containsKey("postId")) {
postId = bundle.getLong("postId");
} else {
postId = 0;
}
return new PostSingleFragmentArgs(postId);
    }

public boolean equals(Object o) {
if(this != o) {
if (o instanceof PostSingleFragmentArgs) {
PostSingleFragmentArgs postSingleFragmentArgs = (PostSingleFragmentArgs) o;
if (postId == postSingleFragmentArgs.postId) {
return true;
}
}
return false;
}
return true;
    }

    public int hashCode() {
// Folds the long into an int by xoring its high and low 32-bit halves; for example 4294967297 has
// halves 1 and 1, which gives 0.
return (int) (postId ^ (postId >>> 32));
    }

    public String toString()  {
return CommonUtils.newBuilderWithString("PostSingleFragmentArgs(postId=").append(postId).append(")").toString();
    }
}
