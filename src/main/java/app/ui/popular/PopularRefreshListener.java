/*
 * Handles swipe-to-refresh on the popular-posts screen by launching a coroutine in the view
 * model's scope that reloads popular posts.
 */
package app.ui.popular;

import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorravan.nyasanews.ui.popular.PopularPostsFragment;
import com.dorravan.nyasanews.ui.popular.PopularPostsViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PopularRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

public final PopularPostsFragment fragment;

public PopularRefreshListener(PopularPostsFragment popularPostsFragment) {
fragment = popularPostsFragment;
}

@Override
public final void onRefresh() {
// The refresh spinner is turned off straight away rather than after the reload finishes.
fragment.swipeRefreshLayout.setRefreshing(false);

PopularPostsViewModel model = fragment.getViewModel();

// The view model's scope ties the reload to the view model's lifetime, not to the fragment's view;
// true is passed through to the load coroutine.
BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPopularPostsCoroutine(model, true));
}
}
