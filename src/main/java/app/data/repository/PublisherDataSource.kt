/*
 * Seeds the user's publisher selection with defaults the first time, when no selection is stored
 * yet.
 */
package app.data.repository

import app.api.ApiResponse
import app.api.PublisherApi
import app.data.dao.PublisherDao
import app.data.dao.UserPublisherDao
import com.dorravan.nyasanews.data.models.Publisher

class PublisherDataSource(
    val publisherDao: PublisherDao,
    val publisherService: PublisherApi,
    val userPublisherDao: UserPublisherDao)
    :ApiResponse() {


    suspend fun saveDefaultPublishers(publishers:List<Publisher>) {

        // Defaults are saved only when user_publishers is empty. Once any row exists, later calls
        // change nothing, so the user's own selection is kept.
        val publisherList =userPublisherDao.getAllUserPublishers()
        if(publisherList.isEmpty()){
            userPublisherDao.saveDefaultPublishers(publishers)
        }


    }


}
