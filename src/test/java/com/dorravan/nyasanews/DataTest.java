/*
 * Exercises the data layer directly, without any screen: repositories built by hand over the app's
 * Room database and Retrofit instance, DAO queries, a MAC wrapper, the task scheduler's broadcast
 * and two string helpers. Each test runs against the local API server that AppTestBase starts on
 * port 8089 before it and stops after it. Asynchronous results are gathered by three helpers: run
 * blocks on a suspend call, value waits for a LiveData's first non-null value, and last records
 * every Resource a LiveData emits until one is no longer Loading, with success also asserting that
 * this final Resource is a Success. Failing APIs are simulated with dynamic proxies built by api.
 */
package com.dorravan.nyasanews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;

import app.api.CategoryApi;
import app.api.PopularPostApi;
import app.api.PostApi;
import app.api.PublisherApi;
import app.data.dao.BookmarkDao;
import app.data.model.Bookmark;
import app.data.repository.CategoryPostsRepository;
import app.data.repository.CategoryRepository;
import app.data.repository.PopularPostRepository;
import app.data.repository.PostRepository;
import app.data.repository.PublisherRepository;
import app.di.AppComponent;
import app.handlers.PrfMac;
import app.handlers.PseudoRandomFunction;
import app.resource.Resource;
import app.scheduler.GcmTaskScheduler;
import app.scheduler.RetrySettings;
import app.util.helpers.CommonUtils;

import com.dorravan.nyasanews.data.models.Category;
import com.dorravan.nyasanews.data.models.CategoryPost;
import com.dorravan.nyasanews.data.models.Post;
import com.dorravan.nyasanews.data.models.PopularPost;
import com.dorravan.nyasanews.data.models.PostsResponse;
import com.dorravan.nyasanews.data.models.UserPublisher;
import com.dorravan.nyasanews.data.room.NyasaNewsDatabase;
import com.google.android.gms.gcm.OneoffTask;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

public class DataTest extends AppTestBase {

    /**
     * The component and database come from the Robolectric application, so repositories built here
     * work on the app's own database instance for the current test.
     */
    private final AppComponent component = (AppComponent) ((SubApplication) RuntimeEnvironment.getApplication()).generatedComponent();
    private final NyasaNewsDatabase db = component.getNyasaNewsDatabase();

    @Test
    public void networkBoundResourceFetchesOnlyWhenNeededAndFallsBackToCachedRows() {
        CategoryRepository categories = new CategoryRepository(db.categoryDao(), component.getRetrofit().create(CategoryApi.class));
        PopularPostRepository popular = new PopularPostRepository(db.popularPostDao(), component.getRetrofit().create(PopularPostApi.class), db.transactionDao());
        // The first categories call has to fetch from the server, and the served data is expected
        // to hold five categories; the popular post count is kept to compare after the server goes
        // away.
        assertEquals(5, success(categories.getCategories()).size());
        int visited = success(popular.getPopularPosts(false)).size();
        assertTrue(visited > 0);
        // With the server stopped, the second categories call still succeeds with five rows, so it
        // is answered from the rows saved by the first call rather than by a new fetch.
        server.stop();
        assertEquals(5, success(categories.getCategories()).size());
        // Passing true forces popular posts to try the network; the call fails, yet the Error
        // still carries the rows cached by the earlier call, which is why its size equals visited.
        Resource<List<PopularPost>> refreshed = last(popular.getPopularPosts(true));
        assertTrue(refreshed instanceof Resource.Error);
        assertEquals(visited, refreshed.data.size());
    }

    @Test
    public void firstFetchedPublishersFollowTheFirstEightButFaceOfMalawi() {
        PublisherRepository publishers = new PublisherRepository(db.publisherDao(), component.getRetrofit().create(PublisherApi.class), db.userPublisherDao());
        // The first publisher fetch is expected to store follow rows for publishers 1 to 8 except
        // 3, giving the seven sorted ids below, while the others among the ten stay unfollowed.
        assertEquals(10, success(publishers.getPublishers()).size());
        List<UserPublisher> followed = run((s, c) -> db.userPublisherDao().getAllUserPublishers(c));
        assertEquals(Arrays.asList(1, 2, 4, 5, 6, 7, 8), followed.stream().map(UserPublisher::getPublisher_id).sorted().collect(Collectors.toList()));
    }

