package app.ui.popular;

import app.ui.postlist.PostListAdapter;

import com.dorravan.nyasanews.ui.popular.PopularPostsFragment;

import d.s.d0;

import java.util.ArrayList;

public final class AdListObserver<T> implements d0 {

public final PopularPostsFragment fragment;

public AdListObserver(PopularPostsFragment popularPostsFragment) {
fragment = popularPostsFragment;
}

@Override
public void a(Object t) {
ArrayList ads = (ArrayList) t;
if (ads != null) {
PostListAdapter postListAdapter = PopularPostsFragment.getPostListAdapter(fragment);

postListAdapter.ads = ads;
postListAdapter.rebuildItems();
}
}
}
