/*
 * Tests the post pager, the single-post screen, bookmarks and the share and visit-source actions
 * through the running app. Most tests start at the Latest tab, open a post with openFromLatest and
 * then inspect views inside the ViewPager2 pages through page, which counts a holder only once its
 * title view exists. Effects on the server are read back over HTTP from the local API server with
 * serverData, so visit counts and tags in the assertions come from the server's own records. The
 * main field holds the activity across helpers, and openFromLatest starts the app only when a test
 * has not done so already.
 */
package com.dorravan.nyasanews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorravan.nyasanews.data.models.Post;
import com.dorravan.nyasanews.ui.bookmarks.BookmarksFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.data.model.Bookmark;
import app.publisher.adapter.RelatedPostsAdapter;
import app.ui.bookmarks.BookmarkMapObserver;
import app.ui.postlist.PostViewHolder;
import app.util.DateFormatter;

import newsapi.NewsApiServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PostTest extends AppTestBase {

    /**
     * Set by a test or lazily by openFromLatest; every view helper reads it, so one of those must
     * run first.
     */
    private MainActivity main;

    /** Opens the Latest tab's post at the given list position in the pager and returns that post. */
    private Post openFromLatest(int index) {
        if (main == null) main = startApp().get();
        // The wait needs more than index + 1 items, so the list reaches past the position that is
        // clicked.
        waitUntil(() -> latest() != null && latest().getAdapter().getItemCount() > index + 1);
        latest().scrollToPosition(index);
        // The wait accepts only a PostViewHolder, so index must be a post position; in the Latest
        // list the first ad sits at position 2, making 3 the first post after it.
        waitUntil(() -> latest().findViewHolderForAdapterPosition(index) instanceof PostViewHolder);
        PostViewHolder holder = (PostViewHolder) latest().findViewHolderForAdapterPosition(index);
        holder.itemView.performClick();
        waitUntil(() -> main.navController.getCurrentDestination().getId() == R.id.nav_post_view_pager && page(0) != null);
        // The post is looked up by the holder's postId in a map of the view model's posts, not by
        // list index, so ad slots in the list cannot shift which post is returned.
        return main.getViewModel().toPostMap(main.getViewModel().posts).get(holder.postId);
    }

    private RecyclerView latest() {
        // Returns whichever posts_list RecyclerView the activity shows now; the bookmarks test
        // uses it for the bookmarks list as well.
        return main.findViewById(R.id.posts_list);
    }

    private Menu menu() {
        return ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
    }

    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    /** The pager's page view at the given adapter index, once its post is shown. */
    private View page(int index) {
        // ViewPager2's first child is its inner RecyclerView; null is returned while the pager is
        // absent, the holder is not laid out or its view lacks the title view, so waitUntil can
        // poll this.
        ViewPager2 pager = main.findViewById(R.id.pagerPost);
        if (pager == null) return null;
        RecyclerView.ViewHolder vh = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(index);
        return vh == null || vh.itemView.findViewById(R.id.textPostTitleDetail) == null ? null : vh.itemView;
    }

    private static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    private static void assertShows(View root, Post post) {
        assertEquals(post.getTitle(), text(root, R.id.textPostTitleDetail));
        assertEquals(DateFormatter.format(post.getDate()), text(root, R.id.textTimeAgo));
        assertEquals(post.getPublisher().getName(), text(root, R.id.textPostPublisher));
        // The web view's last loaded data is Base64 text; flag 0 is Base64.DEFAULT, and the
        // decoded HTML must contain the post content.
        String html = new String(Base64.decode(shadowOf((WebView) root.findViewById(R.id.webViewPost)).getLastLoadData().data, 0));
        assertTrue(html, html.contains(post.getContent()));
    }

    /** The "data" list of a GET on the stand-in, by post id. */
    private static Map<Long, JsonObject> serverData(String path) {
        Map<Long, JsonObject> byPost = new HashMap<>();
        // per_page=100 fetches everything in one page; the posts path is keyed by id, while any
        // other path such as posts/popular is keyed by post_id.
        try (InputStreamReader in = new InputStreamReader(new URL("http://localhost:8089/" + path + "?per_page=100").openStream())) {
            for (JsonElement e : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("data"))
                byPost.put(e.getAsJsonObject().get(path.equals("posts") ? "id" : "post_id").getAsLong(), e.getAsJsonObject());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return byPost;
    }

    private static int visits(Map<Long, JsonObject> popular, long postId) {
        // A post missing from the popular list counts as zero visits, so a first visit compares as
        // 0 to 1.
        return popular.containsKey(postId) ? popular.get(postId).get("visits").getAsInt() : 0;
    }

    @Test
    public void postPagerShowsPostSwipesRecordsVisitAndListsRelated() {
        main = startApp().get();
        // Counts taken before opening let the wait below expect exactly one more visit, recorded
        // by the app when it shows the post.
        Map<Long, JsonObject> before = serverData("posts/popular");
        Post post = openFromLatest(0);
        View first = page(0);
        assertShows(first, post);
        waitUntil(() -> visits(serverData("posts/popular"), post.getId()) == visits(before, post.getId()) + 1);
        waitUntil(() -> list(first, R.id.recViewRelatedPosts).getAdapter().getItemCount() > 0);

        ((ViewPager2) main.findViewById(R.id.pagerPost)).setCurrentItem(1, false);
        waitUntil(() -> page(1) != null);
        // Page 1 must show the post that follows the opened one in the view model's list.
        assertShows(page(1), main.getViewModel().posts.get(main.getViewModel().posts.indexOf(post) + 1));
        // Each related post must differ from the opened post and share at least one tag with it,
        // checked against the server's records; the |= keeps sharesTag true once any tag matches.
        Map<Long, JsonObject> all = serverData("posts");
        for (Post related : ((RelatedPostsAdapter) list(first, R.id.recViewRelatedPosts).getAdapter()).posts) {
            boolean sharesTag = false;
            for (JsonElement tag : all.get(related.getId()).getAsJsonArray("tags")) sharesTag |= all.get(post.getId()).getAsJsonArray("tags").contains(tag);
            assertTrue(related.getId() != post.getId() && sharesTag);
        }
    }

    @Test
    public void pagerOpenedBelowTheAdSlotReachesTheLastPost() {
        // Index 3 is the first post after the ad at position 2, so the pager must still open on
        // the clicked post rather than one shifted by the ad.
        Post post = openFromLatest(3);
        List<Post> posts = main.getViewModel().posts;
        assertShows(page(0), post);
        ViewPager2 pager = main.findViewById(R.id.pagerPost);
        // The last pager page must show the last post in the view model's list, so the pager
        // covers every post.
        int last = pager.getAdapter().getItemCount() - 1;
        pager.setCurrentItem(last, false);
        waitUntil(() -> page(last) != null);
        assertShows(page(last), posts.get(posts.size() - 1));
    }

    @Test
    public void relatedPostsFallBackToThePublishersPostsInTheDatabase() throws Exception {
        // The default server is replaced with three posts: Alpha and Beta from publisher 1 with
        // tags 1 and 2, and Gamma from publisher 2 with tag 3, with Alpha newest and Gamma oldest.
        server.stop();
        String post = "{\"id\": %d, \"publisher\": %d, \"title\": \"%s\", \"content\": \"%<s text\", \"date\": \"2024-05-0%dT10:00:00\", \"categories\": [1], \"tags\": [%d]}";
        String data = "{\"publishers\": [{\"id\": 1, \"name\": \"One\", \"url\": \"https://one.example\", \"logo\": \"l1.png\"},"
                + " {\"id\": 2, \"name\": \"Two\", \"url\": \"https://two.example\", \"logo\": \"l2.png\"}],"
                + " \"categories\": [{\"id\": 1, \"category_name\": \"News\"}], \"tags\": [{\"id\": 1, \"name\": \"a\", \"slug\": \"a\"},"
                + " {\"id\": 2, \"name\": \"b\", \"slug\": \"b\"}, {\"id\": 3, \"name\": \"c\", \"slug\": \"c\"}], \"posts\": ["
                + String.format(post, 1, 1, "Alpha", 3, 1) + ", " + String.format(post, 2, 1, "Beta", 2, 2) + ", " + String.format(post, 3, 2, "Gamma", 1, 3) + "]}";
        server = NewsApiServer.start(8089, new ByteArrayInputStream(data.getBytes()));
        // Alpha is newest and so first in Latest; no other post shares its tag, so its related
        // list can only come from the same publisher's posts in the database, which yields Beta
        // alone and never Gamma.
        assertEquals("Alpha", openFromLatest(0).getTitle());
        RecyclerView related = list(page(0), R.id.recViewRelatedPosts);
        waitUntil(() -> related.getAdapter().getItemCount() > 0);
        assertEquals(List.of("Beta"), ((RelatedPostsAdapter) related.getAdapter()).posts.stream().map(Post::getTitle).collect(Collectors.toList()));
    }

    @Test
    public void singlePostOpensFromRelatedPostAndFourthGoesOnWithoutInterstitial() {
        openFromLatest(0);
        View root = page(0);
        // Opens four related posts in a row, each from the screen the previous hop opened; every
        // hop must reach the single-post screen and show its target.
        for (int opened = 0; opened < 4; opened++) {
            View from = root;
            waitUntil(() -> list(from, R.id.recViewRelatedPosts).getChildCount() > 0);
            RecyclerView related = list(from, R.id.recViewRelatedPosts);
            Post target = ((RelatedPostsAdapter) related.getAdapter()).posts.get(0);
            related.findViewHolderForAdapterPosition(0).itemView.performClick();
            waitUntil(() -> main.navController.getCurrentDestination().getId() == R.id.nav_post_single
                    && target.getTitle().equals(text(main.findViewById(android.R.id.content), R.id.textPostTitleDetail)));
            // After a hop the post is on the single-post screen, so the next related list is
            // looked up from the whole window.
            root = main.getWindow().getDecorView();
            assertShows(root, target);
        }
    }

    @Test
    public void bookmarkToggleFollowsInMenuAndBookmarksScreen() {
        openFromLatest(0);
        ((ViewPager2) main.findViewById(R.id.pagerPost)).setCurrentItem(1, false);
        waitUntil(() -> page(1) != null);
        Post post = main.getViewModel().posts.get(1);
        // Each bookmark action flips the icon: added, then border, then added again, so the post
        // ends bookmarked.
        for (int icon : new int[] {R.drawable.ic_baseline_bookmark_added_green_24, R.drawable.ic_baseline_bookmark_border_white_24,
                R.drawable.ic_baseline_bookmark_added_green_24}) {
            menu().performIdentifierAction(R.id.action_bookmark, 0);
            waitUntil(() -> shadowOf(menu().findItem(R.id.action_bookmark).getIcon()).getCreatedFromResId() == icon);
        }

        main.navController.navigate(R.id.nav_bookmarks);
        // The bookmarks screen also uses posts_list, so latest() finds its list, which must hold
        // one row, the post bookmarked above.
        waitUntil(() -> main.findViewById(R.id.noFoundInclude) != null && latest().getChildCount() == 1);
        assertEquals(post.getTitle(), text(latest().getChildAt(0), R.id.text_post_title));
        ImageView icon = latest().getChildAt(0).findViewById(R.id.imagePostBookmark);
        waitUntil(() -> icon.getDrawable() != null && shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_baseline_bookmark_added_red_24);
        BookmarksFragment bookmarks = (BookmarksFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        // Passing an empty bookmark map straight to the fragment's observer switches the row icon
        // to the border drawable without removing the row, and the empty-state view stays hidden.
        new BookmarkMapObserver<HashMap<Long, Bookmark>>(bookmarks).onChanged(new HashMap<>());
        waitUntil(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_baseline_bookmark_border_24);
        assertEquals(View.GONE, main.findViewById(R.id.noFoundInclude).getVisibility());
        // Clicking the row's bookmark icon removes the bookmark, so the list empties and the
        // empty-state view becomes visible.
        latest().getChildAt(0).findViewById(R.id.imagePostBookmark).performClick();
        waitUntil(() -> latest().getChildCount() == 0 && main.findViewById(R.id.noFoundInclude).getVisibility() == View.VISIBLE);
    }

    @Test
    public void shareAndVisitSourceSendIntents() {
        Post post = openFromLatest(0);
        // Share starts a chooser whose inner ACTION_SEND intent carries the title and link joined
        // by a space, a newline and a space.
        menu().performIdentifierAction(R.id.action_share, 0);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(post.getTitle() + " \n " + post.getLink(), send.getStringExtra(Intent.EXTRA_TEXT));

        // The visit-source button starts an ACTION_VIEW intent whose data is the post link.
        page(0).findViewById(R.id.btnVisitSource).performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(post.getLink(), String.valueOf(view.getData()));
    }
}
