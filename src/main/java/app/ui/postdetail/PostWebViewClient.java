/*
 * Ties the fragment's progress bar to page loading in the post web view: shown when a page starts
 * and hidden when it finishes. Both callbacks read progressBar from the fragment on each call, so
 * it must be set before the first page loads.
 */
package app.ui.postdetail;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Web client for the post web view
 * Show and hide the progress bar
 */
public final class PostWebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ProgressBar progressBar = fragment.progressBar;
        // Kotlin lateinit check: an unset progressBar throws UninitializedPropertyAccessException
        // instead of a NullPointerException.
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        ProgressBar progressBar = fragment.progressBar;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        }
        progressBar.setVisibility(View.VISIBLE);
    }

    public PostWebViewClient(@NotNull PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final PostDetailFragment fragment;
}
