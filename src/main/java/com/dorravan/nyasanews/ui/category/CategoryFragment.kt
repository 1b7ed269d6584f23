/*
 * Fragment that shows a category's posts in a RecyclerView with swipe-to-refresh, ads and bookmark
 * feedback. onViewCreated binds the views, then attaches observers to three activity-scoped view
 * models. Those observers and the refresh listener receive the fragment itself and reach its
 * adapter and progress bar through the static companion accessors. Clicks resolve posts by id
 * against the currently held posts list.
 */
package com.dorravan.nyasanews.ui.category

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.common.PostClickListener
import app.ui.common.PostDirections
import app.ui.postlist.PostListAdapter
import app.ui.postlist.share
import com.dorravan.nyasanews.MainActivityViewModel
import com.dorravan.nyasanews.R
import com.dorravan.nyasanews.data.models.Post
import com.dorravan.nyasanews.ui.home.HomeViewModel
import e.a.a.a.category.BookmarkMapObserver
import e.a.a.a.category.CategoryFragmentBase
import e.a.a.a.category.CategoryRefreshListener
import e.a.a.a.category.AdsObserver
import e.a.a.a.category.PostsStateObserver
import e.a.a.a.category.SnackbarObserver

class CategoryFragment : CategoryFragmentBase(R.layout.latest_fragment), PostClickListener {
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()
    val viewModel: CategoryViewModel by activityViewModels()

    val adapter = PostListAdapter(this)
    lateinit var progressBar: ProgressBar
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Stays null until something assigns it; while it is null, openPostViewPager returns without
     * navigating.
     */
    @JvmField var posts: List<Post>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! throws if the layout lacks this view, so every id used here must exist in
        // latest_fragment.
        progressBar = view.findViewById(R.id.progressBarPosts)!!
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshPosts)!!
        val postsList: RecyclerView = view.findViewById(R.id.posts_list)!!
        postsList.layoutManager = LinearLayoutManager(context)
        postsList.adapter = adapter
        swipeRefreshLayout.setOnRefreshListener(CategoryRefreshListener(this))
        // The observers are bound to the view lifecycle, so they detach when the view is destroyed
        // and are added again on the next onViewCreated.
        viewModel.posts.observe(viewLifecycleOwner, PostsStateObserver(this))
        homeViewModel.ads.observe(viewLifecycleOwner, AdsObserver(this))
        mainViewModel.bookmarksMap.observe(viewLifecycleOwner, BookmarkMapObserver(this))
        mainViewModel.bookmarkResult.observe(viewLifecycleOwner, SnackbarObserver(this, view))
    }

    private fun getPostById(id: Long) = mainViewModel.toPostMap(posts)[id]

    override fun openPostViewPager(position: Int, id: Long) {
        // The shared view model receives this fragment's list before navigating; a null list stops
        // here.
        mainViewModel.posts = posts ?: return
        findNavController().navigate(
            R.id.action_nav_category_to_nav_post_view_pager,
            bundleOf("postPosition" to position, "postId" to id),
            PostDirections.postViewPagerNavOptions
        )
    }

    override fun bookmarkPost(id: Long) {
        // An id with no matching post does nothing; share below behaves the same way.
        getPostById(id)?.let { mainViewModel.bookmarkPost(it) }
    }

    override fun sharePost(id: Long) {
        getPostById(id)?.let { share(it) }
    }

    companion object {
        @JvmStatic fun getAdapter(fragment: CategoryFragment) = fragment.adapter
        @JvmStatic fun getProgressBar(fragment: CategoryFragment) = fragment.progressBar
    }
}
