/*
 * Sets up the default feed toolbar, hiding search while keeping its space and sending back taps to
 * the listener's keywordPressed.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed.toolbar

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import sg.com.selsadex.app.model.ToolbarData

class DefaultFeedToolbarViewImpl: ToolbarView() {
    override fun setData(data: ToolbarData) {
        binding.apply {
            btnSearch.isInvisible = true

            btnBack.setOnClickListener {
                toolbarListener?.keywordPressed()
            }

            // With no title image URL, the title shows as upper-case text; with one, both title
            // views are hidden, so the image view is never shown here.
            if (data.titleImageUrl.isEmpty()) {
                sectionFeedTitleImage.isVisible = false
                sectionFeedTitleText.isVisible = true
                sectionFeedTitleText.isAllCaps = true
                sectionFeedTitleText.text = data.title
            } else {
                sectionFeedTitleImage.isVisible = false
                sectionFeedTitleText.isVisible = false
            }
        }
    }
}
