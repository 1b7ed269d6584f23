/*
 * Drives the popular-posts NetworkBoundResource for PopularPostRepository. It observes up to 30
 * cached posts and fetches page 1 of 30 when refresh is forced or the cache is null or empty. The
 * fetched list then replaces the cache.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.api.getPopularPosts
import app.data.dao.clearPopularPosts
import app.data.dao.insertPopularPosts
import app.data.dao.insertTransaction
import app.resource.NetworkBoundResource
import app.resource.Resource
import com.dorravan.nyasanews.data.models.DbTransaction
import com.dorravan.nyasanews.data.models.PopularPost
import com.dorravan.nyasanews.data.models.PopularPostResponse
import java.util.Date

class PopularPostResource(
    private val repository: PopularPostRepository,
    val forceRefresh: Boolean
) :
    NetworkBoundResource<List<PopularPost>, PopularPostResponse>() {


    override suspend fun saveCallResult(item: List<PopularPost>) {
        // The "popular" transaction is stamped with the current time first, and
        // isPopularCacheStale reads it to judge the ten-minute window.
        repository.dbTransactionDao.insertTransaction(DbTransaction("popular", Date()))
        // Clearing before inserting leaves only the newest fetched list in the table, not a merge
        // with older posts.
        repository.popularPostDao.clearPopularPosts()
        repository.popularPostDao.insertPopularPosts(item)

    }

    override suspend fun createCall(): Resource<PopularPostResponse> {
        return try {
            // Called inside the try so that a thrown request error becomes a ResourceError instead
            // of escaping.
            val response =
                repository.popularPostService.getPopularPosts(1, 30)
            repository.apiCall {

                response
            }

        } catch (e: Exception) {
            val message = e.message ?: e.toString()
            Resource.ResourceError(message, null)
        }
    }

    override fun loadFromDb(): LiveData<List<PopularPost>> {
        return repository.popularPostDao.observePopularPosts(30)
    }

    override fun shouldFetch(data: List<PopularPost>?): Boolean {
        return forceRefresh || data == null || data.isEmpty()
    }

    override fun processResponse(response: Resource<PopularPostResponse?>): List<PopularPost>? {

        return when (response) {
            is Resource.ResourceSuccess -> {
                response.data?.data ?: listOf()
            }
            else -> listOf()
        }
    }
}
