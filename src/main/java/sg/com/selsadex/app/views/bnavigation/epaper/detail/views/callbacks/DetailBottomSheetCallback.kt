/*
 * Turns bottom sheet state changes into OnBottomSheetStateListener calls. Only STATE_EXPANDED and
 * STATE_HIDDEN are passed on, as drawerExpanded and drawerHidden. Every other state, and all slide
 * offsets, are ignored.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.views.callbacks

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.OnBottomSheetStateListener

class DetailBottomSheetCallback(private val listener: OnBottomSheetStateListener) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(view: View, slideOffSet: Float) {
    }

    override fun onStateChanged(view: View, newState: Int) =
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> listener.drawerExpanded()
            BottomSheetBehavior.STATE_HIDDEN -> listener.drawerHidden()
            else -> {}
        }

}
