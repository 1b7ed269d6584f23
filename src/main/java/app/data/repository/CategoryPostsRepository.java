package app.data.repository;

import app.api.ApiResponse;
import app.api.PostApi;
import app.data.dao.CategoryPostDao;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryPostsRepository extends ApiResponse {
    public final PostApi postService;
    public final CategoryPostDao categoryPostDao;

    public CategoryPostsRepository(PostApi postService, CategoryPostDao categoryPostDao) {
        super();
        Intrinsics.checkNotNullParameter(postService, "postService");
        Intrinsics.checkNotNullParameter(categoryPostDao, "categoryPostDao");
        this.postService = postService;
        this.categoryPostDao = categoryPostDao;
    }
}
