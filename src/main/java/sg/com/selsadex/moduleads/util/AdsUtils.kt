/*
 * Stateless helpers for ad setup: screen metrics, picking a preview value, parsing size strings,
 * and deciding from elapsed time whether a splash ad may show.
 */
package sg.com.selsadex.moduleads.util

import android.content.Context
import android.util.DisplayMetrics
import com.google.android.gms.ads.AdSize
import java.util.concurrent.TimeUnit

object AdsUtils {
    fun getDisplayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics

    fun getDfpPreview(
        textPreview: String?,
        defaultDfpPreview: String,
        isBetaBuild: Boolean
    ): String? = when {
        // Only beta builds fall back to the default when the text is null or empty; otherwise the
        // input, possibly null or empty, is returned unchanged.
        textPreview.isNullOrEmpty() && isBetaBuild -> defaultDfpPreview

        else -> textPreview
    }

    /**
     * An entry like "320x50" becomes AdSize(320, 50), and entries without an "x" are dropped, but
     * non-numeric parts throw NumberFormatException.
     */
    fun parseAdSize(sizes: List<String>): List<AdSize> = sizes.map { it.split("x") }
        .filter { it.size > 1 }
        .map { AdSize(it[0].toInt(), it[1].toInt()) }

    fun shouldShowSplash(
        splashEnabled: Boolean = true,
        skipBackoffTimeCheck: Boolean = false,
        currentTimeMillis: Long = 0L,
        lastShownTimeMillis: Long = 0L,
        backoffTimeMins: Int = 0
    ): Boolean {
        // Elapsed minutes are truncated, so 14m59s against a 15 minute backoff gives 14 and
        // returns false; with all defaults, 0 >= 0 returns true.
        val duration = currentTimeMillis - lastShownTimeMillis
        return splashEnabled &&
                (skipBackoffTimeCheck || (TimeUnit.MILLISECONDS.toMinutes(duration) >= backoffTimeMins))
    }
}
