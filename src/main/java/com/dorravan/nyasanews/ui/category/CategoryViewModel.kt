/*
 * Loads posts for a category filtered by publisher ids and lets the last load be repeated as a
 * forced refresh. Each loadPosts puts a new repository LiveData into request, and switchMap makes
 * posts follow only the newest one.
 */
package com.dorravan.nyasanews.ui.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.data.repository.CategoryPostsRepository
import app.resource.Resource
import com.dorravan.nyasanews.data.models.CategoryPost

class CategoryViewModel(private val categoryPostsRepository: CategoryPostsRepository) : ViewModel() {
    private val request = MutableLiveData<LiveData<Resource<List<CategoryPost>>>>()
    val posts: LiveData<Resource<List<CategoryPost>>> = Transformations.switchMap(request) { it }
    private var lastLoad: () -> Unit = {}

    fun loadPosts(categoryId: Int, filterIds: List<Int>, filterKey: String, forceRefresh: Boolean) {
        // reload repeats these arguments with forceRefresh true; before any loadPosts call it does
        // nothing.
        lastLoad = { loadPosts(categoryId, filterIds, filterKey, true) }
        request.value = categoryPostsRepository.getCategoryPosts(forceRefresh, filterKey, categoryId, filterIds.map(Int::toString))
    }

    fun reload() = lastLoad()
}
