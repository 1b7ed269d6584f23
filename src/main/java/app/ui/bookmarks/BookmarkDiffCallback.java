package app.ui.bookmarks;

import androidx.recyclerview.widget.DiffUtil;

import app.data.model.Bookmark;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkDiffCallback extends DiffUtil.ItemCallback<Bookmark> {

    public static final BookmarkDiffCallback INSTANCE = new BookmarkDiffCallback();

    @Override
    public boolean areContentsTheSame(Bookmark oldItem, Bookmark newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Bookmark oldItem, Bookmark newItem) {
        return oldItem.bookmarkId == newItem.bookmarkId;
    }
}
