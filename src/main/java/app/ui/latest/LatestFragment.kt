package app.ui.latest

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorravan.nyasanews.MainActivityViewModel
import com.dorravan.nyasanews.R
import com.dorravan.nyasanews.data.models.Post
import com.dorravan.nyasanews.ui.latest.LatestViewModel
import app.data.model.ListItem
import app.paging.PostListAdapter
import app.ui.common.PostClickListener
import app.ui.common.PostDirections
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter

/**
 * Fragment that shows a paged post list inside a swipe-to-refresh layout. Post clicks, bookmarks
 * and shares are resolved against the loaded posts and routed through the activity-scoped view
 * model.
 */
@AndroidEntryPoint
class LatestFragment : LatestFragmentBase(), PostClickListener {
    private lateinit var progressBar: ProgressBar
    /**
     * Scoped to the activity, so the post list, bookmarks and publisher ids it holds are shared
     * with other fragments.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val latestViewModel: LatestViewModel by viewModels()
    /**
     * Index into mainViewModel.viewPagerCategories, read from the "object" argument; stays 0 when
     * that argument is absent.
     */
    private var categoryPosition = DEFAULT_VALUE
    /**
     * Holds the paging collection so that a repeated getPosts call cancels the previous collection
     * before starting a new one.
     */
    private var loadJob: Job? = null
    /**
     * Makes sure the adapter observer is registered once per fragment instance, even though
     * getPosts runs on every resume and every publisher change.
     */
    private var scrollObserverRegistered = false

    /**
     * Posts currently loaded in the adapter, used to look up ids for clicks, bookmarks and shares;
     * empty until the first source refresh finishes.
     */
    private var posts: List<Post> = mutableListOf()

    private lateinit var postsList: RecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    @JvmField val postsAdapter = PostListAdapter(this)

    /**
     * Launches its work in the view lifecycle scope, so it must run after onViewCreated, and every
     * coroutine stops when the view is destroyed.
     */
    private fun getPosts() {
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            // Nothing loads while publisherIdsString is null; the next userPublishers emission
            // calls getPosts again.
            mainViewModel.publisherIdsString?.let { ids ->
                latestViewModel.getPosts(
                    mainViewModel.publisherIds,
                    ids,
                    mainViewModel.initial,
                ).collectLatest {
                    // collectLatest drops an unfinished submitData as soon as a newer PagingData
                    // arrives.
                    postsAdapter.submitData(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            postsAdapter.loadStateFlow
                // Only emit when a source LoadState changes.
                .distinctUntilChangedBy { it.source }
                .filter { it.source.refresh is LoadState.NotLoading }
                .collect {
                        // Rebuilds the snapshot after each finished source refresh, keeping only
                        // PostItem rows so that other ListItem kinds are skipped.
                        posts = postsAdapter.snapshot().items
                            .filterIsInstance<ListItem.PostItem>().map { it.post }
                }
        }

        // Show progress while the remote layer refreshes and look up its error state
        viewLifecycleOwner.lifecycleScope.launch {
            postsAdapter.loadStateFlow
                .collectLatest { loadState ->
                    progressBar.visibility =
                        if (loadState.mediator?.refresh is LoadState.Loading) View.VISIBLE else View.GONE
                    // Only a remote refresh failure starts the lookup, which takes the first error
                    // found in this order: source append, source prepend, then the combined
                    // prepend, append and refresh.
                    if (loadState.mediator?.refresh is LoadState.Error) {
                        val error = loadState.source.append as? LoadState.Error
                            ?: loadState.source.prepend as? LoadState.Error
                            ?: loadState.prepend as? LoadState.Error
                            ?: loadState.append as? LoadState.Error
                            ?: loadState.refresh as? LoadState.Error
                    }
                }
        }
        if (!scrollObserverRegistered) postsAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // An insert at position 0, such as a refresh or new posts at the top, scrolls back
                // to the top; appended pages keep the current scroll position.
                if (positionStart == 0) {
                    postsList.scrollToPosition(0)
                }
            }
        })
        scrollObserverRegistered = true
    }

    override fun openPostViewPager(position: Int, id: Long) {
        // Hands over the same list that position and id refer to, so the pager opens on the
        // matching post.
        mainViewModel.posts = posts
        findNavController().navigate(
            R.id.action_nav_category_to_nav_post_view_pager,
            bundleOf("postPosition" to position, "postId" to id),
            PostDirections.postViewPagerNavOptions
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume; loadJob cancelling keeps a single paging collection running.
        getPosts()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All view setup and observers depend on the "object" argument being present.
        arguments?.let { args ->
                if (args.containsKey("object")) {
                    categoryPosition = args.getInt("object")
                    // Reset before the observer below attaches, because LiveData passes its
                    // current value to a newly attached observer.
                    mainViewModel.bookmarkResult.value = null
                    postsList = view.findViewById(R.id.posts_list)!!
                    swipeRefreshLayout = view.findViewById(R.id.swipeRefreshPosts)!!
                    progressBar = view.findViewById(R.id.progressBarPosts)!!
                    postsList.layoutManager = LinearLayoutManager(context)
                    postsList.adapter = postsAdapter
                    swipeRefreshLayout.setOnRefreshListener(LatestRefreshListener(this))
                    mainViewModel.nativeAds.observe(
                        viewLifecycleOwner,
                        AdListObserver(this)
                    )
                    mainViewModel.bookmarkResult.observe(
                        viewLifecycleOwner,
                        BookmarkSnackbarObserver(this, view)
                    )
                    mainViewModel.bookmarksMap.observe(viewLifecycleOwner, BookmarkMapObserver(this))
                    mainViewModel.categoriesMap.value?.get(
                        mainViewModel.viewPagerCategories[categoryPosition]
                    )
                    // LiveData delivers its current value on attach, so this also starts a load in
                    // addition to the one from onResume.
                    mainViewModel.userPublishers.observe(viewLifecycleOwner) { getPosts() }
                }
        }
    }

    /**
     * Rebuilds the map from posts on every call and returns null for an id not in the current
     * snapshot.
     */
    fun getPostById(id: Long): Post? = mainViewModel.toPostMap(posts)[id]
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.latest_fragment, container, false)
    }

    override fun bookmarkPost(id: Long) {
        // An id that is not in the snapshot is ignored.
        getPostById(id)?.let { mainViewModel.bookmarkPost(it) }
    }

    override fun sharePost(id: Long) {
        getPostById(id)?.let {
            // For example, title "A" and link "L" give "A \n L".
            val shareText = it.title + " \n " + it.link
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText)
            sendIntent.type = "text/plain"
            // A null title shows the system chooser without a heading.
            startActivity(Intent.createChooser(sendIntent, null))
        }
    }


}
