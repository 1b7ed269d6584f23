/*
 * Shows the paged post list for one publisher, whose id comes from the navigation arguments. It
 * lets the user follow or unfollow that publisher, search within it, and bookmark, share or open
 * its posts. onViewCreated wires the views and observers, then loadPosts starts coroutines tied to
 * the view lifecycle: one feeds paging data into postsAdapter and another copies the adapter's
 * loaded posts into the posts field. That field backs the id lookups used by the click callbacks
 * and is handed to the activity-scoped view model before the pager opens. The publishers map,
 * refreshed by the user publishers observer, decides both the star icon and whether the star
 * action follows or unfollows.
 */
package com.dorravan.nyasanews.ui.publisher

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SearchView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.dorravan.nyasanews.MainActivityViewModel
import com.dorravan.nyasanews.R
import com.dorravan.nyasanews.data.models.Post
import com.dorravan.nyasanews.data.models.Publisher
import com.dorravan.nyasanews.ui.addsource.AddSourceViewModel

import app.paging.PostListAdapter
import app.paging.PostLoadStateAdapter
import app.ui.common.PostClickListener
import app.data.model.ListItem.PostItem
import app.ui.common.PostDirections
import app.publisher.ui.PublisherPostsFragmentArgs
import app.publisher.ui.PublisherPostsFragmentBase
import app.publisher.ui.PublisherRefreshListener
import app.ui.addsource.RemoveUserPublishersCoroutine
import app.ui.addsource.SaveUserPublisherCoroutine

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

import java.util.ArrayList
import java.util.HashMap

class PublisherPostsFragment : PublisherPostsFragmentBase(), PostClickListener {
    /**
     * Scoped to the activity's view model store, so the same instance is shared with the activity
     * and any fragment that asks for it there.
     */
    private val mainViewModel: MainActivityViewModel by createViewModelLazy(
        MainActivityViewModel::class,
        { requireActivity().viewModelStore },
        ActivityViewModelFactoryProvider(this)
    )
    /**
     * Fragment-scoped view model that supplies the paging flow for a publisher id given as a
     * string.
     */
    private val viewModel: PublisherPostsViewModel by viewModels()

    lateinit var tabLayout: TabLayout
    private lateinit var postsList: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private val addSourceViewModel by viewModels<AddSourceViewModel>()
    private val args: PublisherPostsFragmentArgs by NavArgsLazy(
        PublisherPostsFragmentArgs::class,
        ArgumentsProvider(this)
    )
    /**
     * Copied from args in onViewCreated and stays 0 until then.
     */
    private var publisherId: Int = 0

