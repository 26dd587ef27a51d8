/*
 * Callbacks for a view's back and exit actions.
 */
package sg.com.selsadex.app.views.details.listeners

interface OnViewListener {
    fun backPressed()
    fun exitPressed()
}
