/*
 * A text entry with an optional title and body; every field has a default.
 */
package sg.com.selsadex.app.iap

data class DescriptionItem(
    val text: String = "",
    val title: String? = null,
    val body: String? = null
)
