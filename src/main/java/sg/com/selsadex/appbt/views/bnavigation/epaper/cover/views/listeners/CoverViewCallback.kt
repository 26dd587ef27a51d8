package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.listeners

import androidx.fragment.app.Fragment
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.BaseCoverFragment
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.CoverView
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.enum_.DeleteActions
import sg.com.selsadex.dalvovik.models.CoverData

/**
 * Hands the cover screen's taps to its [CoverView.Callback], and the error dialog and bottom sheet
 * states to the cover fragment (the sheet's also to its parent). Taps before a callback is set are dropped.
 */
class CoverViewCallback(private val fragment: Fragment) : OnCoverClickListener {

    private var listener: CoverView.Callback? = null

    fun setCoverViewListener(listener: CoverView.Callback) {
        this.listener = listener
    }

    override fun imageClicked(data: CoverData) {
        listener?.launchDetailPage(data)
    }

    override fun downloadClicked(data: CoverData) {
        listener?.downloadCover(data)
    }

    override fun deleteClicked(data: CoverData) {
        listener?.deleteCover(data)
    }

    /** The error dialog's OK button loads the covers again. */
    override fun onClick(unit: Unit) {
        listener?.load()
    }

    override fun onDialogShow() {
        (fragment as? BaseCoverFragment)?.updateIsErrorDialogShowingState(true)
    }

    override fun onDialogDismiss() {
        (fragment as? BaseCoverFragment)?.updateIsErrorDialogShowingState(false)
    }

    fun deleteAllClicked() {
        listener?.deleteAllCover()
    }

    fun deleteAction(deleteActions: DeleteActions) {
        listener?.coverDeleteAction(deleteActions)
    }

    /** The cover parent's bar shows More while the sheet is collapsed and Delete while it is open. */
    fun bottomSheetStateChanged(state: Int) {
        (fragment as? BaseCoverFragment)?.onBottomSheetStateChanged(state)
        (fragment.parentFragment as? CoverParentFragmentCallback)?.updateBottomSheetState(state)
    }
}
