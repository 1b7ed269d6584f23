package e.a.a.a.category;

import com.dorravan.nyasanews.ui.category.CategoryFragment;

import androidx.lifecycle.Observer;

import app.ui.postlist.PostListAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Objects;

public final class BookmarkMapObserver<T> implements Observer<T> {
    public final CategoryFragment this$0;

    public BookmarkMapObserver(CategoryFragment categoryFragment) {
        this.this$0 = categoryFragment;
    }

    @Override
    public void onChanged(T o) {
        HashMap hashMap = (HashMap) o;
        CategoryFragment categoryFragment = this.this$0;
        Intrinsics.checkNotNullExpressionValue(hashMap, "it");
        Objects.requireNonNull(categoryFragment);
        Intrinsics.checkNotNullParameter(hashMap, "<set-?>");
        PostListAdapter adapter = CategoryFragment.getAdapter(this.this$0);
        Objects.requireNonNull(adapter);
        Intrinsics.checkNotNullParameter(hashMap, "bookmarkMap");
        adapter.bookmarkMap = hashMap;
        adapter.rebuildItems();
    }
}
