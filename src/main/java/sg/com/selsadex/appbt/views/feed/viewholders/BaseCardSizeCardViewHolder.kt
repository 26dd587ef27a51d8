/*
 * Binds a card view and turns taps on it into feed-adapter callbacks keyed by the holder's
 * layoutPosition. The init block routes the card root, bookmark and share views to onClick, which
 * picks the callback by the tapped view. It also hooks the bullet-point list so a tap there counts
 * as a root click.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.android.card.views.BaseCardSizeCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.platformdata.models.cards.CardData

internal class BaseCardSizeCardViewHolder(
    private val cardView: BaseCardSizeCardView,
    private val clickListener: OnFeedAdapterClickListener? = null,
) : BaseCardViewHolder(cardView), View.OnClickListener,
    RecyclerView.OnItemTouchListener {

    init {
        cardView.setOnClickListener(this)
        cardView.bookmarkView?.setOnClickListener(this)
        cardView.shareView?.setOnClickListener(this)
        cardView.recyclerViewBulletPoints?.addOnItemTouchListener(this)
    }

    override fun bind(data: CardData) {
        cardView.render(data)
    }

    override fun onClick(v: View) {
        if (v == cardView.bookmarkView) {
            clickListener?.bookmarkClicked(layoutPosition)
        } else if (v == cardView.shareView) {
            clickListener?.shareClicked(layoutPosition)
        } else {
            clickListener?.rootClicked(layoutPosition)
        }
    }

    /**
     * Claiming every touch keeps the bullet list from scrolling or handling its own items. Each
     * gesture comes to onTouchEvent instead.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) = true

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // Only finger-up reports, so one tap gives one rootClicked even though down and move
        // events arrive too.
        if (e.action == MotionEvent.ACTION_UP) {
            clickListener?.rootClicked(layoutPosition)
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
