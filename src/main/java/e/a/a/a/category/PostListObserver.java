package e.a.a.a.category;

import com.dorravan.nyasanews.ui.category.CategoryFragment;

import androidx.lifecycle.Observer;

import app.ui.postlist.PostListAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

public final class PostListObserver<T> implements Observer<T> {
    public final CategoryFragment this$0;

    public PostListObserver(CategoryFragment categoryFragment) {
        this.this$0 = categoryFragment;
    }

    @Override
    public void onChanged(T o) {
        ArrayList ads = (ArrayList) o;
        if (ads != null) {
            PostListAdapter adapter = CategoryFragment.getAdapter(this.this$0);
            Objects.requireNonNull(adapter);
            Intrinsics.checkNotNullParameter(ads, "ads");
            adapter.ads = ads;
            adapter.rebuildItems();
        }
    }
}
