/*
 * Helpers for scaling pages to the screen, pulling emails, phone numbers and URLs out of free
 * text, and mapping download states to app statuses. Each extractor scans with a regex matcher and
 * normalises every match. It collects the matches into an insertion-ordered set, so values that
 * are equal after normalising appear once.
 */
package sg.com.selsadex.dalvovik.utils

import android.content.Context
import android.content.res.Configuration
import android.webkit.URLUtil
import androidx.core.util.PatternsCompat
import java.util.regex.Pattern
import kotlin.math.min
import sg.com.selsadex.download.domains.enums.STATE
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.platform.android.commonutil.stringmanipulation.singleLine

object Utils {

    const val INITIAL_DELAY = 1_000L
    const val FPS = 100L

    /**
     * Three word-bounded alternatives of digit groups, each allowing optional dash or space
     * separators between groups.
     */
    private val PHONE_NUMBER_PATTERN: Pattern = Pattern.compile(
            """
        \b[689][0-9]{3,4}[- ]?[0-9]{3,5}\b|
        \b[0-9]{4}[- ]?[0-9]{3,4}[- ]?[0-9]{3,5}\b|
        \b[689][0-9]{1}[- ]?[0-9]{2}[- ]?[0-9]{2}[- ]?[0-9]{2}\b
        """
                    .singleLine()
    )

    private const val PORTRAIT_SCALE = 0.8f
    private const val LANDSCAPE_SCALE = 0.5f

    /**
     * Fits a page into a fraction of the screen. Both screen dimensions are multiplied by the
     * orientation factor, and the smaller ratio wins so the page fits both ways. For a portrait
     * 1080x1920 screen and a 600x800 page: 864/600=1.44 and 1536/800=1.92, so the result is 1.44.
     */
    fun calculateScale(context: Context, pageWidth: Float, pageHeight: Float): Float {
        val customWidthScale = when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> LANDSCAPE_SCALE
            Configuration.ORIENTATION_PORTRAIT -> PORTRAIT_SCALE
            else -> 1f
        }
        val widthScale = (context.getResources().displayMetrics.widthPixels * customWidthScale) / pageWidth
        val heightScale = (context.getResources().displayMetrics.heightPixels * customWidthScale) / pageHeight

        return min(widthScale, heightScale)
    }

    fun extractEmail(text: String): List<String> {
        val m = PatternsCompat.EMAIL_ADDRESS.matcher(text)
        return mutableSetOf<String>().apply {
            while (m.find()) {
                // Whitespace is stripped before adding, so the set dedupes on the normalised form.
                add(m.group().replace("\\s".toRegex(), ""))
            }
        }.toList()
    }

    fun extractPhoneNumber(text: String): List<String> {
        val m = PHONE_NUMBER_PATTERN.matcher(text)
        return mutableSetOf<String>().apply {
            while (m.find()) {
                // Spaces and dashes are dropped, so "9123-4567" and "9123 4567" collapse into one
                // entry, "91234567".
                add(m.group().replace("\\s|-".toRegex(), ""))
            }
        }.toList()
    }

    fun extractURL(text: String): List<String> {
        // Email addresses are removed first so their domain parts are not also reported as URLs.
        val list = text.replace(PatternsCompat.EMAIL_ADDRESS.toRegex(), "")
        val m = PatternsCompat.WEB_URL.matcher(list)
        return mutableSetOf<String>().apply {
            while (m.find()) {
                // guessUrl adds a scheme when the match has none.
                var url: String = URLUtil.guessUrl(m.group())
                // Any character outside printable ASCII triggers cleaning, which keeps only runs
                // of URL-safe characters and joins them.
                if (url.contains(Regex("[^\\u0020-\\u007E]"))) {
                    url = getCleanedUrl(url)
                }
                // A bare-dot host is not a usable URL, so these two forms are skipped.
                if (url.equals("https://./") || url.equals("http://./")) {
                    continue
                } else {
                    add(url)
                }
            }
        }.toList()
    }

    fun getCleanedUrl(input: String): String {
        val regex = "[a-zA-Z0-9/&?=%:.$+!*'()_-]+".toRegex()
        return regex.findAll(input).joinToString("") { it.value }
    }
    fun isUsingNewGifAnimator() = true


    /**
     * Download-library states map onto the app's Status, and any other state falls back to IDLE.
     */
    fun toStatus(state: STATE) = when (state) {
        STATE.QUEUE -> Status.QUEUE
        STATE.DOWNLOADING -> Status.DOWNLOADING
        STATE.COMPLETED -> Status.COMPLETED
        STATE.FAILED -> Status.FAIL
        else -> Status.IDLE
    }
}
