/*
 * Keeps all FeaturedArticleCardView behaviour and only swaps the layout resource returned through
 * layoutId for its own.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import sg.com.selsadex.android.card.R
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class HomeFeaturedArticleCardView(
    context: Context,
) : FeaturedArticleCardView(context) {
    override val layoutId: Int
        get() = R.layout.gambit_card_home_featured_article
}
