/*
 * Tag strings that let Compose tests find the menu, loading, error and top bar views.
 */
package sg.com.selsadex.app.views.reorderablemenu

object ReorderableMenuTestTags {
    val TOPBAR: String get() = "topbar"
    val MENU: String get() = "menu"
    val LOADING: String get() = "loading"
    val ERROR: String get() = "error"
}
