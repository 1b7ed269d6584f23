/*
 * Live-data observer that replaces the popular-posts adapter's bookmark map with each emitted map
 * and rebuilds the adapter's items so bookmark state is redrawn.
 */
package app.ui.popular;

import app.ui.postlist.PostListAdapter;

import com.dorravan.nyasanews.ui.popular.PopularPostsFragment;

import androidx.lifecycle.Observer;

import java.util.HashMap;

public final class BookmarkMapObserver<T> implements Observer<T> {

public final PopularPostsFragment fragment;

public BookmarkMapObserver(PopularPostsFragment popularPostsFragment) {
fragment = popularPostsFragment;
}

@Override
public void onChanged(T t) {
HashMap bookmarkMap = (HashMap) t;

PostListAdapter postListAdapter = PopularPostsFragment.getPostListAdapter(fragment);

// There is no null check here, so whatever value is emitted becomes the map before the rebuild.
postListAdapter.bookmarkMap = bookmarkMap;

postListAdapter.rebuildItems();
}
}
