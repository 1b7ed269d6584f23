package app.data.dao

import androidx.lifecycle.LiveData
import com.dorravan.nyasanews.data.models.Publisher

abstract class PublisherDao {

    abstract fun getPublishers(): LiveData<List<Publisher>>

    abstract suspend fun insertPublishers(publishers: List<Publisher>)
}
