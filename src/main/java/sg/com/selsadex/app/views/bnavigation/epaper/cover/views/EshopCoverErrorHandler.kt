/*
 * Cover error handler that answers a subscribe tap by opening the browser at the e-paper
 * subscription URL from Utils.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover.views

import android.content.Context
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.utils.UtmType

class EshopCoverErrorHandler : CoverErrorHandler() {
    override fun handleSubscribeClick(context: Context) {
        activityLauncher.launchBrowser(context, Utils.subscriptionUrl(UtmType.EPAPER))
    }
}
