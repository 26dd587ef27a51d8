/*
 * Contract for link handlers: test a URL, then launch it, reporting success.
 */
package sg.com.selsadex.app.utils.deeplink

import android.content.Context

interface DeepLinkType {
    fun checkDeepLink(url: String): Boolean
    fun launchDeepLink(context: Context, url: String, from: String = ""): Boolean
}
