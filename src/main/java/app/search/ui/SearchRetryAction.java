/*
 * A zero-argument callback that calls retry on the search fragment's post adapter and returns
 * Unit. It does nothing when the adapter is null.
 */
package app.search.ui;

import com.dorravan.nyasanews.ui.search.SearchFragment;

import app.paging.PostListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchRetryAction extends Lambda implements Function0 {
    public final SearchFragment fragment;

    public SearchRetryAction(SearchFragment searchFragment) {
        // The arity of 0 matches Function0.
        super(0);
        this.fragment = searchFragment;
    }

    @Override
    public Object invoke() {
        PostListAdapter adapter = this.fragment.postAdapter;
        if (adapter != null) {
            adapter.retry();
        }
        return Unit.INSTANCE;
    }
}
