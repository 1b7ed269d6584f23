/*
 * Covers the main activity's shell: the navigation drawer and its sources submenu, the no-internet
 * dialog driven by connectivity callbacks, and opening a single post from a POST_ID intent extra.
 * Each test starts the app through startApp, then drives Robolectric shadows of the menu, the
 * ConnectivityManager and the activity controller, pumping the main looper until each result
 * appears.
 */
package com.dorravan.nyasanews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.view.Menu;
import android.view.SubMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationView;

import app.di.AppComponent;
import com.dorravan.nyasanews.ui.postsingle.PostSingleFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;

public class MainScreenTest extends AppTestBase {

    private static String title(MainActivity main) {
        return String.valueOf(((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
    }

    /**
     * Reaches the generated dependency component so the test uses the same Room database the
     * activity reads.
     */
    private static AppComponent component() {
        return (AppComponent) ((SubApplication) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    private static NavDestination current(MainActivity main) {
        return main.navController.getCurrentDestination();
    }

    @Test
    public void drawer() throws Exception {
        MainActivity main = startApp().get();
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // The first six drawer items must appear in this order, and a seventh item holds the
        // sources submenu.
        int[] destinations = {R.id.nav_home, R.id.nav_popular_posts, R.id.nav_add_source, R.id.nav_bookmarks, R.id.nav_settings, R.id.nav_privacy};
        for (int i = 0; i < destinations.length; i++) assertEquals(destinations[i], menu.getItem(i).getItemId());
        assertEquals(7, menu.size());
        SubMenu sources = menu.getItem(6).getSubMenu();
        assertEquals("Sources", String.valueOf(menu.getItem(6).getTitle()));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < sources.size(); i++) names.add(String.valueOf(sources.getItem(i).getTitle()));
        // The seven names are those of the publishers followed after the first fetch, ids 1, 2, 4,
        // 5, 6, 7 and 8, in that order.
        assertEquals(Arrays.asList("Nyasa Times", "Malawi24", "The Nation Online", "Malawi Voice", "Times 360 Malawi",
                "Zodiak Online", "Malawi News Agency"), names);

        assertTrue(menu.performIdentifierAction(R.id.nav_bookmarks, 0));
        waitUntil(() -> current(main).getId() == R.id.nav_bookmarks);
        assertEquals("Bookmarks", title(main));

        // Source items use the publisher id as their menu item id, so action 2 opens publisher 2's
        // posts and passes 2 as the publisherId argument.
        assertTrue(menu.performIdentifierAction(2, 0));
        waitUntil(() -> current(main).getId() == R.id.nav_publisher_posts);
        assertEquals(2, main.navController.getCurrentBackStackEntry().getArguments().getInt("publisherId"));
        assertEquals("Malawi24", title(main));

        // Deleting the follow row for publisher 4 in the database is enough: the submenu drops its
        // third entry, and the id string, which ends in a trailing comma, no longer holds 4.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> component().getNyasaNewsDatabase().userPublisherDao().deleteByPublisherId(4, c));
        waitUntil(() -> sources.size() == 6);
        assertEquals("Malawi Voice", String.valueOf(sources.getItem(2).getTitle()));
        assertEquals("1,2,5,6,7,8,", main.getViewModel().getPublisherIdsString());
    }

    @Test
    public void noInternetDialog() {
        ActivityController<MainActivity> controller = startApp();
        MainActivity main = controller.get();
        // Robolectric keeps the registered network callbacks on the shadow, so calling onLost on
        // each of them simulates losing the network.
        ShadowConnectivityManager manager = shadowOf(main.getSystemService(ConnectivityManager.class));
        Network network = ShadowNetwork.newInstance(1);
        manager.getNetworkCallbacks().forEach(callback -> callback.onLost(network));
        waitUntil(() -> main.getNoInternetDialog().getDialog() != null && main.getNoInternetDialog().getDialog().isShowing());
        TextView text = main.getNoInternetDialog().requireView().findViewById(R.id.textViewDialogTitle);
        assertEquals("No internet connection", String.valueOf(text.getText()));
        // Clicking the close icon dismisses the dialog, after which its fragment is no longer
        // added.
        main.getNoInternetDialog().requireView().findViewById(R.id.imgViewDialogClose).performClick();
        waitUntil(() -> !main.getNoInternetDialog().isAdded());

        // Pausing and stopping must unregister the callback, and restarting and resuming must
        // register exactly one again.
        controller.pause().stop();
        assertTrue(manager.getNetworkCallbacks().isEmpty());
        controller.restart().resume();
        assertEquals(1, manager.getNetworkCallbacks().size());
        manager.getNetworkCallbacks().forEach(callback -> callback.onLost(network));
        waitUntil(() -> main.getNoInternetDialog().isAdded());
        // onAvailable dismisses the dialog on its own, and no fragment tagged TopModalDialog
        // remains.
        manager.getNetworkCallbacks().forEach(callback -> callback.onAvailable(network));
        waitUntil(() -> !main.getNoInternetDialog().isAdded());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("TopModalDialog"));
    }

    @Test
    public void openPostFromPostId() {
        ActivityController<MainActivity> first = startApp();
        // Waits until the first launch has stored at least one post, then reads the first row's id
        // and title before that activity is destroyed.
        SupportSQLiteDatabase db = component().getNyasaNewsDatabase().getOpenHelper().getReadableDatabase();
        waitUntil(() -> { try (Cursor c = db.query("SELECT id FROM posts")) { return c.moveToFirst(); } });
        Cursor stored = db.query("SELECT id, title FROM posts");
        stored.moveToFirst();
        first.pause().stop().destroy();

        // A fresh activity launched with this POST_ID must start on the single-post destination
        // and show the stored title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("POST_ID", stored.getLong(0));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        assertEquals(R.id.nav_post_single, current(main).getId());
        PostSingleFragment shown = (PostSingleFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        waitUntil(() -> shown.post != null);
        assertEquals(stored.getString(1), String.valueOf(shown.textPostTitle.getText()));

        // A new intent whose POST_ID is 0 must send the same activity back to the home destination
        // instead of opening a post.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("POST_ID", 0L));
        waitUntil(() -> current(main).getId() == R.id.nav_home);
    }
}
