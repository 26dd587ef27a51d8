/*
 * Feed row that draws an author card in Compose: each bind replaces the ComposeView's content with
 * ContentCardWithImage built from the new card data.
 */
package sg.com.selsadex.app.views.feed.viewholders

import androidx.compose.ui.platform.ComposeView
import org.koin.core.component.KoinComponent
import sg.com.selsadex.appbt.views.author.OnAuthorClickListener
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.appbt.views.feed.viewholders.BaseCardViewHolder

class AuthorCardViewComposeHolder(val composeView: ComposeView, val clickListener: OnAuthorClickListener? = null): BaseCardViewHolder(composeView), KoinComponent {
    override fun bind(data: CardData) {
        composeView.setContent {
            ContentCardWithImage(cardData = data)
        }
    }
}
