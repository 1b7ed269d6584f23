/*
 * Keeps the home screen in step with the pager. On each page change it refreshes the options menu,
 * moves the pager, records the current page and, for pages after the first, selects a category and
 * asks the category view model to load its posts. The page index is used as an index into the
 * fragment's category name list, and that name is then looked up in the view model's category map.
 */
package app.ui.postlist;

import android.app.Activity;

import androidx.viewpager2.widget.ViewPager2;

import com.dorravan.nyasanews.data.models.Category;
import com.dorravan.nyasanews.ui.category.CategoryViewModel;
import com.dorravan.nyasanews.ui.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class HomePageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final HomeFragment fragment;

    public HomePageChangeListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onPageSelected(int position) {
        // A detached fragment has no activity, in which case the menu refresh is skipped.
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
        ViewPager2 viewPager2 = this.fragment.viewPager;
        if (viewPager2 != null) {
            viewPager2.setCurrentItem(position);
            // Page 0 has no category lookup or load; only later pages select a category.
            if (position > 0) {
                HomeFragment homeFragment = this.fragment;
                HashMap<String, Category> categoryMap = homeFragment.getViewModel().categoryMap.getValue();
                List<String> list = this.fragment.categories;
                if (list != null) {
                    // position must be below categories.size(). For example, position 3 with three
                    // names throws IndexOutOfBoundsException.
                    String categoryName = list.get(position);
                    Category category = null;
                    if (categoryMap != null) {
                        category = categoryMap.get(categoryName);
                    }
                    // Ends up null when the map has not been loaded or has no entry for the name,
                    // and then no load is issued.
                    homeFragment.selectedCategory = category;
                    Category selectedCategory = this.fragment.selectedCategory;
                    if (selectedCategory != null) {
                        CategoryViewModel categoryViewModel = this.fragment.getCategoryViewModel();
                        int categoryId = selectedCategory.getCategoryId();
                        List<Integer> filterIds = this.fragment.getViewModel().filterIds;
                        String filterKey = this.fragment.getViewModel().filterKey;
                        // A null filter key is sent as "0".
                        categoryViewModel.loadPosts(categoryId, filterIds, filterKey != null ? filterKey : "0", false);
                    }
                } else {
                    // Reading the categories list before it is assigned throws here instead of
                    // continuing.
                    Intrinsics.throwUninitializedPropertyAccessException("categories");
                    throw null;
                }
            }
            // Recorded for every page including 0; HomePostsObserver checks this value to ignore
            // results while page 0 is showing.
            this.fragment.currentPage = position;
            return;
        }
        // Same guard for a viewPager that was never assigned.
        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        throw null;
    }
}
