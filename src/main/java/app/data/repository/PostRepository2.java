package app.data.repository;

import app.api.PostApi;

import kotlin.jvm.internal.Intrinsics;

public final class PostRepository2 {
    public final PostApi postApi;

    public PostRepository2(PostApi postApi) {
        Intrinsics.checkNotNullParameter(postApi, "postService");
        this.postApi = postApi;
    }
}
