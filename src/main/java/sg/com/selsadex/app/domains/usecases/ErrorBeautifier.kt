/*
 * Replaces raw error text with a friendlier localized string when the message contains a known
 * fragment, and otherwise returns the message unchanged.
 */
package sg.com.selsadex.app.domains.usecases

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.R
import sg.com.selsadex.app.utils.connectivity.ConnectivityHelper

class ErrorBeautifier : KoinComponent {
    private val connectivityHelper: ConnectivityHelper by inject()

    fun execute(context: Context, message: String): String {
        // The map is built on each call so the host-resolution text reflects current connectivity.
        // mapOf keeps insertion order, so the first listed fragment found wins; for example, "HTTP
        // 500 Internal" maps to error_http500_msg.
        val errorBeautifyMap: Map<String, Int> = mapOf(
            "HTTP 403" to R.string.error_http403_msg,
            "HTTP 500" to R.string.error_http500_msg,
            "Unable to resolve host" to (
                if (connectivityHelper.isNetworkAvailable(context)) {
                        R.string.error_unable_to_resolve_host_msg
                    } else {
                        R.string.error_no_network_msg
                    }
                ),
            "malformed JSON" to R.string.error_unable_to_json_parse_msg
        )
        return errorBeautifyMap.entries.firstOrNull { entry ->
            message.contains(entry.key)
        }?.let {
            context.getString(it.value)
        } ?: message
    }
}
