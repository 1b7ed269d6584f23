package app.data.dao

import androidx.lifecycle.LiveData
import com.dorravan.nyasanews.data.models.Category

abstract class CategoryDao {
    abstract fun loadCategories(): LiveData<List<Category>>

    abstract suspend fun insertCategories(categories: List<Category>)
}
