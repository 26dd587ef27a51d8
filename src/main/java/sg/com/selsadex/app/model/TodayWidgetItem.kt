/*
 * Immutable title, link and image URL, compared field by field.
 */
package sg.com.selsadex.app.model

data class TodayWidgetItem(val title: String,
                           val link: String,
                           val imageUrl: String)
