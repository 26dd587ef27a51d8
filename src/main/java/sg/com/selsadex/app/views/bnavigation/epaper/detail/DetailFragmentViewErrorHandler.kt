/*
 * Turns an error into a short no-network toast, but only when the device reports no network;
 * dispose does nothing.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail

import android.content.Context
import android.widget.Toast
import sg.com.selsadex.app.R
import sg.com.selsadex.app.utils.isNetworkAvailable

class DetailFragmentViewErrorHandler(
) {
    fun dispose() {
    }

    fun handle(context: Context, ex: Throwable) {
        // While online, errors are dropped silently, and the exception is never inspected.
        if (context.isNetworkAvailable()) return

        Toast.makeText(context, context.getString(R.string.error_no_network_msg), Toast.LENGTH_SHORT).show()
    }
}
