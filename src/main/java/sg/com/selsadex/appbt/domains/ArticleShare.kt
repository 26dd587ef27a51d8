package sg.com.selsadex.appbt.domains

import android.content.Context
import android.content.Intent

/**
 * Shares a link through the system's share sheet, with the title as its subject when there is one.
 */
class ArticleShare {
    fun share(context: Context, url: String, title: String? = null) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            title?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
            putExtra(Intent.EXTRA_TEXT, url)
        }
        context.startActivity(
            Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
