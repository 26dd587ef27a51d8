/*
 * Slides a toolbar view out of place or back into place over 200 ms, while hiding or expanding a
 * bottom sheet at the same time.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.bottomsheet.BottomSheetBehavior

@StabilityInferred(parameters = 1)
class EpaperToolbarUseCase {

    fun hide(view: View, bottomSheet: BottomSheetBehavior<*>) {
        val toolbarHeight = view.height
        // Moving up by the view's current height puts it just above its resting position; a height
        // of zero leaves it where it is.
        view.animate().translationY(-toolbarHeight.toFloat()).setDuration(200).start()
        bottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun show(view: View, bottomSheet: BottomSheetBehavior<*>) {
        view.animate().translationY(0f).setDuration(200).start()
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

}
