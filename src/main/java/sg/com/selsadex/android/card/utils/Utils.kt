package sg.com.selsadex.android.card.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Toast
import androidx.compose.ui.graphics.Color
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.strategies.time.MinutesLabelStrategy
import sg.com.selsadex.android.card.views.components.GambitImageView
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Helpers of the card views: feed colours, video durations, the bookmark toast.
 */
object Utils {

    /** True when the feed's colour text parses, e.g. "#FF0000" or "red". */
    fun isValidColor(color: String?): Boolean {
        if (color.isNullOrEmpty()) return false
        return try {
            android.graphics.Color.parseColor(color)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    fun composeColor(color: String): Color = Color(android.graphics.Color.parseColor(color))

    /** A duration in milliseconds as m:ss, or h:mm:ss from an hour on; negative gives "". */
    fun getVideoDurationInFormat(durationMs: Long): String {
        if (durationMs < 0) return ""
        val hours = TimeUnit.MILLISECONDS.toHours(durationMs)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs) % 60
        return if (hours > 0) String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.ENGLISH, "%d:%02d", minutes, seconds)
    }

    fun getVideoDuration(durationMs: Int): String = getVideoDurationInFormat(durationMs.toLong())

    /** A read time in minutes as text, e.g. 3 gives "3 min". */
    fun getVideoDurationWithText(minutes: Int): String = String.format(Locale.ENGLISH, "%d min", minutes)

    /** A podcast's length in whole minutes with its label, e.g. "21 min". */
    fun getPodcastDurationWithText(context: Context, durationSeconds: Int): String =
        MinutesLabelStrategy(context).getFormattedTime(durationSeconds)

    fun isVideoPlayheadMoreThanFiveSeconds(playheadMs: Long): Boolean = playheadMs > 5000

    fun showBookmarkToast(context: Context, isBookmark: Boolean) {
        val message = if (isBookmark) R.string.bookmark_added else R.string.bookmark_remove
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Hides the image view when its image fails to load. */
    fun getRequestListener(imageView: GambitImageView): RequestListener<Drawable> =
        object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
            ): Boolean {
                imageView.visibility = View.GONE
                return false
            }

            override fun onResourceReady(
                resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
            ): Boolean {
                imageView.visibility = View.VISIBLE
                return false
            }
        }
}
