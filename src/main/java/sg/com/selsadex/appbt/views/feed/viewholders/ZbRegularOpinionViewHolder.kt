/*
 * Renders article card data into a ZbRegularArticleCardView and turns taps on the card, its
 * bookmark view and its share view into feed listener calls keyed by adapter position. Taps are
 * ignored when no listener is given.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.ZbRegularArticleCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.platformdata.models.cards.CardData

class ZbRegularOpinionViewHolder(
    private val cardView: ZbRegularArticleCardView,
    private val listener: OnFeedAdapterClickListener? = null
) : BaseCardViewHolder(cardView), View.OnClickListener {

    init {
        cardView.setOnClickListener(this)
        cardView.bookmarkView.setOnClickListener(this)
        cardView.shareView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        listener?.apply {
            when (v) {
                cardView.bookmarkView -> {
                    bookmarkClicked(layoutPosition)
                }
                cardView.shareView -> {
                    shareClicked(layoutPosition)
                }
                else -> {
                    // This check uses the card view's own autoplay flag rather than the bound
                    // data.
                    if (cardView.isAutoPlayVideoView) {
                        videoPlayerClicked(layoutPosition)
                    } else {
                        rootClicked(layoutPosition)
                    }
                }
            }
        }
    }

    override fun bind(data: CardData) {
        // searchTerm is inherited from BaseCardViewHolder. When it is set, the card view receives
        // it as well. Otherwise the card renders without it.
        searchTerm?.let { cardView.render(data, it) } ?: cardView.render(data)
    }
}
