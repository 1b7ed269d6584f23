/*
 * Reacts to connectivity changes on the UI thread. It shows the no-internet dialog when offline
 * and dismisses it when back online.
 */
package app.di.core

import com.dorravan.nyasanews.MainActivity

class NetworkResultCallback(val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(connected: Boolean) = activity.runOnUiThread {
        val dialog = activity.noInternetDialog
        // Checking isAdded stops repeated offline signals from showing the dialog twice and stops
        // online signals from dismissing a dialog that is not shown.
        if (!connected && !dialog.isAdded) dialog.showNow(activity.supportFragmentManager, "TopModalDialog")
        else if (connected && dialog.isAdded) dialog.dismiss()
    }
}
