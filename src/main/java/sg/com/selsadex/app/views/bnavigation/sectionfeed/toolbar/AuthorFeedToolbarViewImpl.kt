/*
 * Configures the shared toolbar for an author feed. Back is always shown, search and both title
 * views are hidden, and the close button appears only when enableClose is set. Back and close
 * forward their taps to the listener.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed.toolbar

import androidx.core.view.isVisible
import sg.com.selsadex.app.model.ToolbarData

class AuthorFeedToolbarViewImpl: ToolbarView() {

    override fun setData(data: ToolbarData) {
        binding.apply {
            btnBack.isVisible = true
            btnSearch.isVisible = false

            sectionFeedTitleImage.isVisible = false
            sectionFeedTitleText.isVisible = false

            if (data.enableClose) {
                btnClose.isVisible = true
            } else {
                btnClose.isVisible = false
            }

            btnBack.setOnClickListener {
                toolbarListener?.backPressed()
            }

            btnClose.setOnClickListener {
                toolbarListener?.exitPressed()
            }
        }
    }
}
