/*
 * Reports whether the device has a usable network by asking the system connectivity service. The
 * version provider is resolved lazily through Koin on first use, and its answer picks which query
 * is made.
 */
package sg.com.selsadex.app.utils.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import androidx.core.content.ContextCompat

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import sg.com.selsadex.app.utils.androidversionprovider.AndroidVersionProvider

class ConnectivityHelperImpl : KoinComponent, ConnectivityHelper {

    private val androidVersionProvider: AndroidVersionProvider by inject()

    @Suppress("DEPRECATION")
    override fun isNetworkAvailable(context: Context): Boolean {
        // A missing connectivity service yields false rather than an exception.
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            ?: return false

        // True selects the capabilities-based check; false falls back to the deprecated
        // NetworkInfo query, which the DEPRECATION suppression covers.
        if (androidVersionProvider.isMarshmallowAndAbove()) {
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                ?: return false
            // Only Wi-Fi or cellular transports count, so an active network on any other
            // transport, such as Ethernet, returns false.
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                else -> false
            }
        } else {
            return connectivityManager.activeNetworkInfo?.isConnected ?: false
        }
    }
}
