/*
 * Slides a toolbar view up out of sight or back into place over 200 ms, and hides or expands a
 * bottom sheet in step.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail.usecases

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class EpaperToolbarUseCase {
    fun hide(view: View, bottomSheet: BottomSheetBehavior<*>) {
        // Translating by minus its own height moves the view fully above its resting position;
        // show resets the translation to 0.
        view.animate()
            .translationY(-view.height.toFloat())
            .setDuration(200)
            .start()
        bottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun show(view: View, bottomSheet: BottomSheetBehavior<*>) {
        view.animate()
            .translationY(0f)
            .setDuration(200)
            .start()
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
