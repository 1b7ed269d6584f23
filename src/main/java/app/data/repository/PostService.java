/*
 * Wraps a required PostApi so it can be passed around as one holder, as SearchPostsLoader does.
 */
package app.data.repository;

import app.api.PostApi;

import kotlin.jvm.internal.Intrinsics;

public final class PostService {
    public final PostApi postApi;

    public PostService(PostApi postApi) {
        Intrinsics.checkNotNullParameter(postApi, "postService");
        this.postApi = postApi;
    }
}
