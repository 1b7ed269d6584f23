/*
 * Exposes popular posts through a PopularPostResource built with this repository, which supplies
 * its DAOs, its service and the inherited apiCall.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.api.ApiResponse
import app.api.PopularPostApi
import app.data.dao.PopularPostDao
import app.data.dao.TransactionDao
import app.data.dao.findTransactionByModel
import app.resource.Resource
import com.dorravan.nyasanews.data.models.PopularPost
import java.util.concurrent.TimeUnit

class PopularPostRepository(
    val popularPostDao: PopularPostDao,
    val popularPostService: PopularPostApi,
    val dbTransactionDao: TransactionDao

) : ApiResponse() {
    fun getPopularPosts(forceRefresh: Boolean): LiveData<Resource<List<PopularPost>>> =
        PopularPostResource(this, forceRefresh).asLiveData()

    suspend fun isPopularCacheStale(): Boolean{
        val refreshInterval =
            TimeUnit.MILLISECONDS.convert(10, TimeUnit.MINUTES)
        val lastSave =
            dbTransactionDao.findTransactionByModel("popular")?.created_at?.time ?: 0L


        // The cache is stale when more than 10 minutes (600000 ms) have passed since the last
        // "popular" transaction. With no record, lastSave is 0, so the cache counts as stale.
        return !(System.currentTimeMillis() - lastSave <= refreshInterval)
    }

}
