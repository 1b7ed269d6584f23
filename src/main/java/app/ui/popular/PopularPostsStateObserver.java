/*
 * Reacts to the popular-posts load state. On success it turns each popular post into a plain post
 * and stores the list on the fragment, on the shared view model and in the adapter. The progress
 * bar shows while loading and hides on success or error.
 */
package app.ui.popular;

import android.view.View;

import com.dorravan.nyasanews.data.models.PopularPost;
import com.dorravan.nyasanews.data.models.Post;
import com.dorravan.nyasanews.ui.popular.PopularPostsFragment;

import app.ui.postlist.PostListAdapter;
import app.resource.Resource;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public final class PopularPostsStateObserver<T> implements Observer<T> {

public final PopularPostsFragment fragment;

public PopularPostsStateObserver(PopularPostsFragment popularPostsFragment) {
fragment = popularPostsFragment;
}

@Override
public void onChanged(T t) {
Resource postsStateResource = (Resource) t;

if (postsStateResource instanceof Resource.Success) {
List<PopularPost> responseList = (List<PopularPost>) postsStateResource.data;

ArrayList<Post> list;
if (responseList != null) {
list = new ArrayList<>(responseList.size());
for (PopularPost popularPost : responseList) {
list.add(popularPost.getPost());
}
} else {
list = null;
}

fragment.posts = list;
fragment.getSharedViewModel().posts = list;
// A null list is still stored on the fragment and view model, but the adapter keeps its previous
// posts.
if (list != null) {
PostListAdapter postListAdapter = PopularPostsFragment.getPostListAdapter(fragment);

postListAdapter.posts = list;

postListAdapter.rebuildItems();
}
} else if (!(postsStateResource instanceof Resource.Error)) {

// Loading shows the bar, and any state that is neither success nor error returns here without
// hiding it.
if (postsStateResource instanceof Resource.Loading) {
fragment.getProgressBar().setVisibility(View.VISIBLE);
}
return;
}

fragment.getProgressBar().setVisibility(View.GONE);
}
}
