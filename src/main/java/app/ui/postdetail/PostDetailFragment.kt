/*
 * Shows one post taken from the activity-wide post list, chosen by the "object" argument. It fills
 * the header views, a related-posts list and a WebView body from that post. onViewCreated does all
 * the setup: it clears the shared bookmark result, starts an interstitial load on every fourth
 * page index, binds the views, records a visit, requests related posts and loads the banner ad.
 * Taps on related posts come back through openPostViewPager, which may show the interstitial
 * before reaching navigateToPost.
 */
package app.ui.postdetail

import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.dorravan.nyasanews.MainActivityViewModel
import com.dorravan.nyasanews.R
import com.dorravan.nyasanews.data.models.Post
import com.dorravan.nyasanews.ui.post.page.PostViewModel
import app.publisher.adapter.RelatedPostsAdapter
import app.ui.common.PostClickListener
import app.util.DateFormatter
import app.ui.common.PostDirections

class PostDetailFragment : BaseHiltFragment(), PostClickListener {
    companion object { const val TAG = "PostFragment" }
    /**
     * Index into mainViewModel.posts, read from the "object" argument.
     */
    private var position: Int = 0

    private lateinit var imgViewPostFeature: ImageView
    private lateinit var textImageCaption: TextView
    private lateinit var textPostTitle: TextView
    private lateinit var mAdView: AdView
    private lateinit var postWebView: WebView
    private lateinit var textTimeAgo: TextView
    private lateinit var textPublisherName: TextView
    private lateinit var textMoreNews: TextView
    lateinit var progressBar: ProgressBar
    private lateinit var buttonViewInSource: Button
    private lateinit var imgViewPublisherLogo: ImageView
    private lateinit var recViewRelatedPosts: RecyclerView
    /**
     * Stays null if the "object" argument is absent or the shared post list is null.
     */
    @JvmField var post: Post? = null
    @JvmField var interstitialAd: InterstitialAd? = null
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val postViewModel: PostViewModel by viewModels()

    /**
     * Built lazily once per fragment, with this fragment as the click listener so that
     * related-post taps reach openPostViewPager.
     */
    val relatedPostsAdapter: RelatedPostsAdapter by lazy {
        RelatedPostsAdapter(this)
    }

    /**
     * Opens the single-post screen with the id under the "postId" key, using the shared navigation
     * options.
     */
    fun navigateToPost(postId: Long) {
        NavHostFragment.findNavController(this)
            .navigate(R.id.action_nav_post_view_pager_to_nav_post_single,
                        Bundle().apply {
                            putLong("postId", postId)
                        },
                PostDirections.navOptions)
    }

    override fun openPostViewPager(index: Int, id: Long) {
       // Uses the same modulo test as the load in onViewCreated, so an ad is shown only on pages
       // where one was requested. For example, pageIndex 8 gives 8 % 4 == 0 and may show an ad; 9
       // navigates directly.
       if(mainViewModel.pageIndex % 4 == 0) {
           interstitialAd?.apply {
               // The callback gets this fragment and the target id, because this branch does not
               // call navigateToPost itself.
               fullScreenContentCallback = FullScreenAdCallback(this@PostDetailFragment, id)
           }
            if (interstitialAd != null){
                interstitialAd?.show(requireActivity())
            } else {
                // With no loaded ad the tap still navigates, so the user is never left on this
                // page.
                Log.d("TAG", "The interstitial ad wasn't ready yet.")
                navigateToPost(id)
            }

        } else {
            navigateToPost(id)
        }

    }

    override fun bookmarkPost(id: Long) {

    }

    override fun sharePost(id: Long) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.postfragment, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clears the activity-scoped bookmark result each time this view is created.
        mainViewModel.bookmarkResult.value = null
        //Fetch and load ads
        if(mainViewModel.pageIndex % 4 == 0) {
            val adRequest = AdRequest.Builder().build()
            // The load is asynchronous and uses the ad unit id from resources. The result is
            // handed to InterstitialAdCallback rather than returned here.
            InterstitialAd.load(
                requireContext(),
                getString(R.string.interstitial_ad),
                adRequest,
                InterstitialAdCallback(this@PostDetailFragment)
            )
        }

