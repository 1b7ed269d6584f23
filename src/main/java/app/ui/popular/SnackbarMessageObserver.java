package app.ui.popular;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.dorravan.nyasanews.ui.popular.PopularPostsFragment;

import d.s.d0;

public final class SnackbarMessageObserver<T> implements d0 {

public final PopularPostsFragment fragment;
public final View view;

public SnackbarMessageObserver(PopularPostsFragment popularPostsFragment, View view) {
fragment = popularPostsFragment;
this.view = view;
}

@Override
public void a(Object t) {
String message = (String) t;
if (message != null) {
e.b.a.a.a.y(Snackbar.j(view, message, -1), "Dismiss");
}
}
}
