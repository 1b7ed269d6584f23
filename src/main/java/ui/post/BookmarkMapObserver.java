/*
 * Stores each bookmark map on the view pager fragment and asks the host activity to rebuild its
 * options menu so menu items can reflect the new bookmarks.
 */
package ui.post;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.dorravan.nyasanews.ui.post.PostViewPagerFragment;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public final class BookmarkMapObserver<T> implements Observer<T> {
    @Override
    public void onChanged(T it) {
        HashMap bookmarkMap = (HashMap) it;
        fragment.bookmarkedPosts = bookmarkMap;
        Activity activity = fragment.getActivity();
        // Skipped when the fragment is not attached to an activity.
        if (activity != null) activity.invalidateOptionsMenu();
    }

    public BookmarkMapObserver(@NotNull PostViewPagerFragment fragment) {
        this.fragment = fragment;
    }


    public final PostViewPagerFragment fragment;
}
