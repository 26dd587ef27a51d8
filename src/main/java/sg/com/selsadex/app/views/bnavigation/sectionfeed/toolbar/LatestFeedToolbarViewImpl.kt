/*
 * Sets up the latest feed toolbar the same way as the discover one: back hidden but keeping its
 * space, search and title image hidden, title shown in capitals.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed.toolbar

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import sg.com.selsadex.app.model.ToolbarData

class LatestFeedToolbarViewImpl: ToolbarView() {

    override fun setData(data: ToolbarData) {
        binding.apply {
            btnBack.isInvisible = true
            btnSearch.isVisible = false

            sectionFeedTitleImage.isVisible = false
            sectionFeedTitleText.isVisible = true
            sectionFeedTitleText.isAllCaps = true
            sectionFeedTitleText.text = data.title
        }
    }
}
