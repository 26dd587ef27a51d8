/*
 * Shows a list of cards as a Compose carousel inside a ComposeView, turning each CardData into a
 * discover card item with a fixed centred white text style. Each bind replaces the view's whole
 * composition with one built from the new list. Item taps go to the child listener as root clicks
 * tagged with this holder's layout position. Page swipes go to it as carousel swipes carrying only
 * the page index.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import sg.com.selsadex.android.card.compose.discovercardview.ComposeCarouselView
import sg.com.selsadex.android.card.compose.discovercardview.toDiscoverCardItem
import sg.com.selsadex.android.card.compose.theme.AppTheme
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.appbt.views.feed.viewholders.visitors.ViewHolderVisitor
import sg.com.selsadex.platformdata.models.cards.CardData

class ComposeCarouselViewHolder
constructor(
    private val composeView: ComposeView,
    private val clickListener: OnFeedAdapterClickListener? = null,
    private val childClickListener: OnFeedAdapterChildClickListener? = null
) : BaseViewHolder(composeView) {

    // Read when the content composes, and not observed after that, so a later assignment reaches
    // the carousel only after the next bind.
    var pagerState: PagerState? = null

    init {
        composeView.setBackgroundResource(R.drawable.bg_card_default)
    }

    @OptIn(ExperimentalPagerApi::class, ExperimentalFoundationApi::class)
    override fun bind(list: List<CardData>) {
        composeView.setContent {
            val style = TextStyle(
                fontWeight = FontWeight.Normal,
                fontSize = 20.sp,
                lineHeight = 24.sp,
                textAlign = TextAlign.Center,
                color = colorResource(id = R.color.white),
                fontFamily = FontFamily(Font(R.font.selane_web_forty)),
            )
            val discoverCardItems = list.map { it.toDiscoverCardItem(textStyle = style) }

            AppTheme {
                ComposeCarouselView(
                    discoverCardItems,
                    { _, position ->
                        childClickListener?.rootClicked(layoutPosition, position)
                    },
                    { _, position ->
                        childClickListener?.carouselSwiped(position)
                    },
                    state = pagerState
                )
            }
        }
    }

    override fun accept(v: ViewHolderVisitor) {
    }
}
