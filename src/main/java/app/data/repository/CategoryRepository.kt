package app.data.repository

import androidx.lifecycle.LiveData
import app.api.CategoryApi
import app.data.dao.CategoryDao
import app.resource.NetworkBoundResource
import app.resource.Resource
import com.dorravan.nyasanews.data.models.CategoriesResponse
import com.dorravan.nyasanews.data.models.Category

class CategoryRepository(
    val categoryDao: CategoryDao,
    val categoryService: CategoryApi
) : NetworkBoundResource<List<Category>, CategoriesResponse>() {

    val categories: LiveData<Resource<List<Category>>> get() = asLiveData()

    override suspend fun saveCallResult(item: List<Category>) {
        categoryDao.insertCategories(item)
    }

    override suspend fun createCall(): Resource<CategoriesResponse> {
        return try {
            val response = categoryService.getCategories(30)
            apiCall {

                response
            }

        } catch (e: Exception) {
            val message = e.message!!
            Resource.ResourceError(message, null)
        }
    }

    override fun loadFromDb(): LiveData<List<Category>> {
        return categoryDao.loadCategories()
    }

    override fun shouldFetch(data: List<Category>?) = data == null || data.isEmpty()

    override fun processResponse(response: Resource<CategoriesResponse?>): List<Category>? {
        return when (response) {
            is Resource.ResourceSuccess -> {
                response.data?.data ?: listOf()
            }
            else -> listOf()
        }
    }
}
