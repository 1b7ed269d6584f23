/*
 * Checks the home screen through the running app: the tab titles, the Latest and Politics tab
 * lists, the popular posts screen with its refresh timing and navigation, and where ad slots fall
 * in two post flows. Each UI test launches the app with startApp and pumps the main looper with
 * waitUntil until fragments and adapters have loaded data from the local API server. Expected post
 * ids are written out in full, so they depend on the served data set. Visits are recorded by
 * posting straight to the server, and the popular list shows them only once the app fetches it
 * again.
 */
package com.dorravan.nyasanews;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.data.model.ListItem;
import app.data.repository.LatestPostsFlow;
import app.data.repository.PagedPublishersPostsFlow;
import app.paging.PostListAdapter;
import app.ui.common.PostClickListener;
import app.ui.latest.LatestFragment;

import com.dorravan.nyasanews.data.models.DbTransaction;
import com.dorravan.nyasanews.data.models.Post;
import com.dorravan.nyasanews.data.models.Publisher;
import com.dorravan.nyasanews.ui.category.CategoryFragment;
import com.dorravan.nyasanews.ui.popular.PopularPostsFragment;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;

public class HomeTest extends AppTestBase {

    /** Posts of the followed publishers (1, 2, 4, 5, 6, 7, 8: the first eight but Face Of Malawi), newest first. */
    static final List<Long> FOLLOWED = List.of(132L, 110L, 138L, 113L, 116L, 119L, 122L, 128L, 131L, 103L, 106L, 109L, 140L, 112L,
            118L, 121L, 130L, 102L, 133L, 136L, 108L, 139L, 111L, 120L, 123L, 126L, 129L, 101L);

    /**
     * The navigation host's child fragment manager tracks the shown destination as its primary
     * navigation fragment; a new instance replaces it after each navigate call.
     */
    static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Post ids of the list items, -1 for an ad slot. */
    static List<Long> ids(List<?> items) {
        // Items may be Post objects or ListItem.PostItem wrappers; anything else, such as an ad
        // slot, becomes -1, so ads can be found by a negative id.
        List<Long> ids = new ArrayList<>();
        for (Object o : items) ids.add(o instanceof Post ? ((Post) o).getId() : o instanceof ListItem.PostItem ? ((ListItem.PostItem) o).post.getId() : -1L);
        return ids;
    }

    static PopularPostsFragment openPopular(MainActivity main) {
        // The previous fragment is kept so the wait cannot end on an older PopularPostsFragment,
        // and it also waits for a non-empty adapter so callers can read items at once.
        Fragment before = current(main);
        main.getNavController().navigate(R.id.nav_popular_posts);
        waitUntil(() -> current(main) != before && current(main) instanceof PopularPostsFragment
                && ((PopularPostsFragment) current(main)).getPostListAdapter().getItemCount() > 0);
        return (PopularPostsFragment) current(main);
    }

