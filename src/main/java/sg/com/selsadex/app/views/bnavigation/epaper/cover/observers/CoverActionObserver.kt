/*
 * Turns each CoverAction it observes into CoverView state changes, and for some actions also calls
 * back into CoverViewModel or opens the detail screen. Master-zip progress first puts the view
 * into LoadingResource. Success, failure and the subscribe case each return it to LoadedResource
 * before doing anything else. Delete actions map onto a DeleteModeState that turns delete mode on
 * or off.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover.observers

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.CoverView
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.enum_.DeleteActions
import sg.com.selsadex.app.views.bnavigation.epaper.cover.views.CoverAction
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.CoverViewModel
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailActivity

@StabilityInferred(parameters = 0)
class CoverActionObserver constructor(
    private val fragment: Fragment,
    private val viewModel: CoverViewModel,
    private val rootView: CoverView
) : Observer<CoverAction> {

    override fun onChanged(action: CoverAction) {
        if (action is CoverAction.MasterZipResponseInProcess) {
            rootView.changeState(CoverView.State.LoadingResource())
        } else if (action is CoverAction.MasterZipResponseSuccessful) {
            rootView.changeState(CoverView.State.LoadedResource())
            // The view model gets back the same CoverData, master zip and request code that the
            // response observer packed into the action.
            viewModel.masterZipResponseSuccessful(
                action.data,
                action.masterZipData,
                action.requestCode
            )
        } else if (action is CoverAction.MasterZipResponseFailed) {
            rootView.changeState(CoverView.State.LoadedResource())
            // The error state is shown only when the view model reports the error dialog as
            // showing; otherwise the failure just ends the loading state.
            if (viewModel.isErrorDialogShowing()) {
                rootView.changeState(CoverView.State.ShowError(action.ex))
            }
        } else if (action is CoverAction.MasterZipResponseSubscribe) {
            rootView.changeState(CoverView.State.LoadedResource())
            rootView.changeState(CoverView.State.ShowSubscribe())
        } else if (action is CoverAction.LaunchDetailPage) {
            // The context is null once the fragment is detached, so the activity is not started,
            // but resetCover below still runs.
            fragment.context?.let {
                DetailActivity.startActivity(it, action.publication, action.date)
            }
            viewModel.resetCover()
        } else if (action is CoverAction.DeleteAction) {
            // Only the two comparisons below assign this, one for DELETE_MODE_ON and one for
            // DELETE_MODE_OFF.
            lateinit var state: CoverView.State.DeleteModeState
            if (action.deleteActions == DeleteActions.DELETE_MODE_ON) {
                state = CoverView.State.DeleteModeState(true)
            }
            if (action.deleteActions == DeleteActions.DELETE_MODE_OFF) {
                state = CoverView.State.DeleteModeState(false)
            }
            rootView.changeState(state)
        }
    }
}
