/*
 * Pages bookmarks 30 per page (first load 90, three pages, by PagingConfig's default) from a
 * PagingSource made by BookmarkLoader; cachedIn keeps loaded pages in viewModelScope, so
 * re-collecting does not reload.
 */
package com.dorravan.nyasanews.ui.bookmarks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.data.model.Bookmark
import app.data.repository.BookmarkLoader
import app.data.repository.BookmarkRepository

@Suppress("UNCHECKED_CAST")
class BookmarksViewModel(val bookmarkRepository: BookmarkRepository) : ViewModel() {
    val stateFlow = Pager(PagingConfig(30), null, BookmarkLoader(bookmarkRepository) as () -> PagingSource<Int, Bookmark>)
        .flow.cachedIn(viewModelScope)
}
