/*
 * Rebuilds the activity's sources menu whenever the joined user-publisher list changes, and stores
 * the list on the activity's view model.
 */
package app.di.core

import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer
import app.data.model.UserPublisherAndPublisher
import com.dorravan.nyasanews.MainActivity
import com.dorravan.nyasanews.R

class UserPublishersObserver(val activity: MainActivity) : Observer<List<UserPublisherAndPublisher>> {
    override fun onChanged(t: List<UserPublisherAndPublisher>?) {
        // A null update is ignored, leaving the previous menu in place.
        val list = t ?: return
        activity.viewModel.allPublishers = list
        // The menu is cleared before items are added, so repeated updates do not duplicate
        // entries.
        activity.sourcesMenu.clear()
        list.forEachIndexed { index, item ->
            val id = item.publisher.publisherId
            // The publisher id becomes the menu item id and the list index sets its order. A click
            // opens that publisher's posts and closes the drawer.
            activity.sourcesMenu.add(0, id, index, item.publisher.name).setOnMenuItemClickListener {
                activity.navController.navigate(R.id.nav_publisher_posts, bundleOf("publisherId" to id))
                activity.drawerLayout.closeDrawer(GravityCompat.START)
                true
            }
        }
    }
}
