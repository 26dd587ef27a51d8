/*
 * Handles "mailto:" deeplinks by passing the receiver, subject, body, CC and BCC read from the URL
 * to ActivityLauncher.launchEmailIntent. It returns true as soon as the prefix matches, whatever
 * the launch does.
 */
package sg.com.selsadex.appbt.utils.deeplink

import android.content.Context

import sg.com.selsadex.app.domains.getEmailBCC
import sg.com.selsadex.app.domains.getEmailBody
import sg.com.selsadex.app.domains.getEmailCC
import sg.com.selsadex.app.domains.getEmailId
import sg.com.selsadex.app.domains.getEmailSubject
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher

class EmailClientOutsideRunningType(
    val activityLauncher: ActivityLauncher
) : OutsideRunningType {

    override fun launchDeepLink(context: Context, url: String, from: String): Boolean = if (checkDeepLink(url)) {
        activityLauncher.launchEmailIntent(
            context,
            // Receiver Address
            url.getEmailId(),
            // Subject
            url.getEmailSubject(),
            // Body
            url.getEmailBody(),
            // CC
            url.getEmailCC(),
            // BCC
            url.getEmailBCC()
        )
        true
    } else {
        false
    }

    override fun checkDeepLink(url: String): Boolean = url.startsWith("mailto:")
}
