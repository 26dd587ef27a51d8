/*
 * Decides whether the device has a usable network connection. It picks the capability-based check
 * or the legacy NetworkInfo check according to the injected AndroidVersionProvider.
 */
package sg.com.selsadex.appbt.utils.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.utils.androidversionprovider.AndroidVersionProvider

class ConnectivityHelperImpl : KoinComponent, ConnectivityHelper {
    private val androidVersionProvider: AndroidVersionProvider by inject()

    override fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            ContextCompat.getSystemService(context, ConnectivityManager::class.java)

        // Without a ConnectivityManager no check is possible, so the result is false.
        if (connectivityManager == null) {
            return false
        }

        var result = false
        if (androidVersionProvider.isMarshmallowAndAbove()) {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            // Only Wi-Fi or cellular transport counts, so an active network with only other
            // transports, such as Ethernet, yields false.
            result = when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                else -> false
            }
        } else {
            // With no active NetworkInfo, result keeps its initial false.
            connectivityManager.activeNetworkInfo?.let { networkInfo ->
                @Suppress("DEPRECATION")
                result = networkInfo.isConnected
            }
        }

        return result
    }

}
