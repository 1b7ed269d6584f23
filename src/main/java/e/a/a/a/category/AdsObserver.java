/*
 * Passes each non-null ad list to the category fragment's PostListAdapter and has the adapter
 * rebuild its items. A null list is ignored.
 */
package e.a.a.a.category;

import com.dorravan.nyasanews.ui.category.CategoryFragment;

import androidx.lifecycle.Observer;

import app.ui.postlist.PostListAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

public final class AdsObserver<T> implements Observer<T> {
    public final CategoryFragment fragment;

    public AdsObserver(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    @Override
    public void onChanged(T o) {
        ArrayList ads = (ArrayList) o;
        if (ads != null) {
            PostListAdapter adapter = CategoryFragment.getAdapter(this.fragment);
            // Throws a NullPointerException if the fragment's adapter has not been created yet.
            Objects.requireNonNull(adapter);
            Intrinsics.checkNotNullParameter(ads, "ads");
            adapter.ads = ads;
            // Items are rebuilt after the ads are replaced so the new list is used at once.
            adapter.rebuildItems();
        }
    }
}
