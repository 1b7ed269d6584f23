/*
 * Loads pages of posts for the Paging library, 30 per request, from PostApi. A null categories
 * value selects the publisher-only query, and any other value adds the category filter. Keys are
 * page numbers starting at 1, and paging only moves forward.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.PostApi
import app.api.getPosts
import app.api.getPostsByPublisher
import com.dorravan.nyasanews.data.models.Post
import com.dorravan.nyasanews.data.models.PostsResponse

class PostPagingSource constructor(
    val postService: PostApi,
    val publishers: String,
    categories: String?
) : PagingSource<Int, Post>() {

    val categories: String? = categories
    override fun getRefreshKey(state: PagingState<Int, Post>): Int? {
        // Finds the page nearest the anchor and derives its key. Since prevKey is always null
        // here, a page whose nextKey is 4 gives a refresh key of 3.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1)
                ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Post> {
        return try {
            // Start refresh at page 1 if undefined.
            val nextPageNumber = params.key ?: 1
            val response: PostsResponse = if (categories == null) {
                postService.getPostsByPublisher(nextPageNumber, 30, publishers)
            } else {
                postService.getPosts(nextPageNumber, 30, publishers, categories)
            }
            LoadResult.Page(
                data = response.data,
                prevKey = null, // Only paging forward.
                nextKey = if (response.meta.currentPage < response.meta.lastPage) response.meta.currentPage + 1 else null
            )
        } catch (e: Exception) {
            // Any failure, whether network or parsing, becomes an Error result instead of
            // propagating out of load.
            LoadResult.Error(e)
        }
    }

}
