package app.ui.bookmarks;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.dorravan.nyasanews.ui.bookmarks.BookmarksFragment;

import androidx.lifecycle.Observer;

import app.util.helpers.CommonUtils;

/**
 * Observer for operation-related messages in {@link BookmarksFragment}
 * @property fragment the parent instance
 * @property view the view to show the message on
 */
public final class BookmarkMessageObserver<T> implements Observer<T> {

    public final BookmarksFragment fragment;
    public final View view;

    public BookmarkMessageObserver(BookmarksFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onChanged(T obj) {
        String msg = (String) obj;
        // Null values are ignored, so clearing the message shows nothing.
        if (msg != null) {
            // Shows a short snackbar on the view given at construction, with a Dismiss action.
            CommonUtils.showSnackbarWithAction(Snackbar.make(view, msg, Snackbar.LENGTH_SHORT), "Dismiss");
        }
    }
}
