/*
 * Fragment for popular posts. It shows a RecyclerView with swipe-to-refresh, observes its own view
 * model plus the activity-shared one, and starts loading native ads each time its view is created.
 * Helper classes receive the fragment and reach its adapter through the companion accessor. Post
 * clicks look posts up by id in the held list, and submitted searches navigate to the search
 * screen.
 */
package com.dorravan.nyasanews.ui.popular

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ads.loader.NativeAdLoader
import app.ui.common.PostClickListener
import app.ui.common.PostDirections
import app.ui.popular.AdListObserver
import app.ui.popular.BookmarkMapObserver
import app.ui.popular.PopularNativeAdListener
import app.ui.popular.PopularPostsFragmentBase
import app.ui.popular.PopularPostsStateObserver
import app.ui.popular.PopularRefreshListener
import app.ui.popular.RetryAdLoadCallback
import app.ui.popular.SnackbarMessageObserver
import app.ui.postlist.PostListAdapter
import app.ui.postlist.share
import com.dorravan.nyasanews.MainActivityViewModel
import com.dorravan.nyasanews.R
import com.dorravan.nyasanews.data.models.Post
import com.dorravan.nyasanews.ui.home.HomeFragment
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

class PopularPostsFragment : PopularPostsFragmentBase(), PostClickListener {
    val sharedViewModel: MainActivityViewModel by activityViewModels()
    val viewModel: PopularPostsViewModel by viewModels()

    val postListAdapter = PostListAdapter(this)
    lateinit var progressBar: ProgressBar
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    @JvmField var posts: List<Post>? = null
    @JvmField val nativeAds = ArrayList<NativeAd>()

    /**
     * Reuses the latest_fragment layout, so the view ids looked up below must exist in it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.latest_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progressBar = view.findViewById(R.id.progressBarPosts)!!
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshPosts)!!
        val postsList: RecyclerView = view.findViewById(R.id.posts_list)!!
        postsList.layoutManager = LinearLayoutManager(context)
        postsList.adapter = postListAdapter
        swipeRefreshLayout.setOnRefreshListener(PopularRefreshListener(this))
        viewModel.posts.observe(viewLifecycleOwner, PopularPostsStateObserver(this))
        sharedViewModel.nativeAds.observe(viewLifecycleOwner, AdListObserver(this))
        sharedViewModel.bookmarksMap.observe(viewLifecycleOwner, BookmarkMapObserver(this))
        sharedViewModel.bookmarkResult.observe(viewLifecycleOwner, SnackbarMessageObserver(this, view))
        // Ad loading starts after all observers are attached.
        loadNativeAds()
    }

    private fun loadNativeAds() {
        // The listener is built inside the builder chain before the loader exists. Passing this
        // holder lets it read the loader once element is set.
        val loader = Ref.ObjectRef<NativeAdLoader>()
        loader.element = NativeAdLoader(AdLoader.Builder(requireContext(), HomeFragment.NATIVE_AD_UNIT)
            .forNativeAd(PopularNativeAdListener(this, loader))
            .withAdListener(RetryAdLoadCallback(Ref.IntRef()))
            .build())
        loader.element.adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun getPostById(id: Long) = sharedViewModel.toPostMap(posts)[id]

    override fun onQuerySubmit(query: String) {
        // The search screen receives the submitted text under the key query.
        findNavController().navigate(R.id.searchFragment, bundleOf("query" to query))
    }

    override fun openPostViewPager(position: Int, id: Long) {
        // The shared view model receives the list before navigating; a null list cancels
        // navigation.
        sharedViewModel.posts = posts ?: return
        findNavController().navigate(
            R.id.nav_post_view_pager,
            bundleOf("postPosition" to position, "postId" to id),
            PostDirections.postViewPagerNavOptions
        )
    }

    override fun bookmarkPost(id: Long) {
        // An unknown id does nothing; sharing below follows the same rule.
        getPostById(id)?.let { sharedViewModel.bookmarkPost(it) }
    }

    override fun sharePost(id: Long) {
        getPostById(id)?.let { share(it) }
    }

    companion object {
        /**
         * A static accessor so Java-side helpers can reach the adapter.
         */
        @JvmStatic fun getPostListAdapter(fragment: PopularPostsFragment) = fragment.postListAdapter
    }
}
