/*
 * Opens the current post's link with an ACTION_VIEW intent, reading the post from the fragment at
 * click time so the latest value is used.
 */
package app.ui.postdetail;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorravan.nyasanews.data.models.Post;

public final class OpenLinkClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        Post post = fragment.post;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(post != null ? post.getLink() : null));
        fragment.startActivity(intent);
    }

    public final PostDetailFragment fragment;

    public OpenLinkClickListener(PostDetailFragment fragment) {
        this.fragment = fragment;
    }
}
