/*
 * Turns one-shot actions from the detail view model into calls on the activity view: single taps,
 * zoom changes, a refreshed thumbnail page, and closing share mode.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.observers

import androidx.lifecycle.Observer
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailAction
import sg.com.selsadex.appbt.views.bnavigation.epaper.detail.DetailActivityView

class DetailActionObserver(private val rootView: DetailActivityView) : Observer<DetailAction> {

    override fun onChanged(action: DetailAction) {
        when (action) {
            is DetailAction.SinglePressed -> {
                rootView.singlePressed()
            }
            is DetailAction.Zoomed -> {
                // The isZoomed flag picks the ZOOM constant: true gives ZOOMED_IN and false gives
                // ZOOMED_OUT.
                when {
                    action.isZoomed -> rootView.toggleZoom(DetailActivityView.ZOOM.ZOOMED_IN)
                    else -> rootView.toggleZoom(DetailActivityView.ZOOM.ZOOMED_OUT)
                }
            }
            is DetailAction.LoadedThumbnail -> {
                rootView.refreshPage(action.pageData)
            }
            is DetailAction.ClosedShare -> {
                // Closing share puts the activity back into a new DefaultState.
                rootView.changeState(DetailActivityView.State.DefaultState())
            }
        }
    }

}
