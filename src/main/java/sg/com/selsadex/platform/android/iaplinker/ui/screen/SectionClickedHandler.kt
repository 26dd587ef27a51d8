/*
 * Receives a LearnMoreSectionClickedData click and discards it, so the call has no effect.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.screen

import sg.com.selsadex.platform.android.iaplinker.core.LearnMoreSectionClickedData

internal class SectionClickedHandler {

    fun onSectionClicked(section: LearnMoreSectionClickedData) = Unit
}
