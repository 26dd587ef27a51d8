/*
 * Sends URLs whose extension is "pdf" to ActivityLauncher.launchPDFUrlActivity and returns true,
 * and returns false for all other URLs.
 */
package sg.com.selsadex.appbt.utils.deeplink

import android.content.Context

import sg.com.selsadex.appbt.utils.getExtension
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher

class PDFExtensionInsideRunningType(
    val activityLauncher: ActivityLauncher
) : InsideRunningType {

    override fun launchDeepLink(context: Context, url: String, from: String): Boolean = if (checkDeepLink(url)) {
        activityLauncher.launchPDFUrlActivity(context, url)
        true
    } else {
        false
    }

    /**
     * This is an exact comparison with lowercase "pdf", so the value getExtension returns must
     * equal it.
     */
    override fun checkDeepLink(url: String): Boolean = url.getExtension() == "pdf"
}
