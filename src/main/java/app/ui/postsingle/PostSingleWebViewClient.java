/*
 * WebView client for the single-post page that shows the fragment's progress bar when a page
 * starts loading and hides it when the page finishes.
 */
package app.ui.postsingle;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dorravan.nyasanews.ui.postsingle.PostSingleFragment;

public final class PostSingleWebViewClient
        extends WebViewClient {

    public PostSingleWebViewClient(PostSingleFragment postSingleFragment) {
        super();
        fragment = postSingleFragment;
    }

    public final PostSingleFragment fragment;

    @Override
    public void onPageFinished(
            WebView view,
            String url
    ) {
        // The base handling runs first, and then the bar is hidden once the page has finished.
        super.onPageFinished(view, url);
        PostSingleFragment.getProgressBar(fragment).setVisibility(ProgressBar.GONE);
    }

    @Override
    public void onPageStarted(
            WebView view,
            String url,
            Bitmap favicon
    ) {
        super.onPageStarted(view, url, favicon);
        // onPageStarted fires again for each navigation inside the WebView, so the bar also
        // reappears when a link in the post is followed.
        PostSingleFragment.getProgressBar(fragment).setVisibility(ProgressBar.VISIBLE);
    }
}
