/*
 * Posts come from the repository's LiveData for the latest refreshing value: switchMap drops the
 * previous source whenever refreshing changes, and nothing loads until refreshing has a value and
 * posts is observed. At creation a coroutine in viewModelScope passes false to setRefresh.
 */
package com.dorravan.nyasanews.ui.popular

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.PopularPostRepository
import app.resource.Resource
import app.ui.popular.LoadPopularPostsCoroutine
import com.dorravan.nyasanews.data.models.PopularPost
import kotlinx.coroutines.launch

class PopularPostsViewModel(val popularPostRepository: PopularPostRepository) : ViewModel() {
    val refreshing = MutableLiveData<Boolean>()
    val posts: LiveData<Resource<List<PopularPost>>> =
        Transformations.switchMap(refreshing) { popularPostRepository.getPopularPosts(it) }

    init {
        viewModelScope.launch(block = LoadPopularPostsCoroutine(this, false))
    }
}
