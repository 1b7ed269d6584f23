package e.a.a.a.category;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.dorravan.nyasanews.ui.category.CategoryFragment;

import d.s.d0;

import java.util.Objects;

public final class SnackbarObserver<T> implements d0 {
    public final View $view;
    public final CategoryFragment this$0;

    public SnackbarObserver(CategoryFragment categoryFragment, View view) {
        this.this$0 = categoryFragment;
        this.$view = view;
    }

    @Override
    public void a(Object o) {
        String str = (String) o;
        if (str != null) {
            CategoryFragment categoryFragment = this.this$0;
            View view = this.$view;
            int clinit = CategoryFragment.$r8$clinit;
            Objects.requireNonNull(categoryFragment);
            e.b.a.a.a.y(Snackbar.j(view, str, -1), "Dismiss");
        }
    }
}
