package sg.com.selsadex.platform.android.netrunner

import java.net.URI
import java.net.URISyntaxException

/**
 * Outcome of [isValidUrl]: only [Success] means the URL may be used.
 */
sealed class UrlValidationResult {
    object Success : UrlValidationResult()
    object Malformed : UrlValidationResult()
    object NotSecure : UrlValidationResult()
}

/**
 * A URL is valid when it has an http(s) scheme and a host; with [secureOnly] only https passes,
 * as an App Link needs.
 */
fun String.isValidUrl(secureOnly: Boolean): UrlValidationResult {
    val uri = try {
        URI(this)
    } catch (e: URISyntaxException) {
        return UrlValidationResult.Malformed
    }
    val scheme = uri.scheme?.lowercase()
    if (uri.host.isNullOrEmpty() || (scheme != "https" && scheme != "http")) return UrlValidationResult.Malformed
    if (secureOnly && scheme != "https") return UrlValidationResult.NotSecure
    return UrlValidationResult.Success
}
