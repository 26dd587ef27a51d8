/*
 * Callbacks for back and exit presses, both without arguments.
 */
package sg.com.selsadex.appbt.views.details.listeners

interface OnViewListener {
    fun backPressed()
    fun exitPressed()
}
