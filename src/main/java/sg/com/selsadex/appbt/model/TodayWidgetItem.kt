/*
 * Immutable holder of a title, link and image URL, all three required.
 */
package sg.com.selsadex.appbt.model

data class TodayWidgetItem(
        val title: String,
        val link: String,
        val imageUrl: String
)
