package sg.com.selsadex.appbt.utils.deeplink

import android.content.Context

/**
 * Each handler shown here checks the URL first and returns false without launching when the URL is
 * not its own.
 */
interface DeepLinkType {
    /**
     * Launches a deeplink
     *
     * @param context - Context of the deeplink origin
     * @param url - Deeplink URL
     * @return true if the url is launched successfully, false otherwise
     */
    fun launchDeepLink(context: Context, url: String, from: String = ""): Boolean

    /**
     * Checks if the given deeplink can launch
     *
     * @param url - Deeplink URL
     * @return true if the url is known to the package, false otherwise
     */
    fun checkDeepLink(url: String): Boolean
}
