package app.ui.bookmarks;

import d.x.b.p;

import app.data.model.Bookmark;

import j.p.b.k_2;

public final class BookmarkDiffCallback extends p.e_2 {

    public static final BookmarkDiffCallback INSTANCE = new BookmarkDiffCallback();

    @Override
    public boolean a(Object oldItem, Object newItem) {
        return k_2.a(oldItem, newItem);
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
        return ((Bookmark) oldItem).bookmarkId == ((Bookmark) newItem).bookmarkId;
    }
}
