/*
 * Renders a whole list of cards as one Compose carousel inside a single feed row. Each card
 * contributes only its video data, and play taps, video taps and swipes go back to an optional
 * listener. The two kinds of tap are tagged with this row's layout position.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import androidx.compose.ui.platform.ComposeView
import com.google.accompanist.pager.PagerState
import sg.com.selsadex.android.card.compose.theme.AppTheme
import sg.com.selsadex.android.card.compose.verticalvideo.PortraitVideoCarouselView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.views.feed.viewholders.visitors.ViewHolderVisitor
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.theme.reelsHomeFeedTypography

class PortraitVideoCarousalViewHolder(val composeView: ComposeView, private val childClickListener: OnFeedAdapterChildClickListener?) :
    BaseViewHolder(composeView) {
    /**
     * Handed to the carousel on every bind, so state assigned here is reused across rebinds; it
     * stays null unless set from outside.
     */
    var pagerState: PagerState? = null

    init {
        composeView.setBackgroundResource(R.drawable.bg_card_default)
    }

    override fun bind(list: List<CardData>) {
        // Unlike the single-card holders, bind receives the full list and keeps each card's video
        // data in the same order.
        val videoData = list.map { it.videoData }
        composeView.setContent {
            AppTheme {
                PortraitVideoCarouselView(videoDataList = videoData,
                    state = pagerState,
                    onPlayIconClicked = {
                        childClickListener?.rootClicked(layoutPosition,it)
                    }, onVideoViewClicked = {
                        childClickListener?.rootClicked(layoutPosition,it)

                    },onCarouselSwiped = {
                        childClickListener?.carouselSwiped(it)

                    }, titleStyle = reelsHomeFeedTypography().displayLarge)
            }
        }
    }

    override fun accept(v: ViewHolderVisitor) {}
}
