/*
 * Builds LiveData of category posts wrapped in Resource. It hands itself, which carries the post
 * service and DAO, plus the request options to a CategoryPostRepository and exposes that object's
 * LiveData.
 */
package app.data.repository;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.api.ApiResponse;
import app.api.PostApi;
import app.data.dao.CategoryPostDao;
import app.resource.Resource;

import com.dorravan.nyasanews.data.models.CategoryPost;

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

    /**
     * Creates a new CategoryPostRepository on every call, so each call yields its own LiveData;
     * forceRefresh, publishers, categoryId and publisherIds are passed through unchanged.
     */
    public final LiveData<Resource<List<CategoryPost>>> getCategoryPosts(boolean forceRefresh, String publishers, int categoryId, List<String> publisherIds) {
        return (LiveData) new CategoryPostRepository(this, forceRefresh, publishers, categoryId, publisherIds).asLiveData();
    }
}
