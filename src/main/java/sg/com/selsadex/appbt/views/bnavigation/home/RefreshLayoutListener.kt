/*
 * Callback for a single request to hide a layout.
 */
package sg.com.selsadex.appbt.views.bnavigation.home

interface RefreshLayoutListener {
    fun hideLayout()
}
