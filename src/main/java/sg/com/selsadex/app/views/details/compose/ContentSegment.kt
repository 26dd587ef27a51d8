/*
 * Pairs an HTML string with an optional ad placeholder, which defaults to null.
 */
package sg.com.selsadex.app.views.details.compose

data class ContentSegment(
    val html: String,
    val adConfig: AdPlaceholder? = null,
)
