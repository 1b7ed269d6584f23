package e.a.a.a.category;

import com.dorravan.nyasanews.ui.category.CategoryFragment;

import d.s.d0;

import app.ui.postlist.PostListAdapter;

import j.p.b.k_2;

import java.util.ArrayList;
import java.util.Objects;

public final class PostListObserver<T> implements d0 {
    public final CategoryFragment this$0;

    public PostListObserver(CategoryFragment categoryFragment) {
        this.this$0 = categoryFragment;
    }

    @Override
    public void a(Object o) {
        ArrayList ads = (ArrayList) o;
        if (ads != null) {
            PostListAdapter adapter = CategoryFragment.getAdapter(this.this$0);
            Objects.requireNonNull(adapter);
            k_2.e(ads, "ads");
            adapter.ads = ads;
            adapter.w();
        }
    }
}
