package sg.com.selsadex.platform.android.commonutil.web.testing

import android.content.Context

import org.jetbrains.annotations.TestOnly

import sg.com.selsadex.platform.android.commonutil.web.CustomTabLauncher

@TestOnly
class FakeCustomTabLauncher : CustomTabLauncher {
  /**
   * Null until the first launch; each call overwrites the previous value.
   */
  var launchedParams: LaunchParams? = null

  override fun launchCustomTab(
    context: Context,
    url: String,
    startAnimations: Pair<Int, Int>,
    exitAnimations: Pair<Int, Int>,
    showShare: Boolean,
    fallbackToDefaultBrowser: Boolean,
    onException: (Exception) -> Unit,
  ) {
    // context and onException are not recorded, and this fake never calls onException.
    launchedParams =
      LaunchParams(
        url,
        startAnimations,
        exitAnimations,
        showShare,
        fallbackToDefaultBrowser,
      )
  }

  /**
   * The defaults match the interface defaults, so LaunchParams(url) equals a call that left every
   * option at its default.
   */
  @TestOnly
  data class LaunchParams(
    val url: String,
    val startAnimations: Pair<Int, Int> = Pair(0, 0),
    val exitAnimations: Pair<Int, Int> = Pair(0, 0),
    val showShare: Boolean = true,
    val fallbackToDefaultBrowser: Boolean = true,
  )
}
