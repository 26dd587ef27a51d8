/*
 * Hosts the keyword settings Compose screen inside a fragment and connects it to
 * SettingKeywordViewModel. The view model fills every article-feed collaborator role: save action,
 * save-state source, save delegate and keyword delegate. Validation results are observed before
 * the view is built. They go to an observer that can launch activities or show keyword dialogs.
 * Each resume refreshes subscription state and reports a screen view.
 */
package sg.com.selsadex.appbt.views.keywords

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.utils.dialog.KeywordDialogUseCaseImpl
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.bnavigation.ArticleFeedClickListeners
import sg.com.selsadex.appbt.views.bnavigation.FeedClickEvent
import sg.com.selsadex.appbt.views.bnavigation.navcontroller.NavControllerActivity
import sg.com.selsadex.appbt.views.keywords.compose.SettingKeywordsScreen
import sg.com.selsadex.appbt.views.keywords.listeners.KeywordValidationStateObserver
import sg.com.selsadex.appbt.views.keywords.listeners.SettingKeywordListenerImpl

class SettingKeywordFragment : BaseFragment() {
    private val viewModel: SettingKeywordViewModel by viewModel()
    private val activityLauncher: ActivityLauncher by inject()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Observers are registered with viewLifecycleOwner, so their delivery is tied to this
        // fragment's view lifetime rather than the fragment's.
        registerObservers()
        return ComposeView(requireContext()).apply {
            setContent {
                val onListener = SettingKeywordListenerImpl(
                    requireActivity(),
                    viewModel
                )

                // Click analytics are tagged as section-feed listing when the host is a
                // NavControllerActivity, and as keyword listing otherwise.
                SettingKeywordsScreen(
                    listeners = onListener,
                    articleFeedClickListeners = ArticleFeedClickListeners(
                        lifecycleOwner = this@SettingKeywordFragment,
                        saveArticleAction = viewModel,
                        saveArticleStateLiveDataObservable = viewModel,
                        saveArticleViewModelDelegate = viewModel,
                        analyticsFeedClickEvent = if (activity is NavControllerActivity)
                            FeedClickEvent.SECTION_FEED_LISTING
                        else FeedClickEvent.KEYWORD_LISTING,
                        keywordViewModelDelegate = viewModel,
                    ),
                )
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, so subscription state and
        // the screen-view event are repeated each time.
        viewModel.updateSubscribeState()
        viewModel.sendSettingKeywordScreenView()
    }

    fun registerObservers() {
        // Without a context the fragment isn't attached and requireActivity would throw, so
        // registration is skipped entirely.
        if(context==null) return
        viewModel.observeActionStateLiveData(viewLifecycleOwner, KeywordValidationStateObserver( requireActivity(),
            activityLauncher, KeywordDialogUseCaseImpl(requireActivity(), viewModel)))
    }
}
