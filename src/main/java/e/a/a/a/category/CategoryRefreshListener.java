package e.a.a.a.category;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorravan.nyasanews.ui.category.CategoryFragment;

import j.p.b.k_2;

public final class CategoryRefreshListener implements SwipeRefreshLayout.h_2 {
    public final CategoryFragment fragment;

    public CategoryRefreshListener(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.h_2
    public final void a() {
        SwipeRefreshLayout swipeRefreshLayout = this.fragment.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            // The flag is read but not acted on.
            boolean shouldReload = this.fragment.getViewModel().shouldReload;
            return;
        }
        k_2.k("swipeRefreshLayout");
        throw null;
    }
}
