/*
 * Binds the whole list of short-video cards into one Compose card and reads the autoplay setting
 * once per bind. The more action and item taps both go to open, which asks the ActivityLauncher to
 * start the player for a card's article. Preview and visibility callbacks are accepted and
 * ignored.
 */
package sg.com.selsadex.app.views.feed.viewholders

import androidx.compose.ui.platform.ComposeView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.compose.ZbShortVideoCard
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.AccountSettingsUseCase
import sg.com.selsadex.appbt.views.feed.viewholders.BaseViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.visitors.ViewHolderVisitor
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.theme.AppTheme

/**
 * The feed's short-video row (CardType.SHORT_VIDEOS, SHORT_VIDEOS_REGULAR): its videos in a row that
 * plays their previews when video autoplay is on. A video, or "more" for the row's first one, opens
 * the short-video player on it, pinned first.
 */
class ShortVideosViewHolder(private val composeView: ComposeView) : BaseViewHolder(composeView), KoinComponent {

    private val activityLauncher: ActivityLauncher by inject()
    private val accountSettingsUseCase: AccountSettingsUseCase by inject()

    override fun bind(list: List<CardData>) {
        // The setting is read before setContent, so a change takes effect only at the next bind.
        val isAutoPlay = accountSettingsUseCase.isVideoAutoPlayEnabled()
        composeView.setContent {
            AppTheme {
                ZbShortVideoCard(
                    items = list,
                    onMoreClicked = { list.firstOrNull()?.let { open(it) } },
                    onItemClicked = { index, _, _ -> open(list[index]) },
                    onPreviewVideoPlaying = { _, _, _ -> },
                    onPreviewVideComplete = { _, _, _ -> },
                    onVisible = { _, _, _, _ -> },
                    title = list.firstOrNull()?.styleData?.title?.ifEmpty { null },
                    isAutoPlay = isAutoPlay
                )
            }
        }
    }

    private fun open(video: CardData) {
        // The same articleId is passed for both id arguments.
        activityLauncher.launchShortVideoActivity(composeView.context, video.articleId, video.articleId)
    }

    override fun accept(v: ViewHolderVisitor) {
    }
}
