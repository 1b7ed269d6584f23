/*
 * Shows one news post. onViewCreated binds the views, sets up the WebView, loads the post whose id
 * arrives in the navigation arguments, and observes both that load and the view model's posts
 * LiveData. Two view models are created lazily: MainActivityViewModel lives in the activity's
 * store and carries pageIndex, a count of opened post pages, while PostSingleViewModel lives in
 * this fragment's own store. pageIndex drives ads: every fourth page loads an interstitial when
 * its view is created and shows it when a related post is clicked, and that click goes through
 * PostClickListener and ends in navigateToPost, which re-enters this same destination.
 */
package com.dorravan.nyasanews.ui.postsingle;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.dorravan.nyasanews.MainActivityViewModel;
import com.dorravan.nyasanews.R;
import com.dorravan.nyasanews.data.models.Post;

import androidx.navigation.NavOptions;

import app.ui.common.PostDirections;
import app.ui.common.PostClickListener;
import app.publisher.adapter.RelatedPostsAdapter;
import app.ui.postsingle.InterstitialFullScreenCallback;
import app.ui.postsingle.InterstitialLoadCallback;
import app.ui.postsingle.LoadPostCoroutineKt;
import app.ui.postsingle.PostObserver;
import app.ui.postsingle.PostSingleFragmentArgs;
import app.ui.postsingle.PostSingleFragmentBase;
import app.ui.postsingle.PostSingleObserver;
import app.ui.postsingle.PostSingleStateObserver;
import app.ui.postsingle.UpdateVisitsCoroutineKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PostSingleFragment extends PostSingleFragmentBase implements PostClickListener {

    public WebView postWebView;
    public ProgressBar progressBar;
    public ImageView featuredImage;
    public ImageView publisherLogo;
    public TextView imageCaption;
    public TextView textPostTitle;
    public TextView timeAgo;
    public TextView publisherName;
    public TextView moreNewsLabel;
    public Button btnVisitSource;
    public RecyclerView recViewRelatedPosts;
    /**
     * Read in onViewCreated, which updates visits only when this is non-null by then.
     */
    public Post post;
    public com.google.android.gms.ads.AdView mAdView;
    /**
     * Null until a loaded ad is stored here; openPostViewPager navigates directly while it is
     * null.
     */
    public InterstitialAd interstitialAd;
    private final Lazy mainViewModel;
    private final Lazy postSingleViewModel;
    public final NavArgsLazy navArgs;
    public String logTag;
    public final Lazy relatedPostsAdapter;

    public PostSingleFragment() {
        // Scoped to the activity, because selector 0 fetches the activity's store, so pageIndex
        // keeps counting as the user moves from post to post.
        this.mainViewModel =
                FragmentViewModelLazyKt.createViewModelLazy(
                        this, Reflection.getOrCreateKotlinClass(MainActivityViewModel.class),
                                new ViewModelStoreGetter(0, this),
                                new ViewModelFactoryGetter(this)
                        );

        // Scoped to this fragment; the null factory producer leaves the fragment's default factory
        // in use.
        this.postSingleViewModel =
                FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PostSingleViewModel.class),
                        new ViewModelStoreGetter(1, new FragmentGetter(this)), null);

        // Arguments are read only on the first navArgs.getValue(), so the fragment can be built
        // before its arguments are attached.
        this.navArgs =
                new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(PostSingleFragmentArgs.class),
                        new ArgumentsGetter(this));

        this.logTag = "MainActivity";

        // Lazily creates the adapter for the related posts list
        final class RelatedPostsAdapterFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new RelatedPostsAdapter(PostSingleFragment.this);
            }

            public RelatedPostsAdapterFactory() {
                super(0);
            }
        }

        // Kotlin's lazy creates the adapter once, on the first getValue in onViewCreated, and
        // passes this fragment to it.
        this.relatedPostsAdapter =
                LazyKt.lazy(new RelatedPostsAdapterFactory());
    }

    /**
     * Static accessor for the progress bar, which stays null until onViewCreated assigns it.
     */
    public static final ProgressBar getProgressBar(PostSingleFragment fragment) {
        return fragment.progressBar;
    }

    public final MainActivityViewModel getMainViewModel() {
        return (MainActivityViewModel) this.mainViewModel.getValue();
    }

    public final PostSingleViewModel getPostSingleViewModel() {
        return (PostSingleViewModel) this.postSingleViewModel.getValue();
    }

    @Override
    public void bookmarkPost(long postId) {
    }

    @Override
    public void openPostViewPager(int position, final long postId) {
        // Every fourth opened post shows an interstitial ad first; its callback navigates on
        if (this.getMainViewModel().pageIndex % 4 == 0) {
            if (this.interstitialAd != null) {
                this.interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this, postId));
            }

            if (this.interstitialAd != null) {
                this.interstitialAd.show(this.requireActivity());
            } else {
                // With no ad stored, navigation goes ahead at once so the click still opens the
                // post.
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                this.navigateToPost(postId);
            }
        } else {
            this.navigateToPost(postId);
        }
    }

    /**
     * Re-enters the single-post destination through its self action. The bundle becomes the new
     * fragment's arguments, where navArgs reads postId.
     */
    public final void navigateToPost(final long postId) {
        NavController controller = NavHostFragment.findNavController(this);
        NavOptions navOptions = PostDirections.actionNavPostSingleSelf;
        Bundle bundle = new Bundle();
        bundle.putLong("postId", postId);
        controller.navigate(R.id.action_nav_post_single_self, bundle, navOptions);
    }

    @Override
    public void sharePost(long postId) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.post_single_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getMainViewModel().bookmarkResult.setValue(null);
        // Counted per created view, so coming back to a page through the back stack also
        // increments it.
        getMainViewModel().pageIndex++;

        // Example: a count going from 7 to 8 loads an interstitial here, while counts 9, 10 and 11
        // skip it.
        if ((getMainViewModel().pageIndex % 4) == 0) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(requireContext(), getString(R.string.interstitial_ad), adRequest, new InterstitialLoadCallback(this));
        }

        featuredImage = (ImageView) view.findViewById(R.id.imgFeaturedPostDetail);
        imageCaption = (TextView) view.findViewById(R.id.textImageCaption);
        textPostTitle = (TextView) view.findViewById(R.id.textPostTitleDetail);
        timeAgo = (TextView) view.findViewById(R.id.textTimeAgo);
        publisherName = (TextView) view.findViewById(R.id.textPostPublisher);
        moreNewsLabel = (TextView) view.findViewById(R.id.textMoreNews);
        publisherLogo = (ImageView) view.findViewById(R.id.imageSinglePublisherLogo);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBarPostDetail);
        postWebView = (WebView) view.findViewById(R.id.webViewPost);
        // Overview mode with a wide viewport fits the page width to the screen. The plain
        // WebViewClient keeps link loads inside this WebView instead of handing them to another
        // app.
        WebSettings settings = postWebView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings = postWebView.getSettings();
        settings.setUseWideViewPort(true);
        postWebView.setWebViewClient(new WebViewClient());
        btnVisitSource = (Button) view.findViewById(R.id.btnVisitSource);

        Post currentPost = this.post;
        // Visits are updated only if post is already set when the view is created, and the result
        // goes to one shared observer instance.
        if (currentPost != null) {
            PostSingleViewModel viewModel = this.getPostSingleViewModel();
            long id = currentPost.getId();
            UpdateVisitsCoroutineKt.updateVisits(viewModel, id)
                    .observe(this.getViewLifecycleOwner(), PostSingleStateObserver.instance);
        }

        recViewRelatedPosts = (RecyclerView) view.findViewById(R.id.recViewRelatedPosts);
        // Turns off nested scrolling so the list does not scroll apart from its parent.
        recViewRelatedPosts.setNestedScrollingEnabled(false);
        recViewRelatedPosts.setLayoutManager(new LinearLayoutManager(requireContext()));
        recViewRelatedPosts.setAdapter((RelatedPostsAdapter) relatedPostsAdapter.getValue());
        // The progress bar is hidden before any load starts.
        progressBar.setVisibility(View.GONE);

        // The id comes from the navigation arguments, not from post, so this load runs on every
        // view creation.
        long postId = ((PostSingleFragmentArgs) navArgs.getValue()).postId;
        PostSingleViewModel viewModel = this.getPostSingleViewModel();
        LoadPostCoroutineKt.loadPost(viewModel, postId)
                .observe(this.getViewLifecycleOwner(), new PostObserver<>(this));
        // posts is observed apart from loadPost's result, and each has its own observer bound to
        // this fragment.
        this.getPostSingleViewModel().posts.observe(this.getViewLifecycleOwner(), new PostSingleObserver<>(this));

        // The banner ad is requested on every view creation, unlike the interstitial, which waits
        // for every fourth page.
        this.mAdView = (AdView) view.findViewById(R.id.adViewPostSingle);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.mAdView.loadAd(adRequest);
    }

}
