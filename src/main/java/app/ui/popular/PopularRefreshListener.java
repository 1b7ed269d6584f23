package app.ui.popular;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorravan.nyasanews.ui.popular.PopularPostsFragment;
import com.dorravan.nyasanews.ui.popular.PopularPostsViewModel;

public final class PopularRefreshListener implements SwipeRefreshLayout.h_2 {

public final PopularPostsFragment fragment;

public PopularRefreshListener(PopularPostsFragment popularPostsFragment) {
fragment = popularPostsFragment;
}

@Override
public final void a() {
fragment.swipeRefreshLayout.setRefreshing(false);

PopularPostsViewModel model = fragment.getViewModel();

e.d.b.b.a.z0(d.p.a.i(model), null, null, new LoadPopularPostsCoroutine(model, true, null), 3, null);
}
}
