/*
 * Sets the toolbar title on every navigation change.
 */
package app.di.core

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.dorravan.nyasanews.MainActivity
import com.dorravan.nyasanews.R

class ToolbarTitleListener(val activity: MainActivity, val toolbar: Toolbar) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // On the publisher-posts screen the title is the name stored for the publisherId argument;
        // with no arguments or no stored name it falls back to the label, and a missing key reads
        // as 0.
        toolbar.title = if (destination.id == R.id.nav_publisher_posts)
            arguments?.let { activity.viewModel.publisherNames[it.getInt("publisherId")] } ?: destination.label
        else destination.label
    }
}
