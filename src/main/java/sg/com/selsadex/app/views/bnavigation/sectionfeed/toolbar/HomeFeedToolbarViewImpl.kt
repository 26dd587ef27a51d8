/*
 * Sets up the home feed toolbar: back taps go to keywordPressed and search taps go to search, both
 * title views are hidden, and the ToolbarData is not read.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed.toolbar

import androidx.core.view.isVisible
import sg.com.selsadex.app.model.ToolbarData

class HomeFeedToolbarViewImpl: ToolbarView() {
    override fun setData(data: ToolbarData) {
        binding.apply {
            btnBack.setOnClickListener {
                toolbarListener?.keywordPressed()
            }

            btnSearch.setOnClickListener {
                toolbarListener?.search()
            }

            sectionFeedTitleImage.isVisible = false
            sectionFeedTitleText.isVisible = false
        }
    }

}
