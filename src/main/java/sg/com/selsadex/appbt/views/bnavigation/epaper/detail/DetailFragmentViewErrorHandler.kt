/*
 * Shows a short "no network" toast when an error arrives while the device is offline. Errors while
 * online produce no feedback.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail

import android.content.Context
import android.widget.Toast
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.utils.isNetworkAvailable

class DetailFragmentViewErrorHandler {

	@Suppress("UNUSED_PARAMETER")
	fun handle(context: Context, ex: Throwable) {
		if (!context.isNetworkAvailable()) {
			Toast.makeText(context, context.getString(R.string.error_no_network_msg),
				Toast.LENGTH_SHORT).show()
		}
	}

	fun dispose() {
	}
}
