/*
 * String constants shared by card views: a no-tint colour string and fallback date text.
 */
package sg.com.selsadex.android.card.views

object Constants {
    const val NO_TINT_COLOR = "#00FFFFFF"
    const val DEFAULT_DATE = "Jan 01, 1970"
}
