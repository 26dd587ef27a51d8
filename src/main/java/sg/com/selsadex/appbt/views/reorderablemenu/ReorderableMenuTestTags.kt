/*
 * String tags for the menu screen's error, loading, menu and top bar elements.
 */
package sg.com.selsadex.appbt.views.reorderablemenu

object ReorderableMenuTestTags {
    val ERROR = "error"
    val LOADING = "loading"
    val MENU = "menu"
    val TOPBAR = "topbar"
}
