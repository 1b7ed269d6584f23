/*
 * DiffUtil callback for paged bookmarks: two items are the same bookmark when their bookmarkId
 * values match, and their contents match when the objects are equal.
 */
package app.ui.bookmarks;

import androidx.recyclerview.widget.DiffUtil;

import app.data.model.Bookmark;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkDiffCallback extends DiffUtil.ItemCallback {

    public static final BookmarkDiffCallback INSTANCE = new BookmarkDiffCallback();

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Both items are cast to Bookmark, so an item of any other type throws ClassCastException.
        return ((Bookmark) oldItem).bookmarkId == ((Bookmark) newItem).bookmarkId;
    }
}
