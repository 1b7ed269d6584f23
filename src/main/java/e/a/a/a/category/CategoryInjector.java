/*
 * Injection hook that fills in a CategoryFragment's dependencies, called once from
 * CategoryFragmentBase.
 */
package e.a.a.a.category;

import com.dorravan.nyasanews.ui.category.CategoryFragment;

public interface CategoryInjector {
    void inject(CategoryFragment categoryFragment);
}
