/*
 * Pairs a tab's label with the id reported when it's clicked.
 */
package sg.com.selsadex.appbt.widgets.tab

data class TabData(
    val title: String,
    val viewId: Int
)
