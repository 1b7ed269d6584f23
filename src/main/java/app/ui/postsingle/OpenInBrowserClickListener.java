/*
 * Click handler that opens the current post's link with an ACTION_VIEW intent, letting the system
 * pick an app such as a browser.
 */
package app.ui.postsingle;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorravan.nyasanews.data.models.Post;
import com.dorravan.nyasanews.ui.postsingle.PostSingleFragment;

public final class OpenInBrowserClickListener implements View.OnClickListener {

public final PostSingleFragment fragment;

public OpenInBrowserClickListener(PostSingleFragment postSingleFragment) {
fragment = postSingleFragment;
}

@Override
public final void onClick(View view) {
Post post = fragment.post;
// The post is read at click time, so the link follows whichever post the fragment holds at that
// moment.
Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(post != null ? post.getLink() : null));
fragment.startActivity(intent);
}
}