    @Test
    public void apiFailuresBecomeErrorResources() {
        String body = "{\"message\":\"Not found: GET /categories\"}";
        // A 404 Retrofit response must surface its raw error body as the Error message, so the
        // whole body string is compared.
        CategoryApi notFound = api(CategoryApi.class, Response.error(404, ResponseBody.create(body, MediaType.get("application/json"))));
        assertEquals(body, last(new CategoryRepository(db.categoryDao(), notFound).getCategories()).message);

        // An exception without a message checks that each repository turns a thrown call into an
        // Error instead of propagating it, even with no text to report.
        RuntimeException noMessage = new IllegalStateException();
        PostApi posts = api(PostApi.class, noMessage);
        PostRepository postRepository = new PostRepository(db.postDao(), db.categoryPostDao(), db.userPublisherDao(), posts, db);
        // The four LiveData results are settled through last and the two suspend calls through
        // run; all six, sharing the same throwing exception, must be Error resources.
        for (Resource<?> result : Arrays.<Resource<?>>asList(
                last(new CategoryRepository(db.categoryDao(), api(CategoryApi.class, noMessage)).getCategories()),
                last(new PopularPostRepository(db.popularPostDao(), api(PopularPostApi.class, noMessage), db.transactionDao()).getPopularPosts(true)),
                last(new PublisherRepository(db.publisherDao(), api(PublisherApi.class, noMessage), db.userPublisherDao()).getPublishers()),
                last(new CategoryPostsRepository(posts, db.categoryPostDao()).getCategoryPosts(true, "1", 1, List.of("1"))),
                run((s, c) -> postRepository.downloadPosts(c)),
                run((s, c) -> postRepository.getRelatedPosts(101L, 1, "1", c)))) {
            assertTrue(result instanceof Resource.Error);
        }
    }

    @Test
    public void daoQueriesFilterAndOrder() throws Exception {
        // Fetches page 1 with up to 40 posts through the app's post service, passing two empty
        // strings, then saves the posts together with their category links.
        PostsResponse response = run((s, c) -> component.getPostService().getPosts(1, 40, "", "", c));
        List<Post> all = response.getData();
        run((s, c) -> db.postDao().savePostsWithCategories(all, c));
        // A Refresh load with a null key, a load size of 40 and placeholders off reads the first
        // page; it must contain exactly the posts of publishers 1 and 4, in the same order as the
        // download.
        PagingSource.LoadResult.Page<Integer, Post> page = (PagingSource.LoadResult.Page<Integer, Post>) run((s, c) ->
                db.postDao().getPostsByPublisherIds(Arrays.asList(1, 4)).load(new PagingSource.LoadParams.Refresh<>(null, 40, false), c));
        assertEquals(ids(all.stream().filter(p -> p.getPublisherId() == 1 || p.getPublisherId() == 4)), ids(page.getData().stream()));

        // bookmarkOrUnBookmark toggles: the first call inserts and returns the added message, the
        // second call with the same bookmark removes it, after which findById returns null.
        BookmarkDao bookmarks = db.bookmarkDao();
        Bookmark bookmark = new Bookmark(0, all.get(3));
        assertEquals("Added to memory list", run((s, c) -> bookmarks.bookmarkOrUnBookmark(bookmark, c)));
        assertNotNull(run((s, c) -> bookmarks.findById(bookmark.post.getId(), c)));
        assertEquals("Removed from memory list", run((s, c) -> bookmarks.bookmarkOrUnBookmark(bookmark, c)));
        assertNull(run((s, c) -> bookmarks.findById(bookmark.post.getId(), c)));

        // Every downloaded post is stored as a CategoryPost under category 1; the query for
        // category 1, publishers "1" and "4" and a limit of 3 must return the first three such
        // posts that also carry category 1, in download order.
        List<CategoryPost> categoryPosts = all.stream().map(p -> new CategoryPost(0, p)).collect(Collectors.toList());
        run((s, c) -> db.categoryPostDao().insertCategoryPosts(categoryPosts, 1, c));
        List<CategoryPost> shown = value(db.categoryPostDao().observeCategoryPosts(1, Arrays.asList("1", "4"), 3));
        assertEquals(ids(all.stream().filter(p -> (p.getPublisherId() == 1 || p.getPublisherId() == 4)
                && p.getCategories().stream().anyMatch(cat -> cat.getCategoryId() == 1)).limit(3)),
                ids(shown.stream().map(CategoryPost::getPost)));

        // Reflection replaces the first shown post's categories with category 2 only; after
        // inserting it again under category 2, the category 1 query must no longer return it.
        Post moved = shown.get(0).getPost();
        Field categories = Post.class.getDeclaredField("categories");
        categories.setAccessible(true);
        categories.set(moved, List.of(new Category(2, "Politics")));
        run((s, c) -> db.categoryPostDao().insertCategoryPosts(List.of(new CategoryPost(0, moved)), 2, c));
        assertFalse(ids(value(db.categoryPostDao().observeCategoryPosts(1, Arrays.asList("1", "4"), 3)).stream().map(CategoryPost::getPost)).contains(moved.getId()));
    }

