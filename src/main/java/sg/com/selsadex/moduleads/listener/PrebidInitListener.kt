/*
 * Logs the Prebid SDK initialisation outcome through Timber, as an error on failure or a debug
 * line on success.
 */
package sg.com.selsadex.moduleads.listener

import org.prebid.mobile.api.exceptions.InitError
import org.prebid.mobile.rendering.listeners.SdkInitializationListener
import timber.log.Timber

class PrebidInitListener : SdkInitializationListener {
    override fun onSdkFailedToInit(error: InitError?) {
        // Falls back to a fixed message when the error or its text is null.
        Timber.e(error?.error ?: "Init failed")
    }

    override fun onSdkInit() {
        Timber.d("Init successfully")
    }
}
