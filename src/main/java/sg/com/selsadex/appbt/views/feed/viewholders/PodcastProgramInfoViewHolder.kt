/*
 * Shows a list of cards as a Compose program info card inside a ComposeView that is handed in.
 * Each bind replaces the whole composition with a themed card built from that list.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import sg.com.selsadex.android.card.compose.podcastcardview.PodcastProgramInfoCardView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.theme.Styles
import sg.com.selsadex.appbt.views.feed.viewholders.visitors.ViewHolderVisitor
import sg.com.selsadex.platformdata.models.cards.CardData

class PodcastProgramInfoViewHolder(private val composeView: ComposeView) : BaseViewHolder(composeView) {

    init {
        // Set once at construction, so every bind draws on the same default card background.
        composeView.setBackgroundResource(R.drawable.bg_card_default)
    }

    override fun bind(list: List<CardData>) {
        composeView.setContent {
            AppTheme {
                // AppTheme.colors is read inside the AppTheme block, so the colour follows the
                // theme applied here.
                val modifier = Modifier.background(color = AppTheme.colors.background)
                PodcastProgramInfoCardView(cardData = list, modifier = modifier, titleStyle = Styles.podcastProgramInfoTitle, descriptionStyle = Styles.podcastProgramInfoDescription)
            }
        }
    }

    /**
     * Does nothing, so a visitor passed to this holder gets no callback.
     */
    override fun accept(v: ViewHolderVisitor) {

    }
}
