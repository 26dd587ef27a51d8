/*
 * Contract for opening a URL in an auth tab, with an optional fallback to the default browser and
 * an exception callback.
 */
package sg.com.selsadex.platform.android.commonutil.web

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

interface AuthTabLauncher {
    fun launchAuthTab(
        context: Context,
        url: String,
        launcher: ActivityResultLauncher<Intent>,
        fallbackToDefaultBrowser: Boolean = true,
        onException: (Exception) -> Unit = {}
    )
}
