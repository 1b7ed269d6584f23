/*
 * Searches posts through the repository and wraps each Post in a ListItem.PostItem. Each call
 * builds a new flow cached in viewModelScope, so calling again with the same query starts separate
 * paging.
 */
package com.dorravan.nyasanews.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.data.model.ListItem
import app.data.repository.SearchRepository
import com.dorravan.nyasanews.data.models.Post
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SearchViewModel(private val searchRepository: SearchRepository) : ViewModel() {
    fun searchPosts(query: String, publisherIds: String): Flow<PagingData<ListItem>> =
        searchRepository.searchPosts(query, publisherIds)
            .map { data -> data.map<Post, ListItem> { ListItem.PostItem(it) } }
            .cachedIn(viewModelScope)
}
