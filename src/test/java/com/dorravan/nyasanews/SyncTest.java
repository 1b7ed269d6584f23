/*
 * Tests background post syncing. One case changes the settings screen and reads back the
 * WorkManager unique work named postDownload. The other builds PostDownloadWorker through the
 * app's worker factory and runs it against the local server while normal, stopped and extended.
 * The single-thread executor runs the worker's background work and the WorkSpec reads off the main
 * thread, and DAO reads go through runBlocking.
 */
package com.dorravan.nyasanews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.data.dao.PostDao;
import app.di.AppComponent;

import com.dorravan.nyasanews.utils.PostDownloadWorker;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import newsapi.NewsApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowNotificationManager;

public class SyncTest extends AppTestBase {

    private final ExecutorService background = Executors.newSingleThreadExecutor();

    /** WorkManager is a process-wide singleton bound to the first app that asks, so all scheduling cases share one test. */
    @Test
    public void settingsAndSyncScheduling() throws Exception {
        MainActivity main = startApp().get();
        main.getNavController().navigate(R.id.nav_settings);
        waitUntil(() -> screen(main) instanceof PreferenceFragmentCompat);
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) screen(main);
        assertEquals(3, settings.getPreferenceScreen().getPreferenceCount());
        ListPreference frequency = settings.findPreference("sync_frequency");
        String[] values = {"15_minutes", "30_minutes", "1_hour", "2_hours", "4_hours", "6_hours", "24_hours"};
        long[] minutes = {15, 30, 60, 120, 240, 360, 1440};
        // Each frequency value must reschedule the work with the matching interval, e.g. 2_hours
        // gives 120 minutes, 7,200,000 ms; the value is the failure message.
        for (int i = 0; i < values.length; i++) {
            frequency.setValue(values[i]);
            assertEquals(values[i], TimeUnit.MINUTES.toMillis(minutes[i]), workOf(main).intervalDuration);
        }
        // By default the work needs any connection; turning mobile_sync off must require an
        // unmetered one.
        assertEquals(NetworkType.CONNECTED, workOf(main).constraints.getRequiredNetworkType());
        ((SwitchPreferenceCompat) settings.findPreference("mobile_sync")).setChecked(false);
        assertEquals(NetworkType.UNMETERED, workOf(main).constraints.getRequiredNetworkType());
        ((SwitchPreferenceCompat) settings.findPreference("background_sync")).setChecked(false);
        // Turning background_sync off must leave every work under the unique name cancelled.
        for (WorkInfo info : WorkManagerImpl.getInstance(main).getWorkInfosForUniqueWork("postDownload").get()) {
            assertEquals(WorkInfo.State.CANCELLED, info.getState());
        }
    }

    @Test
    public void backgroundDownloadAndItsNotification() throws Exception {
        MainActivity main = startApp().get();
        SubApplication app = (SubApplication) main.getApplication();
        PostDao posts = ((AppComponent) app.generatedComponent()).getNyasaNewsDatabase().postDao();
        // Waits until the first load has stored a post; a download right after then succeeds
        // without any notification.
        waitUntil(() -> run(posts, 0) != null);
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals(ListenableWorker.Result.success(), download(app));
        assertEquals(0, notifications.size());

        server.stop();
        // With the server stopped the worker asks for a retry rather than failing.
        assertEquals(ListenableWorker.Result.retry(), download(app));
        server = NewsApiServer.start(8089, withNewPosts());
        assertEquals(ListenableWorker.Result.success(), download(app));
        // Of the added posts 141 is stored and 143 is not, and the first notification, on the
        // Nyasanews_Posts channel, carries POST_ID 142, the newer followed post.
        assertNotNull(run(posts, 141));
        assertNull(run(posts, 143));
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Nyasanews_Posts", notification.getChannelId());
        assertEquals(142L, shadowOf(notification.contentIntent).getSavedIntent().getLongExtra("POST_ID", 0));
    }

    private static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The stored WorkSpec of the first work under postDownload, asserting it is enqueued; the list
     * must not be empty. The DAO query runs on the background thread and get waits for it.
     */
    private WorkSpec workOf(Context context) throws Exception {
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork("postDownload").get();
        assertEquals(WorkInfo.State.ENQUEUED, infos.get(0).getState());
        String id = infos.get(0).getId().toString();
        return background.submit(() -> workManager.getWorkDatabase().workSpecDao().getWorkSpec(id)).get();
    }

    /**
     * Builds WorkerParameters by hand: random id, no input or tags, run attempt 0, the background
     * executor, the app's worker factory, and nulls for the progress and foreground updaters.
     * Creating the worker through that factory makes it as the app's WorkManager would.
     * startWork's future is polled until done.
     */
    private ListenableWorker.Result download(SubApplication app) throws Exception {
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, background, new WorkManagerTaskExecutor(background),
                app.getWorkManagerConfiguration().getWorkerFactory(), null, null);
        ListenableWorker worker = app.getWorkManagerConfiguration().getWorkerFactory().createWorker(app, PostDownloadWorker.class.getName(), params);
        ListenableFuture<ListenableWorker.Result> result = worker.startWork();
        waitUntil(result::isDone);
        return result.get();
    }

    /** The post held with this id, or the newest post held for id 0. */
    private static Object run(PostDao posts, long id) {
        // runBlocking declares InterruptedException, rethrown unchecked so callers, the wait
        // lambda included, need no throws clause.
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> id == 0 ? posts.getFirstPost(c) : posts.getPostById(id, c));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The sample data plus newer posts of two followed publishers (141, 142) and a newest one of the unfollowed Face Of Malawi (143). */
    private static InputStream withNewPosts() {
        JsonObject data = JsonParser.parseReader(new InputStreamReader(NewsApiServer.class.getResourceAsStream("/newsapi/sample.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray list = data.getAsJsonArray("posts");
        // Each row is id, publisher and date; every added post is in category 1 with no tags.
        String[][] added = {{"141", "1", "2024-06-01T08:00:00"}, {"142", "2", "2024-06-02T08:00:00"}, {"143", "3", "2024-06-03T08:00:00"}};
        for (String[] p : added) {
            list.add(JsonParser.parseString("{\"id\":" + p[0] + ",\"publisher\":" + p[1] + ",\"title\":\"Post " + p[0]
                    + "\",\"content\":\"New post\",\"date\":\"" + p[2] + "\",\"categories\":[1],\"tags\":[]}"));
        }
        return new ByteArrayInputStream(data.toString().getBytes(StandardCharsets.UTF_8));
    }
}
