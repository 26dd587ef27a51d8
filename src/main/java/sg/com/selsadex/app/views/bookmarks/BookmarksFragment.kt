/*
 * Shows the bookmarks screen as Compose content and hides the bottom navigation. It wires back
 * presses and article clicks to the bookmarks view model. While the view exists, it observes
 * bookmark load results and may show the deletion tutorial. Each resume reloads the bookmarks and
 * restores the shared podcast player.
 */
package sg.com.selsadex.app.views.bookmarks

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
import sg.com.selsadex.app.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.bnavigation.ArticleFeedClickListeners
import sg.com.selsadex.app.views.bookmarks.compose.BookmarksScreen
import sg.com.selsadex.app.views.podcast.PodcastVM
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState
import sg.com.selsadex.appbt.views.tutorial.TriggerScreen
import sg.com.selsadex.app.views.tutorial.TutorialUseCase
import sg.com.selsadex.bookmark.BookmarksViewModel
import sg.com.selsadex.bookmark.observers.BookmarkActionObserver
import sg.com.selsadex.appbt.eventbus.viewModel.VisibleScreen

class BookmarksFragment : BaseFragment() {
    private val viewModel: BookmarksViewModel by viewModel()
    private val tutorialUseCase: TutorialUseCase by inject(named("bookmarks"))

    companion object {
        fun startFragment(navController: NavController) {
            navController.navigate(R.id.navigation_bookmarks)
        }
    }

    override val visibleScreen: VisibleScreen get() = VisibleScreen.Bookmarks

    override fun isZBVisibleBottomNavView(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed,
        // even if the fragment itself remains.
        viewModel.observeLoadBookmarksLiveData(viewLifecycleOwner, BookmarkActionObserver(requireContext(), viewModel))

        // show bookmarks deletion tutorial if needed
        context?.let {
            tutorialUseCase.showTutorialDialog(context = it, triggerScreen = TriggerScreen.BOOKMARKS_DELETION)
        }

        // The same view model is passed in three listener roles and as the screen model, so screen
        // events and state all go through one instance.
        return ComposeView(requireContext()).apply {
            setContent {
                BookmarksScreen(
                    BackPressedListener(this@BookmarksFragment),
                    ArticleFeedClickListeners(this@BookmarksFragment, viewModel, viewModel, viewModel),
                    model = viewModel
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so bookmark changes made on other screens appear when the user
        // returns.
        viewModel.loadBookMarks()
        podcastViewModel.restorePlayerVisibility()

        // Brings the player back into view when the podcast state is Playing.
        podcastViewModel.observePodcastPlayerState(this) { state ->
            if (state is PodcastPlayerState.Playing) {
                podcastViewModel.showPlayer()
            }
        }
    }

    /**
     * Koin's sharedViewModel returns the activity-scoped instance, so the player state is the one
     * shared with other fragments of the same activity.
     */
    private val podcastViewModel: PodcastVM by sharedViewModel()
}
