/*
 * Holds a refresh callback and runs it synchronously each time refresh() is called.
 */
package sg.com.selsadex.app.views.compose

class SmartRefreshState(private val onRefresh: () -> Unit) {
    fun refresh() {
        onRefresh()
    }
}
