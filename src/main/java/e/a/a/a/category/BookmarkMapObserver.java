package e.a.a.a.category;

import com.dorravan.nyasanews.ui.category.CategoryFragment;

import d.s.d0;

import app.ui.postlist.PostListAdapter;

import j.p.b.k_2;

import java.util.HashMap;
import java.util.Objects;

public final class BookmarkMapObserver<T> implements d0 {
    public final CategoryFragment this$0;

    public BookmarkMapObserver(CategoryFragment categoryFragment) {
        this.this$0 = categoryFragment;
    }

    @Override
    public void a(Object o) {
        HashMap hashMap = (HashMap) o;
        CategoryFragment categoryFragment = this.this$0;
        k_2.d(hashMap, "it");
        Objects.requireNonNull(categoryFragment);
        k_2.e(hashMap, "<set-?>");
        PostListAdapter adapter = CategoryFragment.getAdapter(this.this$0);
        Objects.requireNonNull(adapter);
        k_2.e(hashMap, "bookmarkMap");
        adapter.bookmarkMap = hashMap;
        adapter.w();
    }
}
