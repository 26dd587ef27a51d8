/*
 * Shows or hides the soft keyboard for a given view through the InputMethodManager.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class EpaperKeyboardUseCase {

    operator fun invoke(view: View, isShow : Boolean) {

        // Nothing happens unless the view's context is an Activity. The view takes focus first so
        // the forced show targets it, while hiding uses its window token.
        if(view.context is Activity) {
            view.requestFocus()

            with(view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager) {
                if(isShow)
                    showSoftInput(view, InputMethodManager.SHOW_FORCED)
                else
                    hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }
}
