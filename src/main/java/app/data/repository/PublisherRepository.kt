/*
 * Network-bound source for publishers that reads them from the DAO and fetches from the API only
 * when the stored list is null or empty. The fetched list is saved and also used to pick default
 * publishers. The shared PublisherDataSource holds the DAOs and the API for every override.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.api.PublisherApi
import app.api.getPublishers
import app.data.dao.PublisherDao
import app.data.dao.UserPublisherDao
import app.data.dao.insertPublishers
import app.resource.NetworkBoundResource
import app.resource.Resource
import com.dorravan.nyasanews.data.models.Publisher
import com.dorravan.nyasanews.data.models.PublishersResponse

class PublisherRepository(val source: PublisherDataSource): NetworkBoundResource<List<Publisher>, PublishersResponse>() {

    constructor(publisherDao: PublisherDao, publisherService: PublisherApi, userPublisherDao: UserPublisherDao) : this(PublisherDataSource(publisherDao, publisherService, userPublisherDao))

    val publishers: LiveData<Resource<List<Publisher>>> get() = asLiveData()

    /**
     * A thrown exception becomes an error resource with its message, falling back to toString().
     */
    override suspend fun createCall(): Resource<PublishersResponse> {

        return try {
            val publishers = source.publisherService.getPublishers()
            source.apiCall { publishers }
        } catch (e: Exception) {
            Resource.anyError(e.message ?: e.toString(), null)
        }

    }

    override fun loadFromDb(): LiveData<List<Publisher>> {
        return source.publisherDao.getPublishers()
    }

    /**
     * Only a success whose nested data is non-null yields publishers. Errors or missing data give
     * an empty list.
     */
    override fun processResponse(response: Resource<PublishersResponse?>): List<Publisher> {
        if (response is Resource.ResourceSuccess) {
            response.data?.data?.let { return it }
        }
        return listOf()
    }

    override fun shouldFetch(data: List<Publisher>?): Boolean {
        return data.isNullOrEmpty()
    }

    /**
     * Every fetched publisher is stored. Defaults come from the first 8 when there are more than
     * 8, otherwise from the whole list, minus any publisher with that exact name. For example, 12
     * publishers including it give 7 defaults.
     */
    override suspend fun saveCallResult(item: List<Publisher>) {

        source.publisherDao.insertPublishers(item)
        if (item.size > 8){
            val selected = item.subList(0, 8)
            val filtered = selected.filter { publisher -> publisher.name != "Face Of Malawi" }
            source.saveDefaultPublishers(filtered)
        }else{
            source.saveDefaultPublishers(item.filter { publisher -> publisher.name != "Face Of Malawi" })
        }

    }
}
