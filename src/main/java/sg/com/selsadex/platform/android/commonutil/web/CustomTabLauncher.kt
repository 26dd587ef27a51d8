/*
 * Contract for opening a URL in a Custom Tab, where launch failures reach the caller through
 * onException rather than being thrown.
 */
package sg.com.selsadex.platform.android.commonutil.web

import android.content.Context

interface CustomTabLauncher {
  fun launchCustomTab(
    context: Context,
    url: String,
    startAnimations: Pair<Int, Int> = Pair(0, 0),
    exitAnimations: Pair<Int, Int> = Pair(0, 0),
    showShare: Boolean = true,
    fallbackToDefaultBrowser: Boolean = true,
    onException: (Exception) -> Unit = {},
  )
}
