package sg.com.selsadex.appbt.domains

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import sg.com.selsadex.appbt.domains.listeners.GiftArticleShareCallback

/**
 * Shares a gift article's link through the system's share sheet; tells the callback when no app
 * can take it.
 */
class GiftArticleShare {
    fun share(context: Context, giftUrl: String, title: String?, callback: GiftArticleShareCallback) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            title?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
            putExtra(Intent.EXTRA_TEXT, giftUrl)
        }
        try {
            context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            callback.onShareFailed()
        }
    }
}
