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

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.dorravan.nyasanews.MainActivityViewModel;
import com.dorravan.nyasanews.R;
import com.dorravan.nyasanews.data.models.Post;

import d.v.s;

import app.navigation.PostDirections;
import app.listener.PostClickListener;
import app.publisher.adapter.RelatedPostsAdapter;
import app.ui.postsingle.InterstitialFullScreenCallback;
import app.ui.postsingle.InterstitialLoadCallback;
import app.ui.postsingle.LoadPostCoroutine;
import app.ui.postsingle.PostObserver;
import app.ui.postsingle.PostSingleFragmentArgs;
import app.ui.postsingle.PostSingleFragmentBase;
import app.ui.postsingle.PostSingleObserver;
import app.ui.postsingle.PostSingleStateObserver;
import app.ui.postsingle.UpdateVisitsCoroutine;

import j.p.b.l_2;
import j.p.b.r;

public final class PostSingleFragment extends PostSingleFragmentBase implements PostClickListener {

    public WebView postWebView;
    public ProgressBar progressBar;
    public ImageView featuredImage;
    public ImageView publisherLogo;
    public TextView imageCaption;
    public TextView postTitle;
    public TextView timeAgo;
    public TextView publisherName;
    public TextView moreNewsLabel;
    public Button btnVisitSource;
    public RecyclerView recViewRelatedPosts;
    public Post post;
    public com.google.android.gms.ads.AdView mAdView;
    public e.d.b.a.a.x.a interstitialAd;
    public final j.c mainViewModel;
    public final j.c postSingleViewModel;
    public final d.v.e_2 navArgs;
    public String logTag;
    public final j.c relatedPostsAdapter;

    public PostSingleFragment() {
        this.mainViewModel =
                d.p.a.c(
                        this, r.a(MainActivityViewModel.class),
                                new ViewModelStoreGetter(0, this),
                                new ViewModelFactoryGetter(this)
                        );

        this.postSingleViewModel =
                d.p.a.c(this, r.a(PostSingleViewModel.class),
                        new ViewModelStoreGetter(1, new FragmentGetter(this)), null);

        this.navArgs =
                new d.v.e_2<>(r.a(PostSingleFragmentArgs.class),
                        new ArgumentsGetter(this));

        this.logTag = "MainActivity";

        // Lazily creates the adapter for the related posts list
        final class RelatedPostsAdapterFactory extends l_2 implements j.p.a.a {
            @Override
            public Object d() {
                return new RelatedPostsAdapter(PostSingleFragment.this);
            }

            public RelatedPostsAdapterFactory() {
                super(0);
            }
        }

        this.relatedPostsAdapter =
                e.d.b.b.a.B0(new RelatedPostsAdapterFactory());
    }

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
    public void onBookmarkClicked(long postId) {
    }

    @Override
    public void onPostClicked(int position, final long postId) {
        // Every fourth opened post shows an interstitial ad first; its callback navigates on
        if (this.getMainViewModel().pageIndex % 4 == 0) {
            if (this.interstitialAd != null) {
                this.interstitialAd.b(new InterstitialFullScreenCallback(this, postId));
            }

            if (this.interstitialAd != null) {
                this.interstitialAd.d(this.C0());
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                this.navigateToPost(postId);
            }
        } else {
            this.navigateToPost(postId);
        }
    }

    public final void navigateToPost(final long postId) {
        NavController controller = NavHostFragment.R0(this);
        PostDirections directions = PostDirections.INSTANCE;
        s navOptions = PostDirections.actionNavPostSingleSelf;
        Bundle bundle = new Bundle();
        bundle.putLong("postId", postId);
        controller.f(R.id.action_nav_post_single_self, bundle, navOptions);
    }

    @Override
    public void onShareClicked(long postId) {

    }

    @Override
    public View b0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.post_single_fragment, container, false);
    }

    @Override
    public void v0(View view, Bundle savedInstanceState) {
        getMainViewModel().bookmarkResult.l(null);
        getMainViewModel().pageIndex++;

        if ((getMainViewModel().pageIndex % 4) == 0) {
            e.d.b.a.a.e_2 adRequest = new e.d.b.a.a.e_2(new e.d.b.a.a.e_2.a());
            e.d.b.a.a.x.a.a(D0(), K(R.string.interstitial_ad), adRequest, new InterstitialLoadCallback(this));
        }

        featuredImage = (ImageView) view.findViewById(R.id.imgFeaturedPostDetail);
        imageCaption = (TextView) view.findViewById(R.id.textImageCaption);
        postTitle = (TextView) view.findViewById(R.id.textPostTitleDetail);
        timeAgo = (TextView) view.findViewById(R.id.textTimeAgo);
        publisherName = (TextView) view.findViewById(R.id.textPostPublisher);
        moreNewsLabel = (TextView) view.findViewById(R.id.textMoreNews);
        publisherLogo = (ImageView) view.findViewById(R.id.imageSinglePublisherLogo);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBarPostDetail);
        postWebView = (WebView) view.findViewById(R.id.webViewPost);
        WebSettings settings = postWebView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings = postWebView.getSettings();
        settings.setUseWideViewPort(true);
        postWebView.setWebViewClient(new WebViewClient());
        btnVisitSource = (Button) view.findViewById(R.id.btnVisitSource);

        Post currentPost = this.post;
        if (currentPost != null) {
            PostSingleViewModel viewModel = this.getPostSingleViewModel();
            long id = currentPost.getId();
            d.p.a.l(null, 0L, new UpdateVisitsCoroutine(viewModel, id, null), 3)
                    .f(this.M(), PostSingleStateObserver.instance);
        }

        recViewRelatedPosts = (RecyclerView) view.findViewById(R.id.recViewRelatedPosts);
        recViewRelatedPosts.setNestedScrollingEnabled(false);
        recViewRelatedPosts.setLayoutManager(new LinearLayoutManager(fragmentContext));
        recViewRelatedPosts.setAdapter((RelatedPostsAdapter) relatedPostsAdapter.getValue());
        progressBar.setVisibility(View.GONE);

        long postId = ((PostSingleFragmentArgs) navArgs.getValue()).postId;
        PostSingleViewModel viewModel = this.getPostSingleViewModel();
        d.p.a.l(null, 0L, new LoadPostCoroutine(viewModel, postId, null), 3)
                .f(this.M(), new PostObserver<>(this));
        this.getPostSingleViewModel().posts.f(this.M(), new PostSingleObserver<>(this));

        this.mAdView = (AdView) view.findViewById(R.id.adViewPostSingle);
        e.d.b.a.a.e_2 adRequest = new e.d.b.a.a.e_2(new e.d.b.a.a.e_2.a());
        e.d.b.a.a.i_2 baseAdView = this.mAdView;
        baseAdView.a(adRequest);
    }

}
