/*
 * Shared extension helpers. The string helpers title-case words, compare numeric versions, take a
 * URL's file extension, and check a link's host against a remotely configured domain list. The
 * Android helpers check connectivity, avoid duplicate navigation, show centred toasts and make a
 * shimmer layout visible. The functions do not call each other. isAllowedDomain needs a
 * RemoteConfigProvider whose JSON under REMOTE_CONFIG_ALLOWED_LINK_SOURCES holds a
 * REMOTE_CONFIG_DOMAIN array. isNetworkAvailable picks its code path from
 * AndroidUtils.versionSDKInt.
 */
@file:JvmName("AndroidUtilsKt")

package sg.com.selsadex.app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

import com.facebook.shimmer.ShimmerFrameLayout
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider

/**
 * Only sets visibility to VISIBLE; nothing else on the layout is changed here.
 */
fun ShimmerFrameLayout.beginShimmer() {
    visibility = View.VISIBLE
}

fun String.capitalizeWords(separator: String = " ") =
    if (separator.isEmpty()) {
        this.lowercase().replaceFirstChar {
            it.titlecase()
        }
    } else {
        // Each piece is lowercased, title-cased and rejoined with the same separator, so "hELLO
        // wORLD" with " " gives "Hello World"; doubled separators leave empty pieces that pass
        // through unchanged.
        this.lowercase().split(separator).map { word ->
            word.replaceFirstChar { char ->
                char.titlecase()
            }
        }.joinToString(separator)
    }

/**
 * Compares dot-separated numeric versions part by part and returns 1, -1 or 0; a missing part
 * counts as 0, so "1.0" equals "1", and "1.10" beats "1.9" because 10 > 9.
 */
fun String.compareVersion(v2: String): Int {
    val v1 = this
    var i1 = 0
    var i2 = 0
    while (i1 < v1.length || i2 < v2.length) {
        var x = 0
        while (i1 < v1.length && v1[i1] != '.') {
            x = x * 10 + (v1[i1] - '0')
            i1++
        }
        var y = 0
        while (i2 < v2.length && v2[i2] != '.') {
            y = y * 10 + (v2[i2] - '0')
            i2++
        }
        if (x > y) return 1
        if (y > x) return -1
        // Steps past the dot; an index that runs beyond the length is treated as exhausted by the
        // loop conditions, so the shorter version keeps yielding 0.
        i1++
        i2++
    }
    return 0
}

fun String.getExtension(): String {
    // Lowercased and trimmed so callers can compare extensions regardless of case.
    return MimeTypeMap.getFileExtensionFromUrl(this).lowercase().trim()
}

fun String.isAllowedDomain(remoteConfigProvider: RemoteConfigProvider): Boolean {
    val data = remoteConfigProvider.getJsonValue(REMOTE_CONFIG_ALLOWED_LINK_SOURCES)
    if (data.has(REMOTE_CONFIG_DOMAIN)) {
        val domain = data.getJSONArray(REMOTE_CONFIG_DOMAIN)
        // Callers pass either a bare host or a whole link.
        val host = (Uri.parse(this).host ?: this).lowercase()
        repeat(domain.length()) {
            val domainName = domain.getString(it).lowercase()
            // Matches the exact host or any subdomain: host a.b.c matches entry b.c through the
            // ".b.c" suffix, while xb.c does not because the dot is required.
            if (host == domainName || host.endsWith(".$domainName")) {
                return true
            }
        }
    }
    // Reached when the config has no domain array or no entry matches.
    return false
}

/**
 * The suppression covers activeNetwork and getNetworkCapabilities, whose API-level guard goes
 * through AndroidUtils.versionSDKInt instead of Build.VERSION.SDK_INT directly.
 */
@SuppressLint("NewApi")
fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // For API 23 or above
    if (AndroidUtils.versionSDKInt >= Build.VERSION_CODES.M) {
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        // Only Wi-Fi and cellular transports count, so an active network on any other transport
        // reports false.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            else -> false
        }
    } else {
        // On older APIs a null active network info means offline.
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo?.isConnected ?: false
    }
}

/**
 * Extension method over [NavController] that restricts
 * repeated clicking from launching the same fragment.
 *
 * @param resId - id of the action or destination to be launched.
 *
 */
fun NavController.navigateSafe(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navExtras: Navigator.Extras? = null,
) {
    // Resolves resId as an action on the current destination first, then as an action on the
    // graph.
    val action =
        currentDestination?.getAction(resId) ?: graph.getAction(resId)
    // If no action exists, resId is looked up as a destination in the graph; the result is where
    // navigation would land.
    val destinationId = action?.destinationId ?: graph.findNode(resId)?.id
    // Skips navigation when resId resolves to nothing or to the destination already shown, so a
    // second tap after the first navigation does nothing.
    if (destinationId != null && currentDestination?.id != destinationId) {
        NavigationController.navigate(this, resId, args, navOptions, navExtras)
    }
}

/**
 * Shows a toast centred on screen, short unless isShort is false.
 */
fun Context.showToast(message: String, isShort :Boolean = true) {
    val duration = if (isShort) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
    val toast = Toast.makeText(this, message, duration)
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}
