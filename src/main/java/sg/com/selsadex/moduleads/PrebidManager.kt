/*
 * Sets the Prebid account id and a custom server host URL, starts the SDK with an init listener
 * and sets a 1000 ms timeout; it must run before the ad views call fetchDemand.
 */
package sg.com.selsadex.moduleads

import android.content.Context
import org.prebid.mobile.Host
import org.prebid.mobile.PrebidMobile
import sg.com.selsadex.moduleads.listener.PrebidInitListener

object PrebidManager {
    fun init(
        context: Context,
        accountId: String,
        host: String
    ) {
        PrebidMobile.setPrebidServerAccountId(accountId)
        PrebidMobile.setPrebidServerHost(Host.CUSTOM.apply { setHostUrl(host) })
        PrebidMobile.initializeSdk(context, PrebidInitListener())
        PrebidMobile.setTimeoutMillis(1000)
    }
}
