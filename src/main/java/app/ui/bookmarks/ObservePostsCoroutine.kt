/*
 * Feeds paging data from the view model into the bookmark adapter and shows the progress bar while
 * a refresh is loading.
 */
package app.ui.bookmarks

import android.view.View
import androidx.paging.LoadState
import com.dorravan.nyasanews.ui.bookmarks.BookmarksFragment
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ObservePostsCoroutine (private val fragment: BookmarksFragment) {

     suspend operator fun invoke () = coroutineScope {
         fragment.viewModel.stateFlow.collectLatest {
             // Launched in the outer scope because submitData keeps suspending; the load-state
             // collection below runs until a newer value restarts this block.
             launch { fragment.bookmarkProcessor.submitData(it) }
             fragment.bookmarkProcessor.loadStateFlow.collectLatest{
                 fragment.progressBar.visibility = when(it.refresh){
                     is LoadState.Loading -> View.VISIBLE
                     else -> View.GONE
                 }
             }
         }
    }
}
