package sg.com.selsadex.appbt.domains

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * Shares a link through the system's share sheet, with the title as its subject when there is one.
 */
class ArticleShare {
    fun share(context: Context, url: String, title: String? = null) {
        context.startActivity(chooser(url, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The same share sheet, started through [launcher] so that its callback hears when it closes. */
    fun shareWithResult(launcher: ActivityResultLauncher<Intent>, context: Context, url: String, title: String? = null) {
        launcher.launch(chooser(url, title))
    }

    private fun chooser(url: String, title: String?): Intent {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            title?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
            putExtra(Intent.EXTRA_TEXT, url)
        }
        return Intent.createChooser(send, title)
    }
}
