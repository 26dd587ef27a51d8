/*
 * Forwards an exit press to the base callback's listener, doing nothing while none is set.
 */
package sg.com.selsadex.appbt.views.details.listeners

import sg.com.selsadex.app.views.details.listeners.BaseViewCallback

class DetailsViewCallback : BaseViewCallback() {
    fun exitPressed() {
        listener?.exitPressed()
    }
}
