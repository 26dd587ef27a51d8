/*
 * Sets up the keyword feed toolbar, showing back and the plain title text, and showing the follow
 * button only when enableKeywordFollow is set.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed.toolbar

import androidx.core.view.isVisible
import org.koin.core.component.KoinComponent
import sg.com.selsadex.app.model.ToolbarData

open class KeywordFeedToolbarViewImpl : ToolbarView(), KoinComponent {
    override fun setData(data: ToolbarData) {
        binding.apply {
            btnBack.isVisible = true
            btnSearch.isVisible = false

            sectionFeedTitleImage.isVisible = false
            sectionFeedTitleText.isVisible = true
            sectionFeedTitleText.text = data.title

            // Back goes through onBackPressed so a subclass can replace the back behaviour.
            btnBack.setOnClickListener {
                onBackPressed()
            }

            // The follow button follows or unfollows the feed's keyword.
            btnKeyword.isVisible = data.enableKeywordFollow
            // This only reports the tap; the button's selected look is set separately through
            // updateKeywordState.
            btnKeyword.setOnClickListener {
                toolbarListener?.keywordPressed()
            }
        }
    }

    /**
     * This is an open hook whose default forwards to the listener.
     */
    open fun onBackPressed() {
        toolbarListener?.backPressed()
    }
}
