/*
 * Opens a URL in a custom tab when, in an isZBPub build, it contains any path fragment listed
 * under path_pattern in the open_in_custom_tab remote-config JSON.
 */
package sg.com.selsadex.appbt.utils.deeplink

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.utils.BuildConfigProvider
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher

class CustomTabByPathPatternType(
    val activityLauncher: ActivityLauncher
) : DeepLinkType, KoinComponent {
    private val remoteConfigProvider: RemoteConfigProvider by inject()

    override fun checkDeepLink(url: String): Boolean {

        if (!BuildConfigProvider.isZBPub()) {
            return false
        }

        val json = remoteConfigProvider.getJsonValue("open_in_custom_tab")

        // A missing path_pattern key or an empty array means no URL matches.
        if (json.has("path_pattern")) {
            val jsonArray = json.getJSONArray("path_pattern")
            for (index in 0 until jsonArray.length()) {
                val path = jsonArray.getString(index)
                if (url.contains(path)) {
                    return true
                }
            }
        }

        return false
    }

    override fun launchDeepLink(context: Context, url: String, from: String): Boolean {
        if (checkDeepLink(url)) {
            activityLauncher.launchCustomTab(context, url)
            return true
        }
        return false
    }
}
