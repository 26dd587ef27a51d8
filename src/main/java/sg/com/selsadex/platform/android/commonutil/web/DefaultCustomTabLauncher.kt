/*
 * Builds a Custom Tabs intent from the caller's animation and share options and launches the URL.
 * If no activity can handle it, the launcher can retry with a plain ACTION_VIEW intent, and it
 * passes each caught failure to onException.
 */
package sg.com.selsadex.platform.android.commonutil.web

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent

class DefaultCustomTabLauncher : CustomTabLauncher {
  override fun launchCustomTab(
    context: Context,
    url: String,
    startAnimations: Pair<Int, Int>,
    exitAnimations: Pair<Int, Int>,
    showShare: Boolean,
    fallbackToDefaultBrowser: Boolean,
    onException: (Exception) -> Unit,
  ) {
    val customTabsIntent =
      CustomTabsIntent.Builder()
        .setStartAnimations(context, startAnimations.first, startAnimations.second)
        .setExitAnimations(context, exitAnimations.first, exitAnimations.second)
        .apply {
          // Sharing is only switched off here; when showShare is true the builder keeps its
          // default share state.
          if (!showShare) setShareState(CustomTabsIntent.SHARE_STATE_OFF)
        }
        .build()

    try {
      customTabsIntent.launchUrl(context, Uri.parse(url))
    } catch (e: SecurityException) {
      onException(e)
    } catch (e: ActivityNotFoundException) {
      // Only ActivityNotFoundException leads to the fallback; a SecurityException from the first
      // launch goes straight to onException without a retry.
      if (fallbackToDefaultBrowser) {
        // No custom tab provider available; open the URL in the default browser instead.
        try {
          // The fallback intent carries none of the animation or share options.
          val browserIntent = Intent().setAction(Intent.ACTION_VIEW).setData(Uri.parse(url))
          context.startActivity(browserIntent)
        } catch (e: SecurityException) {
          onException(e)
        } catch (e: ActivityNotFoundException) {
          onException(e)
        }
      } else {
        onException(e)
      }
    }
  }
}
