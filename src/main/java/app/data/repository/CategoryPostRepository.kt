/*
 * Supplies one category's posts as a NetworkBoundResource. Cached rows for categoryId and
 * publisherIds are observed from the DAO. The first page of up to limit posts is requested for the
 * publishers string, and each returned post is wrapped in a CategoryPost and stored under
 * categoryId.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.api.getPostsPage
import app.resource.NetworkBoundResource
import app.resource.Resource
import com.dorravan.nyasanews.data.models.CategoryPost
import com.dorravan.nyasanews.data.models.PostsResponse

class CategoryPostRepository(
    private val service: CategoryPostsRepository,
    private val forceRefresh: Boolean,
    private val publishers: String,
    private val categoryId: Int,
    private val publisherIds: List<String>,
) : NetworkBoundResource<List<CategoryPost>, PostsResponse>() {

    private val limit = 60

    override suspend fun saveCallResult(item: List<CategoryPost>) {
        service.categoryPostDao.insertCategoryPosts(item, categoryId)
    }

    override suspend fun createCall(): Resource<PostsResponse> {
        return try {
            // The request runs here, inside this try, so a thrown network error becomes a
            // ResourceError. apiCall only inspects the already finished response.
            val response = service.postService.getPostsPage(1, limit, publishers, categoryId.toString())
            service.apiCall {

                response
            }

        } catch (e: Exception) {
            val message = e.message ?: e.toString()
            Resource.ResourceError(message, null)
        }
    }

    override fun loadFromDb(): LiveData<List<CategoryPost>> {
        return service.categoryPostDao.observeCategoryPosts(categoryId, publisherIds, limit)
    }

    override fun processResponse(response: Resource<PostsResponse?>): List<CategoryPost> {
        return when (response) {
            is Resource.ResourceSuccess -> {
                val data = response.data?.data
                data?.map {
                    CategoryPost(
                        post = it
                    )
                } ?: listOf()
            }
            else -> listOf()
        }
    }

    override fun shouldFetch(data: List<CategoryPost>?): Boolean {
        // For example, 45 cached posts is below the limit of 60, so a fetch happens even without
        // forceRefresh.
        return forceRefresh || data == null || data.isEmpty() || data.size < limit
    }
}
