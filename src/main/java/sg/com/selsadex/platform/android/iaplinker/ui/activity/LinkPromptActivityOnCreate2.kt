/*
 * Handles back presses by reporting a linking dismissal to the view model, then finishing the
 * activity.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.activity

import androidx.activity.OnBackPressedCallback

internal class LinkPromptActivityOnCreate2(
    private val activity: LinkPromptActivity
) : Function1<OnBackPressedCallback, kotlin.Unit> {
    override fun invoke(callback: OnBackPressedCallback) {
        activity.viewModel.onDismissLinkingClicked()
        activity.finish()
    }
}
