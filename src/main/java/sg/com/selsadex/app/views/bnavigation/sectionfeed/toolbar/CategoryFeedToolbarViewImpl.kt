/*
 * Sets up the category feed toolbar: back forwards to the listener, search and both title views
 * are hidden, and the ToolbarData argument is not read.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed.toolbar

import androidx.core.view.isVisible
import sg.com.selsadex.app.model.ToolbarData

class CategoryFeedToolbarViewImpl: ToolbarView() {
    override fun setData(data: ToolbarData) {
        binding.apply {
            btnBack.setOnClickListener {
                toolbarListener?.backPressed()
            }

            btnSearch.isVisible = false

            sectionFeedTitleImage.isVisible = false
            sectionFeedTitleText.isVisible = false
        }
    }
}
