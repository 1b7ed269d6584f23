/*
 * Builds the latest-posts paged flow. A Pager with page size 20 uses a remote mediator that
 * fetches posts by publisher from the network into the database, and a paging source that reads
 * posts for the chosen publisher ids. The flow is wrapped in LatestPostsFlow and cached in
 * viewModelScope.
 */
package com.dorravan.nyasanews.ui.latest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.cachedIn
import androidx.room.withTransaction
import app.api.getPostsByPublisher
import app.data.model.ListItem
import app.data.repository.LatestPostsFlow
import app.data.repository.PostRepository
import app.data.repository.PostsByPublishersLoader
import com.dorravan.nyasanews.data.models.Post
import com.dorravan.nyasanews.data.models.RemoteKey
import kotlinx.coroutines.flow.Flow

class LatestViewModel(private val postRepository: PostRepository) : ViewModel() {

    /**
     * Each call creates a new Pager and mediator. The loader is cast unchecked to the
     * paging-source factory type.
     */
    @OptIn(ExperimentalPagingApi::class)
    @Suppress("UNCHECKED_CAST")
    fun getPosts(publisherIds: List<Int>, idsString: String, initial: Boolean): Flow<PagingData<ListItem>> =
        LatestPostsFlow(
            Pager(
                PagingConfig(pageSize = 20),
                remoteMediator = LatestPostsMediator(postRepository, idsString, initial),
                pagingSourceFactory = PostsByPublishersLoader(postRepository, publisherIds) as () -> PagingSource<Int, Post>
            ).flow
        ).cachedIn(viewModelScope)
}

@OptIn(ExperimentalPagingApi::class)
class LatestPostsMediator(
    private val repository: PostRepository,
    private val publishers: String,
    private val initial: Boolean
) : RemoteMediator<Int, Post>() {
    private val remoteKeyDao = repository.database.remoteKeyDao()

    /**
     * initial chooses whether a network refresh runs as soon as paging starts.
     */
    override suspend fun initialize() =
        if (initial) InitializeAction.LAUNCH_INITIAL_REFRESH else InitializeAction.SKIP_INITIAL_REFRESH

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Post>): MediatorResult {
        val page = when (loadType) {
            LoadType.REFRESH -> 1
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            // No last item gives Success with end false. A stored key whose nextKey is null gives
            // end true. A missing key for an existing item gives end false.
            LoadType.APPEND -> state.lastItemOrNull()?.let { remoteKeyDao.remoteKeysPostId(it.id) }.let {
                it?.nextKey ?: return MediatorResult.Success(endOfPaginationReached = it != null)
            }
        }
        return try {
            val posts = repository.postService.getPostsByPublisher(page, state.config.pageSize, publishers).data
            // A short page marks the end; for example, 12 posts returned for a page size of 20
            // means no more pages.
            val end = posts.size < state.config.pageSize
            // Clearing keys on refresh, inserting keys and saving posts run in one transaction, so
            // a failure leaves no partial page.
            repository.database.withTransaction {
                if (loadType == LoadType.REFRESH) remoteKeyDao.clearRemoteKeys()
                // Page 3 with more to come gets prevKey 2 and nextKey 4. Page 1 always gets
                // prevKey null.
                remoteKeyDao.insertAll(posts.map { RemoteKey(it.id, if (page == 1) null else page - 1, if (end) null else page + 1) })
                repository.postDao.savePostsWithCategories(posts)
            }
            MediatorResult.Success(endOfPaginationReached = end)
        } catch (e: Exception) {
            // Network or database exceptions are reported as a paging error and are not rethrown.
            MediatorResult.Error(e)
        }
    }
}
