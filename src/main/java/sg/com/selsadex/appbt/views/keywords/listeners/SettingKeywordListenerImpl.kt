/*
 * Implements the keyword settings callbacks by turning UI events into view model calls, analytics
 * events and activity launches. Tapped items become Keyword objects for the view model. Search
 * input is delayed through a single held coroutine job. Navigation goes through an injected
 * launcher. The bottom bar toggle acts only when the host activity is a MainActivity.
 */
package sg.com.selsadex.appbt.views.keywords.listeners

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.CoroutineContextProvider
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.model.Keyword
import sg.com.selsadex.appbt.model.TagDetailItem
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.bnavigation.MainActivity
import sg.com.selsadex.appbt.views.keywords.BaseSettingKeywordViewModel

class SettingKeywordListenerImpl(
    private val activity: Activity,
    private val viewModel: BaseSettingKeywordViewModel
) : SettingKeywordListener, KoinComponent {

    /**
     * Holds the pending search so that each new term can cancel the previous one before it fires.
     */
    private var searchJob: Job? = null
    private val activityLauncher: ActivityLauncher by inject()
    override fun itemClicked(tagDetailItem: TagDetailItem) {
        val keyword =
            Keyword(tagDetailItem.id, tagDetailItem.name, tagDetailItem.fromSearchResult)
        viewModel.keywordItemClicked(keyword)
    }

    override fun loginClicked() {
        val buttonTitle = AnalyticManager.ClickTitle.LOGIN.value
        viewModel.sendButtonClickAnalytic(buttonTitle)
        activityLauncher.launchLoginActivity(activity)
    }

    override fun onSearchKeyword(searchTerm: String) {
        // Cancelling first means only a term left unchanged for one second reaches the view model;
        // typing three letters quickly yields one search, for the last term.
        searchJob?.cancel()
        searchJob = CoroutineScope(CoroutineContextProvider.getIO()).launch {
            // add delay here to prevent too much request when user is typing
            delay(1000L)
            viewModel.findKeywordBySearchTerm(searchTerm)
        }
    }

    override fun saveClicked(buttonTitle: String) {
        viewModel.onSaveKeywordSelections(buttonTitle)
    }

    override fun subscribeLinkClicked(buttonTitle: String) {
        activityLauncher.launchInAppPurchaseProductList(
            activity,
            212
        )
        viewModel.sendButtonClickAnalytic(buttonTitle)
    }

    override fun closeSetupClicked() {
        activity.finish()
    }

    override fun updateBottomBarVisibility(show: Boolean) {
        (activity as? MainActivity)?.run {
            updateBottomNavVisible(show)
        }
    }
}
