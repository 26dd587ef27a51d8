/*
 * Test double for AuthTabLauncher that opens nothing. Each launchAuthTab call only records its
 * url, launcher and fallback flag in launchedParams so tests can assert on them.
 */
package sg.com.selsadex.platform.android.commonutil.web.testing

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import org.jetbrains.annotations.TestOnly
import sg.com.selsadex.platform.android.commonutil.web.AuthTabLauncher

@TestOnly
class FakeDefaultAuthTabLauncher : AuthTabLauncher {
    data class LaunchParams constructor(
        val url: String,
        val launcher: ActivityResultLauncher<Intent>,
        val fallbackToDefaultBrowser: Boolean = true
    )

    var launchedParams: LaunchParams? = null
        private set

    override fun launchAuthTab(
        context: Context,
        url: String,
        launcher: ActivityResultLauncher<Intent>,
        fallbackToDefaultBrowser: Boolean,
        onException: (Exception) -> Unit
    ) {
        // Overwrites any earlier record, so only the latest call is kept. Context and onException
        // are ignored.
        launchedParams = LaunchParams(url, launcher, fallbackToDefaultBrowser)
    }
}