        val posts = mainViewModel.posts
        // All binding below runs only when "object" is present; otherwise these lateinit views
        // stay uninitialised and only the banner ad loads.
        arguments?.takeIf { it.containsKey("object") }?.apply {
            position = getInt("object")
            // get throws if position is outside the list and yields null when posts is null.
            post = posts?.get(position)
            imgViewPostFeature = view.findViewById(R.id.imgFeaturedPostDetail)
            textImageCaption = view.findViewById(R.id.textImageCaption)
            textPostTitle = view.findViewById(R.id.textPostTitleDetail)
            textTimeAgo = view.findViewById(R.id.textTimeAgo)
            textPublisherName = view.findViewById(R.id.textPostPublisher)
            textMoreNews = view.findViewById(R.id.textMoreNews)
            imgViewPublisherLogo = view.findViewById(R.id.imageSinglePublisherLogo)
            progressBar = view.findViewById(R.id.progressBarPostDetail)
            postWebView = view.findViewById(R.id.webViewPost)
            buttonViewInSource = view.findViewById(R.id.btnVisitSource)

            post?.let {
                // The visit update is observed with viewLifecycleOwner, so its LiveData is tied to
                // the view's lifetime. Its result goes to EmptyObserver.INSTANCE and is not used
                // here.
                postViewModel.updateVisits(it.id)
                    .observe(viewLifecycleOwner, EmptyObserver.INSTANCE)
            }

            recViewRelatedPosts = view.findViewById(R.id.recViewRelatedPosts)

            recViewRelatedPosts.apply {
                // Turning nested scrolling off lets the enclosing scrolling layout handle
                // scrolling for the list.
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(requireContext())
                adapter = relatedPostsAdapter
            }

            post?.let { singlePost ->
                val allIds = mainViewModel.publisherIdsString ?: singlePost.publisherId.toString()
                // When the shared publisher id string is null, the post's own publisherId (as
                // text) is sent in its place.
                this@PostDetailFragment.postViewModel
                    .getRelatedPosts(
                        singlePost.id, singlePost.publisherId, allIds
                    )
                    .observe(viewLifecycleOwner, PostListObserver(this@PostDetailFragment))
            }

            //Set click listeners
            buttonViewInSource.setOnClickListener(OpenLinkClickListener(this@PostDetailFragment))

            // Publisher logo
            val publisherLogoImage = "https://media.example/" + post?.publisher?.logo

            // Featured image
            if (post?.featuredMedia != "n/a") {
                // "n/a" marks a post without featured media. A null featuredMedia is not equal to
                // "n/a", so it still takes this branch.
                Glide
                    .with(imgViewPostFeature)
                    .load(post?.featuredMedia)
                    .placeholder(R.drawable.appicon)
                    .transform(CenterCrop(), RoundedCorners(5))
                    .into(imgViewPostFeature)
            } else {
                // Posts without featured media show the publisher logo in the feature slot.
                Glide.with(imgViewPostFeature)
                    .load(publisherLogoImage)
                    .transform(CenterCrop(), RoundedCorners(5))
                    .into(imgViewPostFeature)
            }

            // Publisher logo
            Glide.with(imgViewPublisherLogo)
                .load(publisherLogoImage)
                .transform(CircleCrop(), RoundedCorners(5))
                .into(imgViewPublisherLogo)

            // fromHtml turns tags and entities in the caption and title into styled text. A
            // missing caption is shown as "n/a".
            textImageCaption.text = HtmlCompat.fromHtml(post?.featureCaption ?: "n/a", HtmlCompat.FROM_HTML_MODE_LEGACY)
            textPostTitle.text = HtmlCompat.fromHtml(post?.title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            // The !! throws if post or its date is null.
            textTimeAgo.text = DateFormatter.formatDate(post?.date!!)
            textPublisherName.text = post?.publisher?.name ?: "N/a"
            textMoreNews.text = getString(R.string.latest_news_from)

            //WebView
            postWebView.settings.loadWithOverviewMode = true
            // Wide viewport together with overview mode scales the page to the screen width.
            postWebView.settings.useWideViewPort = true
            postWebView.webViewClient = WebViewClient()
            postWebView.webViewClient = PostWebViewClient(this@PostDetailFragment)

            //Load html
            val html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><style>figure{display: block; float:none; width:100%!important; height: auto; max-width: 100%;margin:0; padding:0;} img{display: block; width: 100%!important; height: auto; max-width: 100%;}p,div{text-align: left; color:#000000;font-family: sans-serif; font-size:16px; line-height: 1.4;}figcaption{ background:#F5F5F5; font-size:12px; color:#0000008a; padding:10px; } </style></head><body>" +
                post?.content + "</body>" + "</html>"

            // Base64 keeps loadData from misreading characters such as the '#' in color:#000000 or
            // '%' in the raw HTML. The matching "base64" encoding argument is passed on the next
            // line.
            val encodedHtml = Base64.encodeToString(html.toByteArray(), Base64.NO_PADDING)
            postWebView.loadData(encodedHtml, "text/html", "base64")
        }

        //Load ads
        mAdView = view.findViewById(R.id.adViewPost)
        // The banner ad loads whether or not a post was bound.
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }

}
