/*
 * Reports network availability to the result callback: true when a network appears and false when
 * one is lost. startMonitoring registers one callback with ConnectivityManager for any network,
 * and stopMonitoring unregisters it.
 */
package app.di.core.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest

class NetworkMonitor(val context: Context) {
    var result: ((Boolean) -> Unit)? = null
    private var callback: ConnectivityManager.NetworkCallback? = null

    private fun manager() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun startMonitoring() {
        // A second start call keeps the existing single registration.
        if (callback != null) return
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { result?.invoke(true) }
            override fun onLost(network: Network) { result?.invoke(false) }
        }
        callback = networkCallback
        manager().registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
    }

    fun stopMonitoring() {
        callback?.let { manager().unregisterNetworkCallback(it) }
        callback = null
    }
}
