/*
 * Live-data observer that gives each newly emitted list of ads to the popular-posts adapter and
 * makes the adapter rebuild its items.
 */
package app.ui.popular;

import app.ui.postlist.PostListAdapter;

import com.dorravan.nyasanews.ui.popular.PopularPostsFragment;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class AdListObserver<T> implements Observer<T> {

public final PopularPostsFragment fragment;

public AdListObserver(PopularPostsFragment popularPostsFragment) {
fragment = popularPostsFragment;
}

@Override
public void onChanged(T t) {
ArrayList ads = (ArrayList) t;
// A null emission leaves the adapter's current ads in place and skips the rebuild.
if (ads != null) {
PostListAdapter postListAdapter = PopularPostsFragment.getPostListAdapter(fragment);

postListAdapter.ads = ads;
postListAdapter.rebuildItems();
}
}
}
