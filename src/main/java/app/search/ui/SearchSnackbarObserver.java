package app.search.ui;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.dorravan.nyasanews.ui.search.SearchFragment;

import d.s.d0;

import java.util.Objects;

import app.tools.support.outline.Outlines;

public final class SearchSnackbarObserver<T> implements d0 {
    public final SearchFragment fragment;
    public final View view;

    public SearchSnackbarObserver(SearchFragment searchFragment, View view) {
        this.fragment = searchFragment;
        this.view = view;
    }

    @Override
    public void a(Object obj) {
        String str = (String) obj;
        if (str != null) {
            SearchFragment searchFragment = this.fragment;
            // static read that forces class initialization
            int marker = SearchFragment.initMarker;
            Objects.requireNonNull(searchFragment);
            Outlines.showWithAction(Snackbar.j(this.view, str, -1), "Dismiss");
        }
    }
}
