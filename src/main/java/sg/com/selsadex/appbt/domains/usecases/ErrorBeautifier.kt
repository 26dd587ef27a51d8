/*
 * Turns a raw error message into a localized string by substring match, returning the message
 * unchanged when nothing matches.
 */
package sg.com.selsadex.appbt.domains.usecases

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.utils.connectivity.ConnectivityHelper

class ErrorBeautifier : KoinComponent {
    val connectivityHelperLazy: Lazy<ConnectivityHelper> = inject()

    fun execute(context: Context, message: String): String {
        // Built on each call, so network availability is checked every time, even for messages
        // that lack the host-resolution key.
        val errorMessageMap = mapOf(
            "HTTP 403" to R.string.error_http403_msg,
            "HTTP 500" to R.string.error_http500_msg,
            "Unable to resolve host" to if (connectivityHelperLazy.value.isNetworkAvailable(context)) {
                R.string.error_unable_to_resolve_host_msg
            } else {
                R.string.error_no_network_msg
            },
            "malformed JSON" to R.string.error_unable_to_json_parse_msg
        )

        // The first entry in insertion order whose key occurs in the message wins, so "HTTP 403
        // Forbidden" yields the 403 string.
        return errorMessageMap.entries.firstOrNull { message.contains(it.key) }
            ?.let { context.getString(it.value) } ?: message
    }
}
