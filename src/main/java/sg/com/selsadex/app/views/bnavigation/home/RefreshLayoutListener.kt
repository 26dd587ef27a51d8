/*
 * Callback for a component that asks its owner to hide a layout.
 */
package sg.com.selsadex.app.views.bnavigation.home

interface RefreshLayoutListener {
    fun hideLayout()
}
