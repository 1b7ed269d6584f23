package app.ui.popular;

import app.ui.postlist.PostListAdapter;

import com.dorravan.nyasanews.ui.popular.PopularPostsFragment;

import d.s.d0;

import java.util.HashMap;

public final class BookmarkMapObserver<T> implements d0 {

public final PopularPostsFragment fragment;

public BookmarkMapObserver(PopularPostsFragment popularPostsFragment) {
fragment = popularPostsFragment;
}

@Override
public void a(Object t) {
HashMap postStateMap = (HashMap) t;

PostListAdapter postListAdapter = PopularPostsFragment.getPostListAdapter(fragment);

postListAdapter.bookmarkMap = postStateMap;

postListAdapter.rebuildItems();
}
}
