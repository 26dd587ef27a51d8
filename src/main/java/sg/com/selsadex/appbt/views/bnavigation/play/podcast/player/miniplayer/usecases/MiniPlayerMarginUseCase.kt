package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.miniplayer.usecases

import android.content.res.Resources
import sg.com.selsadex.appbt.eventbus.viewModel.VisibleScreen
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.miniplayer.state.MiniPlayerMarginState
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.usecases.getMiniPlayerBottomPosition

/**
 * Maps the screen now shown to the mini player's bottom margin: above the article's bottom ad on
 * article screens, above the bottom navigation on its tabs, at the bottom elsewhere.
 */
class MiniPlayerMarginUseCase {

    operator fun invoke(visibleScreen: VisibleScreen, resources: Resources): MiniPlayerMarginState =
        when (visibleScreen) {
            VisibleScreen.Undefined -> MiniPlayerMarginState.Unchanged
            else -> MiniPlayerMarginState.Adjust(
                resources.getMiniPlayerBottomPosition(
                    isArticle = visibleScreen == VisibleScreen.NativeArticleDetails ||
                            visibleScreen == VisibleScreen.WebArticleDetails,
                    hasBottomNavBar = visibleScreen !in screensWithoutBottomNavBar
                )
            )
        }

    private val screensWithoutBottomNavBar =
        setOf(VisibleScreen.Author, VisibleScreen.WebViewActivity, VisibleScreen.SearchActivity)
}
