/*
 * Live-data observer that shows each non-null emitted message as a short snackbar with a Dismiss
 * action; a null message shows nothing.
 */
package app.ui.popular;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.util.helpers.CommonUtils;
import com.dorravan.nyasanews.ui.popular.PopularPostsFragment;

import androidx.lifecycle.Observer;

public final class SnackbarMessageObserver<T> implements Observer<T> {

public final PopularPostsFragment fragment;
/**
 * Anchor view passed to Snackbar.make, which looks up a suitable parent layout from it.
 */
public final View view;

public SnackbarMessageObserver(PopularPostsFragment popularPostsFragment, View view) {
fragment = popularPostsFragment;
this.view = view;
}

@Override
public void onChanged(T t) {
String message = (String) t;
if (message != null) {
CommonUtils.showSnackbarWithAction(Snackbar.make(view, message, Snackbar.LENGTH_SHORT), "Dismiss");
}
}
}
