/*
 * Robolectric tests drive the source list, a publisher's post list and search through
 * MainActivity's navController, against the inherited local news API server. open starts the app
 * once per test, navigates, and waits for the nav host's shown fragment to be of the asked type.
 * current, row and find then look up what the tests click or check. Tests that need a second page
 * of posts restart the server on port 8089 with the bundled sample data extended by
 * withOlderPostsOf. Every check on asynchronously loaded state goes through waitUntil rather than
 * asserting at once.
 */
package com.dorravan.nyasanews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.ListItem;
import app.search.ui.SearchRefreshListener;
import app.ui.addsource.SourceListAdapter;

import com.dorravan.nyasanews.ui.addsource.AddSourceFragment;
import com.dorravan.nyasanews.ui.publisher.PublisherPostsFragment;
import com.dorravan.nyasanews.ui.search.SearchFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newsapi.NewsApiServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SourcesTest extends AppTestBase {

    /**
     * Set by the first open call, or directly by a test that must start the app before stopping
     * the server; JUnit makes a new test instance per test, so it never carries over.
     */
    private MainActivity main;

    /**
     * Navigates to destination with args, then waits until the shown fragment is an instance of
     * type and returns it cast. A destination whose fragment is of another type never meets the
     * wait. The app is started only while main is null, so later calls in a test reuse one
     * activity and its back stack.
     */
    private <F extends Fragment> F open(int destination, Bundle args, Class<F> type) {
        if (main == null) main = startApp().get();
        main.navController.navigate(destination, args);
        waitUntil(() -> type.isInstance(current()));
        return type.cast(current());
    }

    /**
     * The nav host's shown fragment, taken as the primary navigation fragment of its child
     * manager. It can be null before a destination is set, which isInstance and instanceof treat
     * as no match.
     */
    private Fragment current() {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The query key is left out when query is null, so the publisher screen gets only publisherId;
     * the tests pass -1 when searching without a publisher.
     */
    private static Bundle args(String query, int publisherId) {
        Bundle b = new Bundle();
        if (query != null) b.putString("query", query);
        b.putInt("publisherId", publisherId);
        return b;
    }

    /**
     * Ids of the loaded post entries in list order, skipping other ListItem kinds. The snapshot's
     * item list leaves out placeholders, so its size grows page by page, which the size waits rely
     * on.
     */
    private static List<Long> postIds(PagingDataAdapter<ListItem, ?> adapter) {
        List<Long> ids = new ArrayList<>();
        for (ListItem item : adapter.snapshot().getItems()) if (item instanceof ListItem.PostItem) ids.add(((ListItem.PostItem) item).post.getId());
        return ids;
    }

    /**
     * The drawable resource the image was created from, as Robolectric records it; compared with
     * the star drawables to tell a followed source from an unfollowed one.
     */
    private int starOf(ImageView star) {
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    /**
     * Depth-first search for the first view with this id whose text equals text, or null. Any view
     * carrying the id is cast to TextView, and text must not be null.
     */
    private static View find(View v, int id, String text) {
        if (v.getId() == id && text.equals(String.valueOf(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), id, text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Looks only at rows attached to the list, so a source not yet bound or out of view gives
     * null; the waits use that to hold until the row is there.
     */
    private SourceListAdapter.SourceViewHolder row(RecyclerView list, int publisherId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            SourceListAdapter.SourceViewHolder h = (SourceListAdapter.SourceViewHolder) list.getChildViewHolder(list.getChildAt(i));
            if (h.publisherId == publisherId) return h;
        }
        return null;
    }

    @Test
    public void addSourceFollowUnfollow() {
        AddSourceFragment fragment = open(R.id.nav_add_source, null, AddSourceFragment.class);
        RecyclerView list = fragment.recyclerView;
        // The sample data has 10 sources: publisher 4 starts followed and 9 does not, and the
        // sources menu uses publisher ids as item ids.
        waitUntil(() -> list.getAdapter().getItemCount() == 10 && row(list, 9) != null && row(list, 4) != null);
        assertEquals(R.drawable.ic_baseline_star_red_24, starOf(row(list, 4).addButton));
        assertEquals(R.drawable.ic_baseline_star_border_24, starOf(row(list, 9).addButton));
        assertNull(main.sourcesMenu.findItem(9));

        assertEquals("The Maravi Post", String.valueOf(row(list, 9).nameView.getText()));

        // Following 9 must show the follow snackbar with a Read Now action, add item 9 to the
        // sources menu and turn its star red.
        row(list, 9).addButton.performClick();
        View decor = main.getWindow().getDecorView();
        // the snackbar is looked at before the wait, as each list update's animation moves the clock toward its timeout
        waitUntil(() -> find(decor, com.google.android.material.R.id.snackbar_text, main.getString(R.string.follow_source)) != null);
        View readNow = find(decor, com.google.android.material.R.id.snackbar_action, "Read Now");
        waitUntil(() -> main.sourcesMenu.findItem(9) != null && starOf(row(list, 9).addButton) == R.drawable.ic_baseline_star_red_24);
        readNow.performClick();
        waitUntil(() -> current() instanceof PublisherPostsFragment);
        assertEquals(9, current().getArguments().getInt("publisherId"));

        main.navController.navigateUp();
        // Back returns to the same fragment object but with a new view, so recyclerView now names
        // a fresh list; list is stale and later lookups use fragment.recyclerView.
        waitUntil(() -> current() == fragment && fragment.recyclerView != list && row(fragment.recyclerView, 9) != null);
        // A second click unfollows: the other snackbar text shows, item 9 leaves the menu and the
        // border star returns.
        row(fragment.recyclerView, 9).addButton.performClick();
        waitUntil(() -> find(decor, com.google.android.material.R.id.snackbar_text, main.getString(R.string.un_follow_source)) != null);
        waitUntil(() -> main.sourcesMenu.findItem(9) == null && starOf(row(fragment.recyclerView, 9).addButton) == R.drawable.ic_baseline_star_border_24);
    }

    @Test
    public void publisherPosts() throws Exception {
        // Publisher 4 gets 31 extra posts, 35 in all; the first load stops at 30 and the rest
        // comes with the next page.
        server.stop();
        server = NewsApiServer.start(8089, withOlderPostsOf(4, 31));
        AddSourceFragment sources = open(R.id.nav_add_source, null, AddSourceFragment.class);
        waitUntil(() -> row(sources.recyclerView, 4) != null);
        row(sources.recyclerView, 4).itemView.performClick();
        waitUntil(() -> current() instanceof PublisherPostsFragment);
        PublisherPostsFragment fragment = (PublisherPostsFragment) current();
        waitUntil(() -> postIds(fragment.postsAdapter).size() == 30);
        RecyclerView list = fragment.getView().findViewById(R.id.posts_list);
        // Scrolling to the last row triggers the next page, taking the count from 30 to 35.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> postIds(fragment.postsAdapter).size() == 35);
        // The four sample posts of publisher 4 come first, then the added ones from 1000 on, since
        // each added index is older; 1030, the oldest, ends the list at index 34.
        assertEquals(Arrays.asList(132L, 122L, 112L, 102L, 1000L), postIds(fragment.postsAdapter).subList(0, 5));
        assertEquals(1030L, (long) postIds(fragment.postsAdapter).get(34));
        // Post 1030 arrived with the second page, so sharing must find posts loaded after the
        // first; the text is the title, a line break and the post's link.
        assertEquals("Old post \n https://mwnation.example/?p=1030", sharedText(() -> fragment.sharePost(1030L)));
        assertEquals("The Nation Online", String.valueOf(fragment.tabLayout.getTabAt(0).getText()));
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals("The Nation Online", String.valueOf(toolbar.getTitle()));
        // The green star marks publisher 4 as followed; the menu action toggles following,
        // removing then restoring its sources menu entry, with the white outline star in between.
        assertEquals(R.drawable.ic_baseline_star_green_24, shadowOf(toolbar.getMenu().findItem(R.id.action_add_source).getIcon()).getCreatedFromResId());
        shadowOf(main).clickMenuItem(R.id.action_add_source);
        waitUntil(() -> main.sourcesMenu.findItem(4) == null && shadowOf(toolbar.getMenu().findItem(R.id.action_add_source).getIcon())
                .getCreatedFromResId() == R.drawable.ic_baseline_star_outline_white_24);
        shadowOf(main).clickMenuItem(R.id.action_add_source);
        waitUntil(() -> main.sourcesMenu.findItem(4) != null && shadowOf(toolbar.getMenu().findItem(R.id.action_add_source).getIcon())
                .getCreatedFromResId() == R.drawable.ic_baseline_star_green_24);
    }

    @Test
    public void searchResultsAndEmptyView() {
        // A search across all publishers for a word in the sample data gives these four posts in
        // this order, with the empty view hidden.
        SearchFragment fragment = open(R.id.searchFragment, args("Blantyre", -1), SearchFragment.class);
        waitUntil(() -> !postIds(fragment.postAdapter).isEmpty());
        assertEquals(Arrays.asList(110L, 131L, 120L, 123L), postIds(fragment.postAdapter));
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.noFoundInclude).getVisibility());

        // Submitting from the toolbar opens a new SearchFragment instead of reloading this one;
        // once its view exists, a query with no match must show the no result text.
        submit("zebra");
        waitUntil(() -> current() != fragment && current().getView() != null);
        View empty = current().getView().findViewById(R.id.noFoundInclude);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.no_result), String.valueOf(((TextView) empty.findViewById(R.id.textNoPostsTitle)).getText()));
    }

    @Test
    public void searchResultsOfLaterPagesCanBeShared() throws Exception {
        server.stop();
        server = NewsApiServer.start(8089, withOlderPostsOf(4, 31));
        // Only the 31 added posts hold this word, so all must load, past the first 30, before 1030
        // is shared.
        SearchFragment fragment = open(R.id.searchFragment, args("Archive", -1), SearchFragment.class);
        waitUntil(() -> postIds(fragment.postAdapter).size() == 31);
        assertEquals("Old post \n https://mwnation.example/?p=1030", sharedText(() -> fragment.sharePost(1030L)));
    }

    /** Shares until the chooser starts (the fragment takes in its loaded posts after the list), and returns the shared text. */
    private static String sharedText(Runnable share) {
        // share.run may be called several times until a chooser starts; peek leaves the started
        // intent queued for the read below.
        waitUntil(() -> {
            share.run();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        // getNext takes the intent off the queue; the chooser wraps the share intent in
        // EXTRA_INTENT, whose EXTRA_TEXT is returned.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void searchFromPublisherStaysWithinIt() {
        // A search submitted from publisher 10's screen must return only its match, 104, though
        // Blantyre matches other posts across all publishers.
        open(R.id.nav_publisher_posts, args(null, 10), PublisherPostsFragment.class);
        submit("Blantyre");
        waitUntil(() -> current() instanceof SearchFragment);
        SearchFragment search = (SearchFragment) current();
        waitUntil(() -> !postIds(search.postAdapter).isEmpty());
        assertEquals(Arrays.asList(104L), postIds(search.postAdapter));
    }

    @Test
    public void failedSearchIsNoEmptyResultAndRefreshRetries() throws Exception {
        // The app starts while the server is up, and open reuses it, so only the search meets the
        // stopped server.
        main = startApp().get();
        server.stop();
        SearchFragment fragment = open(R.id.searchFragment, args("Flames", -1), SearchFragment.class);
        View view = fragment.getView();
        // Once the progress bar hides, a failed load must not show the no result view.
        waitUntil(() -> view.findViewById(R.id.progressBarSearch).getVisibility() == View.GONE);
        assertEquals(View.GONE, view.findViewById(R.id.noFoundInclude).getVisibility());

        startServer();
        // The refresh listener is called directly, as a pull to refresh would, and reloads the
        // query from the restarted server, giving three posts.
        new SearchRefreshListener(fragment).onRefresh();
        waitUntil(() -> postIds(fragment.postAdapter).size() == 3);
        assertEquals(Arrays.asList(116L, 140L, 102L), postIds(fragment.postAdapter));
    }

    private void submit(String query) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The search item may not be in the toolbar menu right after navigation, so it is waited
        // for; setQuery with true also submits.
        waitUntil(() -> toolbar.getMenu().findItem(R.id.action_search) != null);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, true);
    }

    /**
     * Reads the bundled sample.json through NewsApiServer's class, appends count posts of
     * publisher with ids from 1000, title Old post and content Archive, and returns the JSON as a
     * stream for NewsApiServer.start.
     */
    private static InputStream withOlderPostsOf(int publisher, int count) {
        JsonObject data = JsonParser.parseReader(new InputStreamReader(NewsApiServer.class.getResourceAsStream("/newsapi/sample.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // Each index is an hour older, wrapping to the day before after 24, so index 30 is 30
        // hours older than index 0; the day number stays valid only for count up to 720.
        for (int i = 0; i < count; i++) data.getAsJsonArray("posts").add(JsonParser.parseString("{\"id\":" + (1000 + i) + ",\"publisher\":" + publisher
                + ",\"title\":\"Old post\",\"content\":\"Archive\",\"date\":\"2024-04-" + String.format("%02d", 30 - i / 24) + "T" + String.format("%02d", 23 - i % 24) + ":00:00\"}"));
        return new ByteArrayInputStream(data.toString().getBytes(StandardCharsets.UTF_8));
    }
}