    static void visit(long postId) throws Exception {
        // Records a visit on the server directly, without the app, by posting a JSON body with the
        // post id; the response body is discarded and only a connection failure throws.
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:8089/posts/visits")).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"post_id\": " + postId + "}")).build(), HttpResponse.BodyHandlers.discarding());
    }

    @Test
    public void homeTabsAndLatestTab() {
        MainActivity main = startApp().get();
        TabLayout tabs = main.findViewById(R.id.tabLayoutTitle);
        waitUntil(() -> tabs.getTabCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        assertEquals(List.of("Latest", "News", "Politics", "Business", "Sports", "Entertainment"), titles);
        // With ViewPager2's default item ids, the fragment of the first page is tagged "f0".
        LatestFragment latest = (LatestFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        waitUntil(() -> latest.postsAdapter.getItemCount() > 0);
        List<Long> shown = ids(latest.postsAdapter.snapshot().getItems());
        // Ad slots show up as -1 and are removed, so only post ids are compared, in order, against
        // the start of FOLLOWED.
        shown.removeIf(id -> id < 0);
        assertEquals(FOLLOWED.subList(0, shown.size()), shown);
        RecyclerView list = latest.getView().findViewById(R.id.posts_list);
        // Scrolling to the last item makes the paging adapter load further pages; the wait ends
        // once every followed post id has appeared.
        list.scrollToPosition(latest.postsAdapter.getItemCount() - 1);
        waitUntil(() -> ids(latest.postsAdapter.snapshot().getItems()).containsAll(FOLLOWED));
    }

    @Test
    public void categoryTabPosts() {
        MainActivity main = startApp().get();
        ViewPager2 pager = main.findViewById(R.id.pagerPost);
        waitUntil(() -> pager.getAdapter() != null);
        ((TabLayout) main.findViewById(R.id.tabLayoutTitle)).getTabAt(2).select();
        // Selecting tab 2 moves the pager, and the "f2" fragment exists only after that page has
        // been created.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("f2") != null);
        CategoryFragment politics = (CategoryFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
        waitUntil(() -> politics.getAdapter().getItemCount() > 0);
        // The Politics tab must list exactly these five ids in this order, with no ad slot among
        // them.
        assertEquals(List.of(118L, 108L, 111L, 129L, 101L), ids(politics.getAdapter().getItems()));
    }

    @Test
    public void popularPosts() throws Exception {
        MainActivity main = startApp().get();
        PopularPostsFragment popular = openPopular(main);
        // Before any visits are added, 121 ranks second behind 111.
        assertEquals(List.of(111L, 121L, 131L, 104L), ids(popular.getPostListAdapter().getItems()).subList(0, 4));
        // Two visits lift 121 above 111 once the popular list is fetched again.
        visit(121);
        visit(121);
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling its
        // onRefresh runs the same refresh as a swipe gesture without simulating touch.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(popular.getSwipeRefreshLayout())).onRefresh();
        waitUntil(() -> ids(popular.getPostListAdapter().getItems()).get(0) == 121L);
        RecyclerView list = popular.getView().findViewById(R.id.posts_list);
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        // After the refresh, position 1 holds 111, the former leader; clicking it must open the
        // pager with that id and position 1, and the shared view model's list must hold the same
        // post at index 1.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> main.getNavController().getCurrentDestination().getId() == R.id.nav_post_view_pager);
        Bundle args = main.getNavController().getBackStackEntry(R.id.nav_post_view_pager).getArguments();
        assertEquals(111L, args.getLong("postId"));
        assertEquals(1, args.getInt("postPosition"));
        assertEquals(111L, main.getViewModel().posts.get(1).getId());
    }

    @Test
    public void popularPostsAreRefetchedOnlyWhenOlderThanTenMinutes() throws Exception {
        MainActivity main = startApp().get();
        PopularPostsFragment popular = openPopular(main);
        visit(121);
        visit(121);
        // A popular transaction nine minutes old is still fresh, so reopening keeps the cached
        // order with 111 first despite the new visits; at eleven minutes the list is fetched again
        // and 121 leads.
        saveTransaction(popular, 9);
        assertEquals(111L, (long) ids(openPopular(main).getPostListAdapter().getItems()).get(0));
        saveTransaction(popular, 11);
        assertEquals(121L, (long) ids(openPopular(main).getPostListAdapter().getItems()).get(0));
    }

    static void saveTransaction(PopularPostsFragment popular, int minutesAgo) throws InterruptedException {
        // The date lies minutesAgo before now; multiplying by 60000L keeps the product in long
        // arithmetic, e.g. 11 gives 660000 ms.
        DbTransaction saved = new DbTransaction("popular", new Date(System.currentTimeMillis() - minutesAgo * 60000L));
        // The insert goes through the DAO reached from the fragment's own view model and
        // repository.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> popular.getViewModel().getPopularPostRepository().getDbTransactionDao().insertTransaction(saved, c));
    }

    @Test
    public void adSlotsOfLatestAndPublisherPostsFlows() {
        List<Post> posts = new ArrayList<>();
        // Fifty posts with ids 0 to 49 from one publisher form a single static PagingData, so only
        // ad insertion differs between the two flows.
        for (long id = 0; id < 50; id++) posts.add(new Post(id, 1, "t", "e", "c", new Date(), new Date(), "l", null, null, new Publisher(1, "p", "u", "l")));
        Flow<PagingData<Post>> source = FlowKt.flowOf(PagingData.from(posts));
        // LatestPostsFlow places its first ad at index 2 and PagedPublishersPostsFlow at index 1;
        // both then have ads at 15, 31 and 47.
        assertEquals(List.of(2, 15, 31, 47), adPositions(new LatestPostsFlow(source)));
        assertEquals(List.of(1, 15, 31, 47), adPositions(new PagedPublishersPostsFlow(source)));
    }

    static List<Integer> adPositions(Flow<PagingData<ListItem>> flow) {
        // The lambda is the LifecycleOwner and reads the registry from the array, because the
        // registry is created only after the lambda exists; createUnsafe skips main-thread checks.
        LifecycleRegistry[] lifecycle = new LifecycleRegistry[1];
        lifecycle[0] = LifecycleRegistry.createUnsafe(() -> lifecycle[0]);
        // The RESUMED state lets submitData collect the submitted paging data.
        lifecycle[0].setCurrentState(Lifecycle.State.RESUMED);
        PostListAdapter adapter = new PostListAdapter(new PostClickListener() {
            public void openPostViewPager(int position, long id) { }
            public void bookmarkPost(long id) { }
            public void sharePost(long id) { }
        });
        // The flow is turned into LiveData observed forever, and each PagingData is submitted to
        // the adapter, whose snapshot then holds post items and ad items.
        FlowLiveDataConversions.asLiveData(flow).observeForever(data -> adapter.submitData(lifecycle[0], data));
        waitUntil(() -> adapter.getItemCount() > 0);
        List<Long> ids = ids(adapter.snapshot().getItems());
        List<Integer> ads = new ArrayList<>();
        // Ads map to -1 in ids, so their indexes are the ad positions.
        for (int i = 0; i < ids.size(); i++) if (ids.get(i) < 0) ads.add(i);
        return ads;
    }
}
