/*
 * Contract for handling a subscribe deep link from an activity, with its analytics source.
 */
package sg.com.selsadex.appbt.views.webroute

import android.app.Activity
import android.net.Uri
import sg.com.selsadex.appbt.domains.AnalyticManager

interface DeepLinkForInApp {
    fun onSubscribeClicked(uri: Uri, subscribeFrom: AnalyticManager.FROM, activity: Activity)
}
