package sg.com.selsadex.app.views.details

import sg.com.selsadex.app.views.details.listeners.ShareClickListener
import sg.com.selsadex.appbt.views.details.ButtonViewStates

interface ShareUpdateView {

    /**
     * Update button view states
     * @param states - updated button view states
     */
    fun updateShareButton(states: ButtonViewStates) { }

    /**
     * Sets share button click listener
     */
    fun onSharePressed(listener: ShareClickListener) { }
}
