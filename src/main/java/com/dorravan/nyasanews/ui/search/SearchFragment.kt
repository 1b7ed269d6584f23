/*
 * Shows paged search results for a query and optional publisher id taken from the navigation
 * arguments, and lets the user refresh, search again, bookmark, share or open a result.
 * onViewCreated binds the views, follows the shared bookmarks and calls searchPosts, which feeds
 * the paging stream into postAdapter and watches its load states to drive the progress bar and the
 * empty view. The posts field keeps the post items from the adapter's latest finished snapshot,
 * and the click handlers look posts up there. Submitting a new query navigates to this same
 * destination with fresh arguments instead of reloading in place.
 */
package com.dorravan.nyasanews.ui.search

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SearchView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.dorravan.nyasanews.MainActivityViewModel
import com.dorravan.nyasanews.R
import com.dorravan.nyasanews.data.models.Post
import app.search.ui.SearchFragmentBase
import app.ui.common.PostClickListener
import app.ui.common.PostDirections
import app.search.ui.SearchFragmentArgs
import app.data.model.ListItem
import app.paging.PostListAdapter
import app.paging.PostLoadStateAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class SearchFragment : SearchFragmentBase(), PostClickListener {

    /**
     * searchViewModel lives with this fragment, while mainViewModel is shared with the activity,
     * so bookmarks, publisher ids and the list handed to the pager outlive this screen.
     */
    private val searchViewModel by viewModels<SearchViewModel>()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private lateinit var postRecyclerView: RecyclerView
    /**
     * Replaced after each finished refresh and empty before the first one, so getPostById returns
     * null for any id that is not in it yet.
     */
    private var posts: List<Post> = mutableListOf()

    /**
     * Takes this fragment as its click listener, so row actions come back to openPostViewPager,
     * bookmarkPost and sharePost.
     */
    @JvmField val postAdapter = PostListAdapter(this)
    private var query: String? = null
    private val navArgs: SearchFragmentArgs by navArgs()
    private lateinit var imageNoPostFound: ImageView
    private lateinit var textNoPostTitle: TextView
    private lateinit var textNoPostDescription: TextView
    private lateinit var noFoundInclude: View
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var progressBar: ProgressBar
    /**
     * Keeps the running search collection so that a later searchPosts call can cancel it before
     * starting another.
     */
    private var searchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.search_fragment, container, false)
    }

    /**
     * -1 means no single publisher, and searchPosts then searches across
     * mainViewModel.publisherIdsString; any other value is passed on when a new query is
     * submitted.
     */
    private var publisherId: Int = -1

    /**
     * Must run after onViewCreated has bound progressBar and noFoundInclude, because its
     * collectors write to them. A repeat call cancels only the search job; the two load-state
     * collectors are launched again and end with the view lifecycle.
     */
    private fun searchPosts() {
        searchJob?.cancel()
        val publisherIds = if (publisherId == -1) {
            // The !! throws if the shared view model has no id string; with publisherId 7 the
            // search uses only "7".
            mainViewModel.publisherIdsString!!
        } else {
            "$publisherId"
        }

        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            // A null query ends this coroutine without submitting data, so the list stays empty
            // while the load-state collectors keep running.
            val query = query ?: return@launch
            // collectLatest drops an older PagingData that is still being submitted when a newer
            // one arrives.
            searchViewModel.searchPosts(query, publisherIds).collectLatest {
                postAdapter.submitData(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            postAdapter.loadStateFlow.collectLatest { loadStates ->
                progressBar.isVisible = loadStates.refresh is LoadState.Loading
            }
        }

        // Show the empty view once a refresh has finished without results
        viewLifecycleOwner.lifecycleScope.launch {
            // Emissions pass only when the source states change and the combined refresh has
            // finished, so the empty check runs once per finished load rather than on every
            // load-state update.
            postAdapter.loadStateFlow
                .distinctUntilChangedBy { it.source }
                .filter { it.refresh is LoadState.NotLoading }
                .collect {
                    // Only ListItem.PostItem entries count; other item kinds in the snapshot are
                    // dropped before the empty check.
                    posts = postAdapter.snapshot().items.filterIsInstance<ListItem.PostItem>().map { it.post }
                    noFoundInclude.isVisible = posts?.isEmpty() == true
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments are read each time a view is created, so a new view restores query and
        // publisherId from navigation.
        query = navArgs.query
        publisherId = navArgs.publisherId

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshPosts)
        progressBar = view.findViewById(R.id.progressBarSearch)
        val buttonFilter: MaterialButton = view.findViewById(R.id.buttonFilter)
        val textHits: TextView = view.findViewById(R.id.textHits)
        noFoundInclude = view.findViewById(R.id.noFoundInclude)
        imageNoPostFound = view.findViewById(R.id.imageNoPost)
        textNoPostTitle = view.findViewById(R.id.textNoPostsTitle)
        textNoPostDescription = view.findViewById(R.id.textNoPostDescription)
        textNoPostTitle.text = getString(R.string.no_result)
        textNoPostDescription.text = getString(R.string.no_result_description)
        Glide.with(imageNoPostFound)
            .load("")
            .placeholder(R.drawable.no_items)
            .into(imageNoPostFound)
        postRecyclerView = view.findViewById(R.id.posts_list)
        postRecyclerView.layoutManager = LinearLayoutManager(activity)
        // The footer shows the append state, and its retry callback asks postAdapter to load the
        // failed page again.
        postRecyclerView.adapter = postAdapter.withLoadStateFooter(PostLoadStateAdapter { postAdapter.retry() })
        swipeRefreshLayout.setOnRefreshListener { onRefresh() }

        mainViewModel.nativeAds.observe(viewLifecycleOwner) {
        }
        // Every row is rebound when the bookmark map changes so that each row can show the new
        // state.
        mainViewModel.bookmarksMap.observe(viewLifecycleOwner) {
            postAdapter.bookmarkMap = it
            postAdapter.notifyDataSetChanged()
        }
        // Called last, once every view it uses is bound.
        searchPosts()
    }


    private fun onRefresh() {
        // The swipe spinner is cleared at once; during the reload, progress shows through
        // progressBar, which follows the refresh state.
        swipeRefreshLayout.isRefreshing = false
        postAdapter.refresh()

    }

    /**
     * Runs because onCreate turned the options menu on. Looks up SearchView's inner children by
     * their framework id names and casts them in order to restyle the text field, hide the
     * magnifier icon and clear the plate background; if an id is not found, the cast fails.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.search_menu, menu)
        // Associate searchable configuration with the SearchView.
        val manager = activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        val searchEditText = searchView.findViewById<View>(
            searchView.context.resources.getIdentifier(
                "android:id/search_src_text", null, null
            )
        ) as TextView

        searchEditText.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.light_grey)) // Background color
        searchEditText.setTextColor(Color.DKGRAY)
        searchEditText.setHintTextColor(Color.LTGRAY)
        searchEditText.background =
            ContextCompat.getDrawable(requireActivity(), R.drawable.rounded_corner) // Shape
        val magImage = searchView.findViewById<View>(
            searchView.context.resources.getIdentifier(
                "android:id/search_mag_icon", null, null
            )
        ) as ImageView
        magImage.scaleType = ImageView.ScaleType.CENTER
        magImage.visibility = View.GONE
        val searchPlate = searchView.findViewById<View>(
            searchView.context.resources.getIdentifier(
                "android:id/search_plate", null, null
            )
        ) as LinearLayout
        searchPlate.setBackgroundColor(Color.TRANSPARENT)

        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(manager.getSearchableInfo(requireActivity().componentName))
        searchView.isIconifiedByDefault = false // Do not iconify the widget; expand it by default
        searchView.queryHint = "Search for articles and topics"
        // Fills the field with the current query without submitting it.
        searchView.setQuery(query, false)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A submitted query opens this same fragment with the new query and the current
                // publisherId, so the search runs fresh on a new back stack entry; returning false
                // also lets SearchView do its default submit handling.
                if (query != null) {
                    val controller = findNavController()
                    val bundle = bundleOf("query" to query, "publisherId" to publisherId)
                    controller.navigate(R.id.action_searchFragment_self, bundle, PostDirections.navOptions)
                }
                return false
            }

            override fun onQueryTextChange(query: String?): Boolean {
                return false
            }
        })
        searchView.setOnCloseListener(object : SearchView.OnCloseListener {
            override fun onClose(): Boolean {
                // Closing the field leaves the search screen.
                findNavController().navigateUp()
                return false
            }

        })
    }


    override fun openPostViewPager(position: Int, postId: Long) {
        // The pager reads its list from mainViewModel.posts, so the loaded snapshot is stored
        // there before navigating.
        mainViewModel.posts = posts
        val controller = NavHostFragment.findNavController(this)
        val bundle = bundleOf("postPosition" to position, "postId" to postId)
        controller.navigate(R.id.action_searchFragment_to_nav_post_view_pager, bundle, PostDirections.navOptions)
    }

    /**
     * Builds a new map from the current snapshot on every call and returns null for ids that have
     * not loaded.
     */
    fun getPostById(id: Long) = mainViewModel.toPostMap(posts)[id]

    override fun bookmarkPost(id: Long) {
        getPostById(id)?.let { mainViewModel.bookmarkPost(it) }
    }

    override fun sharePost(id: Long) {
        getPostById(id)?.let {
            // Shares the title and link on separate lines as plain text through the system
            // chooser.
            val message = it.title + " \n " + it.link
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, message)
                type = "text/plain"
            }
            startActivity(Intent.createChooser(sendIntent, null))
        }
    }

    companion object { const val initMarker = 0 }
}
