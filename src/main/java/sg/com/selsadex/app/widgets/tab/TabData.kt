/*
 * One tab's title, shown by CustomTab, and its view id.
 */
package sg.com.selsadex.app.widgets.tab

data class TabData(
    val title: String,
    val viewId: Int
)
