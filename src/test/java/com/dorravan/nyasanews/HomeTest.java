package com.dorravan.nyasanews;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorravan.nyasanews.data.models.Post;
import com.dorravan.nyasanews.ui.category.CategoryFragment;
import com.dorravan.nyasanews.ui.popular.PopularPostsFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.data.model.ListItem;
import app.ui.latest.LatestFragment;

import org.junit.Test;

public class HomeTest extends AppTestBase {

    static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static List<Long> ids(List<?> items) {
        List<Long> ids = new ArrayList<>();
        for (Object o : items) {
            if (o instanceof Post) ids.add(((Post) o).getId());
            else if (o instanceof ListItem.PostItem) ids.add(((ListItem.PostItem) o).post.getId());
            else ids.add(-1L);
        }
        return ids;
    }

    @Test
    public void homeTabsAndLatestTab() {
        MainActivity main = startApp().get();
        TabLayout tabs = main.findViewById(R.id.tabLayoutTitle);
        waitUntil(() -> tabs.getTabCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        assertEquals(List.of("Latest", "News", "Politics", "Business", "Sports", "Entertainment"), titles);
        LatestFragment latest = (LatestFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        waitUntil(() -> latest.postsAdapter.getItemCount() >= 20);
        System.out.println("LATEST " + ids(latest.postsAdapter.snapshot().getItems()) + " " + main.getViewModel().getPublisherIdsString());
        waitUntil(() -> { try { Thread.sleep(3000); } catch (Exception e) {} return true; });
        System.out.println("LATEST2 " + ids(latest.postsAdapter.snapshot().getItems()) + " " + main.getViewModel().getPublisherIdsString());
        assertEquals(List.of(132L, 104L, 135L), ids(latest.postsAdapter.snapshot().getItems()).subList(0, 3));
    }

    @Test
    public void categoryTabPosts() {
        MainActivity main = startApp().get();
        ViewPager2 pager = main.findViewById(R.id.pagerPost);
        waitUntil(() -> pager.getAdapter() != null);
        pager.setCurrentItem(2, false);
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("f2") != null);
        CategoryFragment politics = (CategoryFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
        waitUntil(() -> { try { Thread.sleep(3000); } catch (Exception e) {} return true; });
        System.out.println("CAT " + politics.getViewModel().getPosts().getValue() + " " + politics.getAdapter().getItems().size() + " " + politics.getAdapter().posts.size()+ " " + politics.isResumed());
        try { waitUntil(() -> politics.getAdapter().getItemCount() > 0); } catch (AssertionError e) {
            app.resource.Resource r = politics.getViewModel().getPosts().getValue();
            System.out.println("CAT2 " + r + " " + r.data + " " + r.message + " " + main.getViewModel().getCategoriesMap().getValue() + " " + politics.getViewModel().getPosts().hasActiveObservers());
            throw e; }
        assertEquals(List.of(135L, 118L, 124L, 105L, 108L, 111L, 129L, 101L), ids(politics.getAdapter().getItems()));
    }

    @Test
    public void popularPosts() {
        MainActivity main = startApp().get();
        main.getNavController().navigate(R.id.nav_popular_posts);
        waitUntil(() -> current(main) instanceof PopularPostsFragment);
        PopularPostsFragment popular = (PopularPostsFragment) current(main);
        waitUntil(() -> popular.getPostListAdapter().getItemCount() > 0);
        assertEquals(List.of(111L, 121L, 131L), ids(popular.getPostListAdapter().getItems()).subList(0, 3));
        RecyclerView list = popular.getView().findViewById(R.id.posts_list);
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> main.getNavController().getCurrentDestination().getId() == R.id.nav_post_view_pager);
        assertEquals(121L, main.getNavController().getBackStackEntry(R.id.nav_post_view_pager).getArguments().getLong("postId"));
        assertEquals(1, main.getNavController().getBackStackEntry(R.id.nav_post_view_pager).getArguments().getInt("postPosition"));
    }
}
