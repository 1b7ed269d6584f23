/*
 * Provides a paged flow of one publisher's posts. It builds a Pager with page size 30, no remote
 * mediator, and a PublisherPostsLoader source factory cast unchecked, then wraps the flow in
 * PagedPublishersPostsFlow.
 */
package com.dorravan.nyasanews.ui.publisher

import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import app.data.model.ListItem
import app.data.repository.PagedPublishersPostsFlow
import app.data.repository.PostRepository
import app.data.repository.PublisherPostsLoader
import com.dorravan.nyasanews.data.models.Post
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
class PublisherPostsViewModel(private val postRepository: PostRepository) : ViewModel() {
    /**
     * Each call builds a fresh Pager, and the flow is not cached in a scope.
     */
    fun getFlow(publisherId: String): Flow<PagingData<ListItem>> = PagedPublishersPostsFlow(
        Pager(PagingConfig(30), null, PublisherPostsLoader(postRepository, publisherId) as () -> PagingSource<Int, Post>).flow
    )
}
