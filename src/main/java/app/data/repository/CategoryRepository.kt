/*
 * Caches the category list. The DAO's LiveData is the source, and the network is asked for up to
 * 30 categories only when the cache is null or empty. The response's data list is saved through
 * the DAO.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.api.CategoryApi
import app.api.getCategories
import app.data.dao.CategoryDao
import app.data.dao.insertCategories
import app.resource.NetworkBoundResource
import app.resource.Resource
import com.dorravan.nyasanews.data.models.CategoriesResponse
import com.dorravan.nyasanews.data.models.Category

class CategoryRepository(
    private val dataSource: CategoryDataSource


) : NetworkBoundResource<List<Category>, CategoriesResponse>() {

    /**
     * Bundles the DAO and the API into a CategoryDataSource, which also provides the apiCall used
     * by createCall.
     */
    constructor(categoryDao: CategoryDao, categoryService: CategoryApi) : this(CategoryDataSource(categoryDao, categoryService))

    /**
     * Each read of categories calls asLiveData() again rather than holding one stored stream.
     */
    val categories: LiveData<Resource<List<Category>>> get() = asLiveData()

    override suspend fun saveCallResult(item: List<Category>) {
        dataSource.categoryDao.insertCategories(item)
    }

    override suspend fun createCall(): Resource<CategoriesResponse> {
        return try {
            val response = dataSource.categoryService.getCategories(30)
            dataSource.apiCall {

                response
            }

        } catch (e: Exception) {
            val message = e.message ?: e.toString()
            Resource.ResourceError(message, null)
        }
    }

    override fun loadFromDb(): LiveData<List<Category>> {
        return dataSource.categoryDao.getCategories()
    }

    override fun shouldFetch(data: List<Category>?) = data == null || data.isEmpty()

    override fun processResponse(response: Resource<CategoriesResponse?>): List<Category>? {
        return when (response) {
            is Resource.ResourceSuccess -> {
                // A success with no body or no data list yields an empty list, and so does any
                // error.
                response.data?.data ?: listOf()
            }
            else -> listOf()
        }
    }
}