    /**
     * Built with this fragment as its PostClickListener, so row actions come back to bookmarkPost,
     * sharePost and openPostViewPager.
     */
    @JvmField val postsAdapter = PostListAdapter(this)
    /**
     * Last snapshot of loaded posts, empty until the first load and replaced by the load-state
     * collector in loadPosts.
     */
    private var posts: List<Post> = ArrayList()
    /**
     * Keys are publisher ids; whether publisherId is a key decides the followed state in the menu.
     */
    private var publishers: HashMap<Int, Publisher> = HashMap()
    /**
     * Held so that loadPosts can cancel the previous collection before starting a new one.
     */
    private var postsJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the options menu callbacks below are not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.publisher_posts_fragment, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.publisher_menu, menu)
        val searchManager =
            activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        // The platform search text view's id is resolved by name at run time through
        // getIdentifier; the magnifier icon and search plate below are found the same way.
        val id: Int = searchView.context.resources
            .getIdentifier("android:id/search_src_text", null, null)
        val textView = searchView.findViewById<TextView>(id)
        textView.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.light_grey
            )
        )
        textView.setTextColor(Color.DKGRAY)
        textView.setHintTextColor(Color.LTGRAY)
        textView.background =
            ContextCompat.getDrawable(requireActivity(), R.drawable.rounded_corner)
        val magImage: ImageView = searchView.findViewById(
            searchView.context.resources.getIdentifier(
                "android:id/search_mag_icon",
                null,
                null
            )
        )
        magImage.scaleType = ImageView.ScaleType.CENTER
        magImage.setColorFilter(Color.BLUE)
        magImage.setImageResource(R.drawable.ic_baseline_arrow_forward_24)
        magImage.visibility = View.GONE

        val searchPlate = searchView.findViewById<LinearLayout>(
            searchView.context.resources.getIdentifier(
                "android:id/search_plate",
                null,
                null
            )
        )
        // Clears the plate's own background so only the rounded background set on the text view
        // shows.
        searchPlate.setBackgroundColor(Color.TRANSPARENT)

        searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        searchView.setIconifiedByDefault(true)
        searchView.queryHint = "Search for articles and topics"

        // On submit, navigates to the search screen with the query and the current publisherId in
        // a bundle; a null query does nothing.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (query != null) {
                    val bundle = Bundle()
                    bundle.putString("query", query)
                    bundle.putInt("publisherId", publisherId)
                    findNavController().navigate(
                        R.id.action_nav_publisher_posts_to_searchFragment,
                        bundle,
                        PostDirections.navOptions
                    )
                }
                // Returning false tells the SearchView the listener did not fully handle the
                // event, so it may still run its default action.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        publisherId = args.publisherId
        // Each emission stores the data on the shared view model, re-reads publishers from its
        // publisherMap, and invalidates the menu so onPrepareOptionsMenu redraws the star.
        mainViewModel.userPublishers.observe(viewLifecycleOwner, { data ->
            mainViewModel.allPublishers = data
            publishers = mainViewModel.publisherMap
            activity?.invalidateOptionsMenu()
        })

        // LiveData replays its last value to a new observer, so clearing it here keeps an earlier
        // result from showing again as a snackbar.
        mainViewModel.bookmarkResult.value = null
        tabLayout = view.findViewById(R.id.tabLayoutTitle)
        // A null tint keeps the publisher logo in its own colours.
        tabLayout.setTabIconTint(null)
        postsList = view.findViewById(R.id.posts_list)!!
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshPosts)!!
        progressBar = view.findViewById(R.id.progressBarPosts)!!

        val layoutManager = LinearLayoutManager(context)
        postsList.layoutManager = layoutManager
        // The footer's retry callback calls postsAdapter.retry() to re-run a failed load.
        postsList.adapter =
            postsAdapter.withLoadStateFooter(PostLoadStateAdapter { postsAdapter.retry() })
        swipeRefreshLayout.setOnRefreshListener(PublisherRefreshListener(this))

        mainViewModel.bookmarkResult.observe(
            viewLifecycleOwner,
            { t ->
                when (t) {
                    // Null is the cleared state set above and shows nothing.
                    null -> {}
                    else -> view.showSnackbar(t)
                }
            }
        )
        // Any row's bookmark state may change, so every row is redrawn.
        mainViewModel.bookmarksMap.observe(viewLifecycleOwner, {
            postsAdapter.bookmarkMap = it
            postsAdapter.notifyDataSetChanged()
        })
        // Replacing the ad list also redraws every row.
        mainViewModel.nativeAds.observe(
            viewLifecycleOwner,
            { adList ->
                postsAdapter.nativeAds = adList
                postsAdapter.notifyDataSetChanged()
            }
        )
        // get posts
        loadPosts()

        /* Initialize the tabs */
        val publishersMap = mainViewModel.publisherMap
        // Title and logo are set only if the publisher is in publisherMap at this moment;
        // otherwise the tab keeps its layout default.
        if (publishersMap.containsKey(publisherId)) {
            tabLayout.getTabAt(0)?.text = publishersMap[publisherId]?.name
            // The logo field is appended to a fixed base address to form the image location.
            val logoUrl = "https://media.example/" + publishersMap[publisherId]?.logo

            // A custom target is used because the drawable goes onto a tab, not an image view; the
            // app icon shows while loading and on error.
            Glide.with(this)
                .asDrawable()
                .load(logoUrl)
                .placeholder(R.drawable.appicon)
                .error(R.drawable.appicon)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        tabLayout.getTabAt(0)?.icon = resource
                    }

                    // Left empty, so the tab keeps whatever icon it last received.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // should toggle icon depending on whether the item has been added
        val starItem = menu.findItem(R.id.action_add_source)
        // Reflects the publishers map, so it is current only after the observer in onViewCreated
        // invalidates the menu.
        if (publishers.containsKey(publisherId)) {
            starItem.icon = ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_baseline_star_green_24
            )
        } else {
            starItem.icon = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_baseline_star_outline_white_24
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_add_source -> {
                // Followed publishers are removed and others saved, each in the add-source view
                // model's scope rather than the view's. The snackbar shows at once, before that
                // coroutine finishes.
                if (publishers.containsKey(publisherId)) {
                    addSourceViewModel.viewModelScope.launch(
                        block = { RemoveUserPublishersCoroutine(addSourceViewModel, publisherId)() }
                    )
                    view?.showSnackbar(getString(R.string.un_follow_source))
                } else {
                    addSourceViewModel.viewModelScope.launch(
                        block = { SaveUserPublisherCoroutine(addSourceViewModel, publisherId)() }
                    )
                    view?.showSnackbar(getString(R.string.follow_source))
                }
                true
            }
            R.id.action_search -> {
                // Asks the activity to start its search and marks the item handled.
                activity?.onSearchRequested()
                true
            }
            else -> false
        }
    }

    /**
     * Null posts, from ids not found among the loaded posts, are ignored.
     */
    private fun Post?.bookmark() {
        if (this != null) mainViewModel.bookmarkPost(this)
    }

    private fun Post?.shareLink() {
        if (this != null){
            // The shared text is the title, a line break, then the link; a null chooser title
            // leaves the chooser with its default heading.
            val text = title + " \n " + link
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
            shareIntent.type = "text/plain"
            startActivity(Intent.createChooser(shareIntent, null))
        }
    }

    /**
     * An id that matches no loaded post does nothing, since getPostById then returns null.
     */
    override fun bookmarkPost(id: Long) {
        getPostById(id).bookmark()
    }

    override fun sharePost(id: Long) {
        getPostById(id).shareLink()
    }

    override fun openPostViewPager(position: Int, id: Long) {
        // The shared view model receives the current snapshot before navigating; position and id
        // travel in the bundle.
        mainViewModel.posts = posts
        val bundle = Bundle()
        bundle.putInt("postPosition", position)
        bundle.putLong("postId", id)
        findNavController().navigate(
            R.id.action_nav_publisher_posts_to_nav_post_view_pager,
            bundle,
            PostDirections.navOptions
        )
    }

    private fun getPostById(id: Long): Post? {
        // The whole snapshot goes through toPostMap on every lookup, and the id is then read from
        // the result.
        val postsMap = mainViewModel.toPostMap(posts)
        return postsMap[id]
    }

    /**
     * Asks the paging adapter to load its data again; the load-state collector in loadPosts then
     * refreshes posts.
     */
    fun reloadPosts() = postsAdapter.refresh()

    fun View.showSnackbar(message: String) {
        val snack = Snackbar.make(this, message, Snackbar.LENGTH_SHORT)
        snack.setAction("Dismiss", null).show()
    }

    private fun loadPosts() {
        // Cancelling first leaves only one collector submitting data to the adapter.
        postsJob?.cancel()

        postsJob = viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a suspended submitData when a newer PagingData arrives, so the
            // adapter ends up showing the latest one.
            viewModel.getFlow(publisherId.toString()).cachedIn(viewModel.viewModelScope)
                .collectLatest {
                    postsAdapter.submitData(it)
                }
        }

        // Runs on the view lifecycle scope with this fragment passed in, started alongside the
        // paging collector.
        viewLifecycleOwner.lifecycleScope.launch(block = LoadingProgressCoroutine(this))

        // keep the list of loaded posts in sync with the adapter's contents
        viewLifecycleOwner.lifecycleScope.launch {
            // Emits only when the source part of the load state differs from the previous
            // emission, so the snapshot is re-read on those changes rather than on every state
            // update.
            FilteredFlow(postsAdapter.loadStateFlow.distinctUntilChangedBy { it.source })
                .collect {
                    // Keeps only PostItem entries from the adapter snapshot and unwraps their
                    // posts; any other list item kinds are dropped.
                    posts = postsAdapter.snapshot().items.filterIsInstance<PostItem>()
                        .map { postItem -> postItem.post }
                }
        }
    }

    companion object { const val initMarker = 0 }
}
