/*
 * Shows bookmarked posts in a list and acts on their clicks. onViewCreated wires the adapter,
 * swipe refresh, two observers on the activity-scoped view model and two coroutines tied to the
 * view's lifecycle, each of those helpers receiving this fragment. The posts field is the list
 * that click ids are resolved against, and the shared view model takes bookmark requests and the
 * list handed to the post pager.
 */
package com.dorravan.nyasanews.ui.bookmarks

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.bookmarks.BookmarkAdapter
import app.ui.bookmarks.BookmarkDiffCallback
import app.ui.bookmarks.BookmarkMapObserver
import app.ui.bookmarks.BookmarkMessageObserver
import app.ui.bookmarks.BookmarksFragmentBase
import app.ui.bookmarks.BookmarksListUpdateCoroutine
import app.ui.bookmarks.BookmarksRefreshListener
import app.ui.bookmarks.ObservePostsCoroutine
import app.ui.common.PostClickListener
import app.ui.common.PostDirections
import com.dorravan.nyasanews.MainActivityViewModel
import com.dorravan.nyasanews.R
import com.dorravan.nyasanews.data.models.Post
import kotlinx.coroutines.launch

class BookmarksFragment : BookmarksFragmentBase(R.layout.latest_fragment), PostClickListener {
    /**
     * Scoped to the activity, so it is shared with the activity and its other fragments; viewModel
     * below lives only as long as this fragment.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    val viewModel: BookmarksViewModel by viewModels()

    @JvmField val bookmarkAdapter = BookmarkAdapter(BookmarkDiffCallback.INSTANCE, this)
    val bookmarkProcessor get() = bookmarkAdapter
    /**
     * Current bookmarked posts; click ids are looked up here, so an id not in this list is
     * ignored.
     */
    var posts: List<Post> = ArrayList()

    /**
     * Set in onViewCreated; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var noFoundInclude: View
    lateinit var progressBar: ProgressBar
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    fun mainViewModel() = mainViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cleared before observing because LiveData hands its current value to a new observer, so
        // a message left from an earlier visit is not delivered again.
        mainViewModel.bookmarkResult.value = null
        // The !! makes a layout lacking any of these ids fail here with a NullPointerException.
        noFoundInclude = view.findViewById(R.id.noFoundInclude)!!
        progressBar = view.findViewById(R.id.progressBarPosts)!!
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshPosts)!!
        val postsList: RecyclerView = view.findViewById(R.id.posts_list)!!
        postsList.layoutManager = LinearLayoutManager(context)
        postsList.adapter = bookmarkAdapter
        swipeRefreshLayout.setOnRefreshListener(BookmarksRefreshListener(this))
        mainViewModel.bookmarksMap.observe(viewLifecycleOwner, BookmarkMapObserver(this))
        mainViewModel.bookmarkResult.observe(viewLifecycleOwner, BookmarkMessageObserver(this, view))
        // Both coroutines run in the view's lifecycle scope, so they are cancelled when the view
        // is destroyed, not when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch { ObservePostsCoroutine(this@BookmarksFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { BookmarksListUpdateCoroutine(this@BookmarksFragment)() }
    }

    /**
     * Calls toPostMap on the whole list on every lookup; an id with no entry gives null, and
     * bookmarkPost and sharePost then do nothing.
     */
    private fun getPostById(id: Long) = mainViewModel.toPostMap(posts)[id]

    override fun openPostViewPager(position: Int, id: Long) {
        // Set before navigating so the shared view model holds the same list that position indexes
        // into.
        mainViewModel.posts = posts
        findNavController().navigate(
            R.id.nav_post_view_pager,
            bundleOf("postPosition" to position, "postId" to id),
            PostDirections.postViewPagerNavOptions
        )
    }

    override fun bookmarkPost(id: Long) {
        getPostById(id)?.let { mainViewModel.bookmarkPost(it) }
    }

    override fun sharePost(id: Long) {
        getPostById(id)?.let {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            // Same text as the share extension: title, a spaced newline, then the link.
            sendIntent.putExtra(Intent.EXTRA_TEXT, it.title + " \n " + it.link)
            sendIntent.type = "text/plain"
            startActivity(Intent.createChooser(sendIntent, null))
        }
    }
}
