/*
 * Shows the bookmarks list as a Compose screen backed by a screen-scoped BookmarksViewModel, a
 * bookmarks-qualified tutorial and an activity-shared PodcastVM. onCreateView attaches the
 * observer for loaded bookmarks and may open the deletion tutorial before it returns the
 * ComposeView. onResume then asks the view model to load, so results reach an observer that is
 * already in place.
 */
package sg.com.selsadex.appbt.views.bookmarks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.eventbus.viewModel.VisibleScreen
import sg.com.selsadex.app.views.bnavigation.ArticleFeedClickListeners
import sg.com.selsadex.appbt.views.bookmarks.compose.BookmarksScreen
import sg.com.selsadex.app.views.podcast.PodcastVM
import sg.com.selsadex.appbt.views.tutorial.TriggerScreen
import sg.com.selsadex.appbt.views.tutorial.TutorialUseCase

class BookmarksFragment : BaseFragment() {
    private val bookmarksViewModel: BookmarksViewModel by viewModel()

    private val tutorialUseCase: TutorialUseCase by inject(named("bookmarks"))

    val podcastViewModel: PodcastVM by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bound to viewLifecycleOwner, so the observer stops getting updates once this view is
        // destroyed, even while the fragment itself lives on.
        bookmarksViewModel.observeLoadBookmarksLiveData(viewLifecycleOwner, BookmarkActionObserver(requireContext(), bookmarksViewModel))
        context?.let {
            tutorialUseCase.showTutorialDialog(
                context = it,
                triggerScreen = TriggerScreen.BOOKMARKS_DELETION
            )
        }
        // The UI is a ComposeView built here rather than an inflated layout, and the same view
        // model is passed three times into ArticleFeedClickListeners.
        return ComposeView(requireContext()).apply {
            setContent {
                BookmarksScreen(
                    BackPressedListener(this@BookmarksFragment),
                    ArticleFeedClickListeners(
                        this@BookmarksFragment, bookmarksViewModel, bookmarksViewModel, bookmarksViewModel
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reloads bookmarks that were changed
        // elsewhere.
        bookmarksViewModel.loadBookMarks()
        podcastViewModel.restorePlayerVisibility()
        podcastViewModel.observePodcastPlayerState(
            this,
            PodcastVisibilityObserver(this)
        )
    }

    override val visibleScreen: VisibleScreen get() {
        return VisibleScreen.Bookmarks
    }

    companion object {
        /**
         * Navigation helper for callers that hold a NavController; it passes no arguments to the
         * destination.
         */
        fun startFragment(navController: NavController) {
            navController.navigate(R.id.navigation_bookmarks)
        }
    }

    override fun isSTVisibleBottomNavView(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
