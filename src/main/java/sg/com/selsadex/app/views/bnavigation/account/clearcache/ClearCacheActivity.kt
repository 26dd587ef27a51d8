/*
 * Hosts the clear-cache Compose screen in its own activity. ClearCacheScreenContent reports
 * whether clearing is running, and the activity uses that to decide whether back may close it.
 */
package sg.com.selsadex.app.views.bnavigation.account.clearcache

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.theme.AppTheme

/**
 * The account settings' clear-cache screen. Back is ignored while the caches are being cleared;
 * the screen closes once clearing has finished.
 */
class ClearCacheActivity : BaseActivity() {

    companion object {
        /**
         * The intent carries no extras; the screen needs nothing from its caller.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, ClearCacheActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // The progress flag starts hidden. remember keeps it across recompositions only,
                // so it is reset to false if the activity is recreated.
                val progressVisible = remember { mutableStateOf(false) }
                // onClearCache ignores its success flag and always closes the screen, while onBack
                // closes it only when clearing is not running.
                ClearCacheScreenContent(
                    context = this,
                    onClearCache = { finish() },
                    onBack = { clearing -> if (!clearing) finish() },
                    progressVisible = progressVisible
                )
            }
        }
    }
}
