package sg.com.selsadex.appbt.views.bnavigation.sectionfeed.observers

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import sg.com.selsadex.app.views.bnavigation.sectionfeed.toolbar.ToolbarView
import sg.com.selsadex.appbt.model.Keyword
import sg.com.selsadex.appbt.views.keywords.KeywordSaveState

/**
 * Shows on the keyword feed's toolbar whether its keyword is followed; a failed save is toasted.
 */
class SectionFeedKeywordSaveStateObserver(
    private val fragment: Fragment,
    private val toolbarView: ToolbarView,
    private val keyword: Keyword
) : Observer<KeywordSaveState> {
    override fun onChanged(value: KeywordSaveState) {
        when (value) {
            is KeywordSaveState.Success ->
                toolbarView.updateKeywordState(value.followedItems.any { it.id == keyword.id })
            is KeywordSaveState.Error -> fragment.context?.let {
                Toast.makeText(it, value.throwable.message, Toast.LENGTH_SHORT).show()
            }
            else -> Unit
        }
    }
}
