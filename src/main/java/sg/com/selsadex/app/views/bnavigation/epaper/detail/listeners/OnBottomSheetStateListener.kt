/*
 * Callbacks for when a bottom drawer is expanded or hidden.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners

interface OnBottomSheetStateListener {

    fun drawerExpanded()

    fun drawerHidden()
}
