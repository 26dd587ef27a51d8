/*
 * Holds an optional OnViewListener and forwards backPressed to it; with no listener set, nothing
 * happens.
 */
package sg.com.selsadex.app.views.details.listeners

abstract class BaseViewCallback {
    var listener: OnViewListener? = null

    fun backPressed() {
        listener?.backPressed()
    }

    fun setViewListener(listener: OnViewListener) {
        this.listener = listener
    }
}