    @Test
    public void aeadWrapperRefusesTagsUnderTenBytes() throws Exception {
        // The pseudo-random function is HMAC-SHA256, whose 32-byte output is cut to the requested
        // length by Arrays.copyOf.
        PseudoRandomFunction hmac = (input, length) -> {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(new byte[32], "HmacSHA256"));
            return Arrays.copyOf(mac.doFinal(input), length);
        };
        // A tag length of 9 must be rejected at construction, while 10 is accepted and computeMac
        // returns exactly 10 bytes, so 10 is the smallest length allowed.
        assertThrows(InvalidAlgorithmParameterException.class, () -> new PrfMac(hmac, 9));
        assertEquals(10, new PrfMac(hmac, 10).computeMac("post".getBytes()).length);
    }

    @Test
    public void gcmSchedulerBroadcastsTheTaskAttributes() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        extras.putString("feed", "latest");
        // The arguments are positional; the assertions below read back the service, the tag, an
        // update flag set to true, a persisted flag set to false, the one reachability URI, the
        // retry settings, the extras and a window end of 60.
        OneoffTask task = new OneoffTask("app.SyncService", "sync", true, false, 1, Set.of(Uri.parse("https://news.example")), true, new RetrySettings(1), extras, 30, 60);
        // scheduleTask must report success, and Robolectric records the broadcast on the
        // application shadow, so the first recorded intent is this schedule request.
        assertTrue(new GcmTaskScheduler(app).scheduleTask(task));
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.google.android.gms.gcm.ACTION_SCHEDULE", sent.getAction());
        assertEquals("SCHEDULE_TASK", sent.getStringExtra("scheduler_action"));
        assertEquals("sync", sent.getStringExtra("tag"));
        assertEquals("app.SyncService", sent.getStringExtra("service"));
        // Each boolean is read with the opposite default, so a missing extra fails the check
        // instead of passing it.
        assertTrue(sent.getBooleanExtra("update_current", false));
        assertFalse(sent.getBooleanExtra("persisted", true));
        assertEquals(Arrays.asList("https://news.example"), sent.getStringArrayListExtra("reachabilityUris"));
        assertEquals(1, sent.getBundleExtra("retryStrategy").getInt("retry_policy"));
        assertEquals(60, sent.getLongExtra("window_end", 0));
        assertEquals("latest", sent.getBundleExtra("extras").getString("feed"));
    }

    @Test
    public void outlinedConcatenationsKeepEveryNumber() {
        // Both helpers must keep every int argument in place, so each result is compared in full.
        assertEquals("7 of 9", CommonUtils.concatIntStringInt(7, " of ", 9));
        assertEquals("1/2/3", CommonUtils.concatIntStringIntStringInt(1, "/", 2, "/", 3));
    }

    /**
     * Keeps stream order, so comparing two of these lists checks order as well as membership.
     */
    private static List<Long> ids(java.util.stream.Stream<Post> posts) {
        return posts.map(Post::getId).collect(Collectors.toList());
    }

    /** An API whose every call answers with the given response, or throws it when it is an exception. */
    @SuppressWarnings("unchecked")
    private static <T> T api(Class<T> type, Object answer) {
        // Every method call on the interface, whatever its name or arguments, returns answer
        // unchanged, or throws it when it is a RuntimeException; an exception of any other type
        // would be returned rather than thrown.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (answer instanceof RuntimeException) throw (RuntimeException) answer;
            return answer;
        });
    }

    /**
     * Runs a suspend block to completion on the current thread with an empty coroutine context;
     * the block's Continuation is passed straight into DAO or API suspend functions.
     * InterruptedException is rethrown unchecked so tests need no throws clause for it.
     */
    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The no-op observer makes the LiveData active so it starts loading; the main looper is then
     * pumped until a non-null value arrives. The observer is never removed.
     */
    private static <T> T value(LiveData<T> live) {
        live.observeForever(v -> { });
        waitUntil(() -> live.getValue() != null);
        return live.getValue();
    }

    /**
     * Every emission is recorded in order, and the wait ends only when the latest one is not
     * Loading, so the settled Success or Error is returned rather than an intermediate state.
     */
    private static <T> Resource<T> last(LiveData<Resource<T>> live) {
        List<Resource<T>> values = new ArrayList<>();
        live.observeForever(values::add);
        waitUntil(() -> !values.isEmpty() && !(values.get(values.size() - 1) instanceof Resource.Loading));
        return values.get(values.size() - 1);
    }

    private static <T> T success(LiveData<Resource<T>> live) {
        Resource<T> result = last(live);
        // String.valueOf turns a null message into "null", so a failed check always shows the
        // Error's text, if any.
        assertTrue(String.valueOf(result.message), result instanceof Resource.Success);
        return result.data;
    }
}
