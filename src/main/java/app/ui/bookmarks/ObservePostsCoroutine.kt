package app.ui.bookmarks

import android.view.View
import androidx.paging.LoadState
import com.dorravan.nyasanews.ui.bookmarks.BookmarksFragment
import kotlinx.coroutines.flow.collectLatest

class ObservePostsCoroutine (private val fragment: BookmarksFragment) {

     suspend operator fun invoke (){
         fragment.viewModel.stateFlow.collectLatest {
             fragment.bookmarkProcessor.submitData(it)
             fragment.bookmarkProcessor.loadStateFlow.collectLatest{
                 fragment.progressBar.visibility = when(it.refresh){
                     is LoadState.Loading -> View.VISIBLE
                     else -> View.GONE
                 }
             }
         }
    }
}
