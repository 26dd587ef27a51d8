/*
 * A no-argument function object that acts on targetView when invoked, chosen by actionType: it
 * either fires the continue view's click handler or makes the login layout visible.
 */
package sg.com.selsadex.app.views.bnavigation.onboarding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import sg.com.selsadex.app.AppResources.id

class OnBoardingViewAction(
    impl: DefaultOnBoardingFragmentViewImpl,
    private val targetView: View,
    private val actionType: Int
) : () -> Unit {

    // 0 presses the continue button; any other value reveals the login layout
    override fun invoke() {
        when (actionType) {
            0 -> {
                // performClick runs whatever click listener is already set on that view.
                targetView.findViewById<AppCompatTextView>(id.continueClick).performClick()
            }
            else -> {
                targetView.findViewById<View>(id.loginLayout).visibility = View.VISIBLE
            }
        }
    }

}
