/*
 * Whenever the bookmark paging adapter finishes a refresh, copies the loaded posts into the
 * fragment and the main view model, then toggles the empty-results view.
 */
package app.ui.bookmarks

import android.view.View
import androidx.paging.LoadState
import com.dorravan.nyasanews.data.models.Post
import com.dorravan.nyasanews.ui.bookmarks.BookmarksFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter

class BookmarksListUpdateCoroutine (private val fragment: BookmarksFragment) {
    suspend operator fun invoke() {
        // Keying on refresh alone ignores append and prepend changes, and the filter drops Loading
        // and Error, so the body runs once per completed refresh.
        fragment.bookmarkProcessor.loadStateFlow.distinctUntilChangedBy { it.refresh }
            .filter { it.refresh is LoadState.NotLoading }
            .collect {
                fragment.bookmarkProcessor.snapshot().items.let { bookmarks ->
                    val data = ArrayList<Post>()
                    bookmarks.forEach { data.add(it.post) }
                    fragment.posts = data
                    fragment.mainViewModel().posts = fragment.posts
                    // Only an empty post list shows the not-found view.
                    fragment.noFoundInclude.visibility = when(fragment.posts?.isEmpty()){
                        true -> View.VISIBLE
                        else -> View.GONE
                    }
                }
            }
    }
}
