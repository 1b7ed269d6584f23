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
        HashMap hashMap = (HashMap) obj;
        PublisherPostsFragment publisherPostsFragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(hashMap, "it");
        Objects.requireNonNull(publisherPostsFragment);
        Intrinsics.checkNotNullParameter(hashMap, "<set-?>");
        PostListAdapter postsAdapter = this.fragment.postsAdapter;
        Objects.requireNonNull(postsAdapter);
        Intrinsics.checkNotNullParameter(hashMap, "bookmarkMap");
        postsAdapter.bookmarkMap = hashMap;
        // notify the adapter's observers that the data changed
        postsAdapter.notifyDataSetChanged();
    }
}
