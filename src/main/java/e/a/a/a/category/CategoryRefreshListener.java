/*
 * Swipe-to-refresh handler: it stops the swipe spinner straight away and asks the category view
 * model to reload.
 */
package e.a.a.a.category;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorravan.nyasanews.ui.category.CategoryFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CategoryFragment fragment;

    public CategoryRefreshListener(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    @Override
    public final void onRefresh() {
        SwipeRefreshLayout swipeRefreshLayout = this.fragment.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            // The spinner is cleared before the reload is requested, so the gesture indicator does
            // not stay visible while the reload runs.
            swipeRefreshLayout.setRefreshing(false);
            this.fragment.getViewModel().reload();
            return;
        }
        // Throws if the refresh layout is read before it has been assigned.
        Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
        throw null;
    }
}
