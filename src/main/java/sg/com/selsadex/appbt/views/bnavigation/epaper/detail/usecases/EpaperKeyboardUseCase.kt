/*
 * Shows or hides the soft keyboard for a view, and acts only when the view's context is an
 * Activity.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail.usecases

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class EpaperKeyboardUseCase {
    fun invoke(view: View, isShow: Boolean) {
        if (view.context is Activity) {
            // Focus is requested before either branch, so a hide call also moves focus to this
            // view.
            view.requestFocus()
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (isShow)
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
            else
                imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
