/*
 * Shows the posts held by the activity's shared view model in a horizontal pager, starting at the
 * post chosen through navigation arguments, and offers bookmark and share menu actions for the
 * page on screen. A page-change callback keeps currentPost in step with the pager and invalidates
 * the menu, so onPrepareOptionsMenu redraws the bookmark icon from bookmarkedPosts. Bookmark
 * results and the bookmarks map are observed from the same view model for the lifetime of the
 * view.
 */
package com.dorravan.nyasanews.ui.post

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.dorravan.nyasanews.MainActivityViewModel
import com.dorravan.nyasanews.R
import app.data.model.Bookmark
import com.dorravan.nyasanews.data.models.Post
import ui.post.BookmarkMapObserver
import ui.post.ErrorObserver as PostErrorObserver
import ui.post.PostPagerAdapter
import ui.post.PostViewPagerFragmentArgs

class PostViewPagerFragment : Fragment() {


    private lateinit var viewPager: ViewPager2
    private var currentPost: Post? = null
    private var pagerAdapter: PostPagerAdapter? = null
    /**
     * Scoped to the activity, so the post list and bookmark state are the same instance other
     * fragments of that activity use.
     */
    private val viewModel: MainActivityViewModel by activityViewModels()


    private fun getMainViewModel(): MainActivityViewModel = viewModel

    /**
     * Keyed by post id; onPrepareOptionsMenu only checks whether the current post's id is a key
     * here to choose the bookmark icon.
     */
    @JvmField var bookmarkedPosts: HashMap<Long, Bookmark> = HashMap()

    private val args: PostViewPagerFragmentArgs by navArgs()

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not
        // invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.post_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.post_view_pager_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // LiveData hands its latest value to a newly registered observer, so clearing it here
        // keeps a result from an earlier visit from reaching the observer added below.
        getMainViewModel().bookmarkResult.value = null
        setFragmentResult("requestKey", bundleOf("reloadKey" to false))

        val postListPosition = args.postPosition
        val postId = args.postId

        val listOfPosts = getMainViewModel().posts

        val postMap = getMainViewModel().toPostMap(listOfPosts)

        var position = postListPosition

        // If the id is found, position becomes the last index in the list whose id matches;
        // otherwise the position from the arguments is kept.
        if (postMap.containsKey(postId)) {

            val desiredPost = postMap[postId]
            listOfPosts?.let {
                position = it.indexOfLast { post -> desiredPost?.id == post.id }
            }
        }
        // The pager is offset by position: with 10 posts and position 3 the adapter gets 3 and 7,
        // one for each post from index 3 to the end.
        pagerAdapter = PostPagerAdapter(
            requireActivity(),
            position,
            listOfPosts.size - position
        )

        viewPager = view.findViewById<ViewPager2>(R.id.pagerPost).apply {

            adapter = pagerAdapter

            /**
             * initialise the current post to set it in {@link #onPrepareOptionsMenu(menu)}
             * @see .onPrepareOptionsMenu
             */
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(pageIndex: Int) {
                    // Maps the pager index back to the full list, so page 2 at position 3 selects
                    // post 5.
                    currentPost =
                        listOfPosts?.get(position + pageIndex)
                    // Triggers onPrepareOptionsMenu so the bookmark icon matches the newly
                    // selected post.
                    activity?.invalidateOptionsMenu()
                }
            })

        }

        getMainViewModel().bookmarkResult.observe(viewLifecycleOwner, PostErrorObserver(this, view))


        getMainViewModel().bookmarksMap.observe(
            viewLifecycleOwner,
            BookmarkMapObserver(this)
        )


    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_bookmark -> {
                // Does nothing until a page has been selected and currentPost is set; the outcome
                // comes back through bookmarkResult.
                currentPost?.let { getMainViewModel().bookmarkPost(it) }
                true
            }
            R.id.action_share -> {
                currentPost?.let {
                    val shareText = "${it.title} \n ${it.link}"
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, shareText)
                        type = "text/plain"
                    }
                    // A null title gives the system chooser with no custom heading.
                    val shareIntent = Intent.createChooser(sendIntent, null)
                    startActivity(shareIntent)
                }
                true
            }
            else -> false
        }
    }
    override fun onPrepareOptionsMenu(menu: Menu) {

        val bookmarkItem = menu.findItem(R.id.action_bookmark)
        // While no page is selected the id is null, and the icon shows as not bookmarked.
        val bookmarked = bookmarkedPosts.containsKey(currentPost?.id)
        bookmarkItem.setIcon(
            if (bookmarked) {
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_baseline_bookmark_added_green_24
                )
            } else {
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_baseline_bookmark_border_white_24
                )
            }
        )
    }

}
