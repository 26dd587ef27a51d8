/*
 * Click callback object that first asks the given requester for focus when requestFocusOnShow is
 * set, then runs onClick.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.ui.focus.FocusRequester

class FocusAndClickAction(
    private val requestFocusOnShow: Boolean,
    private val focusRequester: FocusRequester,
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (requestFocusOnShow) focusRequester.requestFocus()
        onClick()
    }
}
