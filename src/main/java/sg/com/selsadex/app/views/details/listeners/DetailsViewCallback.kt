/*
 * Forwards an exit press to the inherited listener, if one is set.
 */
package sg.com.selsadex.app.views.details.listeners

class DetailsViewCallback : BaseViewCallback() {
    fun exitPressed() {
        listener?.exitPressed()
    }
}
