/*
 * Pushes each new bookmark map into the fragment's post adapter and then redraws every row. A null
 * map is not skipped here: the non-null checks throw. The fragment's adapter must also exist
 * before the first emission arrives.
 */
package app.publisher.ui;

import com.dorravan.nyasanews.ui.publisher.PublisherPostsFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import app.paging.PostListAdapter;

import java.util.HashMap;
import java.util.Objects;

public final class PublisherBookmarkObserver<T> implements Observer<T> {
    public final PublisherPostsFragment fragment;

    public PublisherBookmarkObserver(PublisherPostsFragment publisherPostsFragment) {
        this.fragment = publisherPostsFragment;
    }

    @Override
    public void onChanged(T obj) {
        // The cast is unchecked, so a value that is not a HashMap throws ClassCastException.
        HashMap bookmarkMap = (HashMap) obj;
        PublisherPostsFragment publisherPostsFragment = this.fragment;
        // Both this check and the ones that follow throw on a null map, which ends the update
        // before the adapter is touched.
        Intrinsics.checkNotNullExpressionValue(bookmarkMap, "it");
        Objects.requireNonNull(publisherPostsFragment);
        Intrinsics.checkNotNullParameter(bookmarkMap, "<set-?>");
        PostListAdapter postsAdapter = this.fragment.postsAdapter;
        Objects.requireNonNull(postsAdapter);
        Intrinsics.checkNotNullParameter(bookmarkMap, "bookmarkMap");
        // The adapter's map is swapped for the emitted one, so rows see exactly the latest
        // emission.
        postsAdapter.bookmarkMap = bookmarkMap;
        // notify the adapter's observers that the data changed
        postsAdapter.notifyDataSetChanged();
    }
}
