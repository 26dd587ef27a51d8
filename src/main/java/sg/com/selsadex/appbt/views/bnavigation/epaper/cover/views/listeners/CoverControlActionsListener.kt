package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.listeners

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.enum_.DeleteActions

/**
 * The past covers' bottom sheet: opening it (also in delete mode), its close, clear-all and done
 * buttons, and its state, which the cover fragment keeps.
 */
class CoverControlActionsListener(
    private val rootView: View,
    private val bottomSheetBehavior: BottomSheetBehavior<ViewGroup>,
    private val callback: CoverViewCallback
) : BottomSheetBehavior.BottomSheetCallback(), View.OnClickListener {

    fun showBottomSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun showDeletePanel() {
        showBottomSheet()
        callback.deleteAction(DeleteActions.DELETE_MODE_ON)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnClose -> {
                callback.deleteAction(DeleteActions.DELETE_MODE_OFF)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            R.id.btnClearAllDownload -> callback.deleteAllClicked()
            R.id.btnDone -> callback.deleteAction(DeleteActions.DELETE_MODE_OFF)
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Closing the sheet also leaves delete mode.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            callback.deleteAction(DeleteActions.DELETE_MODE_OFF)
        }
        callback.bottomSheetStateChanged(newState)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
