/*
 * Runs the app once in Robolectric and prints the toolbar title, the tab names joined by bars and
 * the title of each visible Home post.
 */
package com.dorravan.nyasanews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/** The launcher (not part of the suite): starts the app in Robolectric against the news API stand-in and prints Home. */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        MainActivity main = startApp().get();
        TabLayout tabs = main.findViewById(R.id.tabLayoutTitle);
        waitUntil(() -> latestList(main) != null && latestList(main).getChildCount() > 0);
        System.out.println("Toolbar: " + ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.append(i == 0 ? "" : " | ").append(tabs.getTabAt(i).getText());
        System.out.println("Tabs: " + titles);
        RecyclerView list = latestList(main);
        // Only rows attached to the list are printed, and rows without a post title view are
        // skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.text_post_title);
            if (title != null) System.out.println("Latest: " + title.getText());
        }
    }

    /**
     * The posts_list view only when it is a shown RecyclerView, else null, so the wait in start
     * holds until Home's list is on screen with rows.
     */
    private static RecyclerView latestList(MainActivity main) {
        View list = main.findViewById(R.id.posts_list);
        return list instanceof RecyclerView && ((ViewGroup) list).isShown() ? (RecyclerView) list : null;
    }
}
