/*
 * Declares the inject call that SearchFragmentBase makes once, on first attach, to supply the
 * fragment's dependencies.
 */
package app.search.ui;

import com.dorravan.nyasanews.ui.search.SearchFragment;

public interface SearchFragmentInjector {
    void inject(SearchFragment searchFragment);
}
