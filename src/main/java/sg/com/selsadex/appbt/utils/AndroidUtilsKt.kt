/*
 * Standalone extension helpers for strings, a host allowlist read from remote config,
 * connectivity, guarded navigation and toasts. They share no state; each reads only its receiver,
 * its arguments and the platform services it calls. The file-level JvmName makes Java callers
 * reach them as static methods of AndroidUtilsKt.
 */
@file:JvmName("AndroidUtilsKt")

package sg.com.selsadex.appbt.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

import com.facebook.shimmer.ShimmerFrameLayout

import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider

/**
 * This only sets visibility to VISIBLE; no shimmer animation method is called here.
 */
fun ShimmerFrameLayout.beginShimmer() {
    this.visibility = View.VISIBLE
}

/**
 *  Capitalized words based on delimiter
 *  @param separator = " " , Default
 */
fun String.capitalizeWords(separator: String = " "): String {
    // If the separator is an empty string, capitalize only the first letter of the string
    if(separator.isEmpty()){
        // The whole string is lowercased and only index 0 is titlecased, so "hELLO wORLD" becomes
        // "Hello world".
        var text = this.lowercase()
        if(text.isNotEmpty()){
            text = (text[0].titlecase() + text.substring(1))
        }
        return text
    }

    // An empty piece from repeated separators stays empty, so joinToString restores the original
    // spacing: "a  b" gives "A  B".
    return lowercase().split(separator).map { word ->
        if (word.isNotEmpty()) word[0].titlecase() + word.substring(1) else word
    }.joinToString(separator)
}

/**
 * Compares dot-separated numeric segments from left to right and returns 1, -1 or 0. A missing
 * segment counts as 0, so "1.2" equals "1.2.0", and "1.10" is greater than "1.9" because 10 > 9.
 */
fun String.compareVersion(v2: String): Int {
    var i = 0
    var j = 0
    while (i < this.length || j < v2.length) {
        var i1 = 0
        while (i < this.length && this[i] != '.') {
            i1 = i1 * 10 + (this[i] - '0')
            i++
        }
        var j1 = 0
        while (j < v2.length && v2[j] != '.') {
            j1 = j1 * 10 + (v2[j] - '0')
            j++
        }
        if (i1 > j1) {
            return 1
        }
        if (j1 > i1) {
            return -1
        }
        // Steps past the dot; once one side has run out, its index simply grows past its length
        // and its segments keep reading as 0.
        i++
        j++
    }
    return 0
}

fun String.getExtension(): String {
    // The result is lowercased and trimmed, so "file.PDF" gives "pdf".
    return MimeTypeMap.getFileExtensionFromUrl(this).lowercase().trim()
}

/**
 * Returns true only when the config has a domains array and the host equals an entry or is a
 * subdomain of one. Matching ignores case and a trailing dot. With the entry "example.com", the
 * host "news.example.com" matches, but "badexample.com" does not, because the suffix must start
 * with a dot.
 */
fun String.isAllowedDomain(remoteConfigProvider: RemoteConfigProvider): Boolean {
    val allowedSourcesConfig = remoteConfigProvider.getJsonValue("allowed_link_sources")

    if (allowedSourcesConfig.has("domains")) {
        val host = Uri.parse(this.trim()).host?.lowercase()?.trimEnd('.')
        // A relative link or any string with no parsable host is rejected.
        if (host.isNullOrEmpty()) {
            return false
        }
        val domains = allowedSourcesConfig.getJSONArray("domains")

        for (i in 0 until domains.length()) {
            val domain = domains.getString(i).trim().lowercase().trimEnd('.')
            if (domain.isNotEmpty() && (host == domain || host.endsWith(".$domain"))) {
                return true
            }
        }
    }

    return false
}

/**
 * The SDK check goes through AndroidUtils.versionSDKInt, which lint does not recognise as a
 * version guard, hence the suppression.
 */
@SuppressLint("NewApi")
fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Only Wi-Fi and cellular count as available; an active network on another transport, such as
    // Ethernet, gives false.
    return if (AndroidUtils.versionSDKInt >= Build.VERSION_CODES.M) {
        val network = connectivityManager.activeNetwork ?: return false
        val actNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false
        when {
            actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            else -> false
        }
    } else {
        // Below API 23 this falls back to NetworkInfo, and a missing active network gives false.
        connectivityManager.activeNetworkInfo?.isConnected ?: return false
    }
}

fun NavController.navigateSafe(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navExtras: Navigator.Extras? = null
) {
    // The action is looked up on the current destination first, then on the graph. If neither has
    // it, the call does nothing instead of letting navigate throw.
    val action = currentDestination?.getAction(resId) ?: graph.getAction(resId)
    if (action != null) {
        // Navigation is skipped when the app is already at the action's target, so a double tap
        // does not push the same screen twice.
        if (currentDestination?.id != action.destinationId) {
            navigate(resId, args, navOptions, navExtras)
        }
    }
}

fun Context.showCustomToast(customView : View) {
    // Uses applicationContext so the toast holds no reference to the receiver Context.
    Toast(applicationContext).apply {
        duration = Toast.LENGTH_SHORT
        view = customView

        show()
    }
}

fun Context.showToast(message: String, isShort: Boolean = true) {
    // The toast is centered on screen; passing false for isShort selects LENGTH_LONG.
    val toast = Toast.makeText(this,message, if(isShort) Toast.LENGTH_SHORT else Toast.LENGTH_LONG)
    toast.setGravity(Gravity.CENTER,0,0)
    toast.show()
}

fun Context.showCustomToast(
    title: String = "",
    message: String,
    gravity: Int = Gravity.BOTTOM,
    xOffset: Int = 0,
    yOffset: Int = 0
) {
    val inflater = LayoutInflater.from(applicationContext)
    // With a null parent, the root's XML layout params are not applied; the view is only handed to
    // the Toast.
    val layout: View = inflater.inflate(R.layout.layout_custom_toast, null)
    // An empty title leaves the title view as the layout defines it.
    if (title.isNotEmpty()) {
        val txtTitle: TextView = layout.findViewById(R.id.toastTitle)
        txtTitle.visibility = View.VISIBLE
        txtTitle.text = title
    }
    val txtMessage: TextView = layout.findViewById(R.id.toastMessage)
    txtMessage.text = message
    Toast(applicationContext).apply {
        // Unlike the View overload above, this toast is always long and is placed by the given
        // gravity and offsets, at the bottom by default.
        duration = Toast.LENGTH_LONG
        view = layout
        setGravity(gravity, xOffset, yOffset)

        show()
    }
}
