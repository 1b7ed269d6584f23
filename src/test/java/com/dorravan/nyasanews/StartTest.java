/*
 * Checks that the splash screen, with the server down, loads the categories already stored but
 * stops on a publisher error without opening another activity, and that once the server is back
 * the app reaches Home with those categories.
 */
package com.dorravan.nyasanews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.widget.Toolbar;

import app.di.AppComponent;
import app.resource.Resource;
import com.dorravan.nyasanews.data.models.Category;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppTestBase {

    @Test
    public void splashLoadsCategoriesAndPublishersThenOpensMain() throws Exception {
        server.stop();
        AppComponent component = (AppComponent) ((SubApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        // runBlocking calls the suspending DAO method from Java with the continuation c, so the
        // category is stored before the splash starts.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                component.getNyasaNewsDatabase().categoryDao().insertCategories(Collections.singletonList(new Category(1, "News")), c));
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        waitUntil(() -> splash.get().getViewModel().publishers.getValue() instanceof Resource.Error);
        assertNotNull(splash.get().categories);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        splash.pause().stop().destroy();

        startServer();
        MainActivity main = startApp().get();
        waitUntil(() -> main.getViewModel().getCategoriesMap().getValue() != null);
        // The stored category is keyed by its name, News, and keeps id 1.
        assertEquals(1, main.getViewModel().getCategoriesMap().getValue().get("News").getCategoryId());
        assertEquals("Home", String.valueOf(((Toolbar) main.findViewById(R.id.toolbar)).getTitle()));
    }
}
