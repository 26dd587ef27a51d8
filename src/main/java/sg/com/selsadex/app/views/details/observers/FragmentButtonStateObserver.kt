/*
 * Mirrors each ButtonActionStates value onto the share button, using the same mapping as the
 * bookmark observer: Disabled, Enabled and Checked each go to the matching ButtonViewStates
 * constant.
 */
package sg.com.selsadex.app.views.details.observers

import androidx.lifecycle.Observer
import sg.com.selsadex.app.views.details.ButtonActionStates
import sg.com.selsadex.appbt.views.details.ButtonViewStates
import sg.com.selsadex.app.views.details.ShareUpdateView

internal class FragmentButtonStateObserver(private val rootView: ShareUpdateView) :
    Observer<ButtonActionStates> {
    override fun onChanged(state: ButtonActionStates) {
        // Only the state's type matters here, and none of its fields are read.
        when (state) {
            is ButtonActionStates.Disabled -> {
                rootView.updateShareButton(ButtonViewStates.DISABLED)
            }
            is ButtonActionStates.Enabled -> {
                rootView.updateShareButton(ButtonViewStates.ENABLED)
            }
            is ButtonActionStates.Checked -> {
                rootView.updateShareButton(ButtonViewStates.CHECKED)
            }
        }
    }
}
