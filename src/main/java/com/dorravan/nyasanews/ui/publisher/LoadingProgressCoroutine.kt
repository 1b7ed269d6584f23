/*
 * A suspend function that shows or hides the fragment's progress bar according to its posts
 * adapter's refresh state.
 */
package com.dorravan.nyasanews.ui.publisher

import android.view.View
import androidx.paging.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LoadingProgressCoroutine(private val fragment: PublisherPostsFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels work for an older state once a newer one arrives, and suspends for
        // as long as the flow keeps emitting.
        fragment.postsAdapter.loadStateFlow.collectLatest { loadStates ->
            // The progress bar is shown only while the list is refreshing
            fragment.progressBar.visibility =
                if (loadStates.refresh is LoadState.Loading) View.VISIBLE else View.GONE
        }
    }
}
