/*
 * Turns a PostApi into paged search results. Each searchPosts call builds a new Pager with page
 * size 30, wraps the API in a PostService, and feeds it to a SearchPostsLoader.
 */
package app.data.repository;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import app.api.PostApi;

import com.dorravan.nyasanews.data.models.Post;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class SearchRepository {
    public final PostApi postApi;

    public SearchRepository(PostApi postApi) {
        Intrinsics.checkNotNullParameter(postApi, "postService");
        this.postApi = postApi;
    }

    public final Flow<PagingData<Post>> searchPosts(String query, String publishers) {
        // The loader takes publishers before query, the reverse of this method's parameter order.
        return new Pager<Integer, Post>(new PagingConfig(30), new SearchPostsLoader(new PostService(postApi), publishers, query)).getFlow();
    }
}
