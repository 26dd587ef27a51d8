/*
 * Renders a featured article card and turns its touches into listener calls at the holder's layout
 * position. The bookmark and share buttons report their own clicks, while taps on the card or
 * anywhere in its bullet point list count as root clicks. An item touch listener covers the bullet
 * list and takes over all of its touches.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.android.card.views.FeaturedArticleCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.platformdata.models.cards.CardData

class FeaturedArticleViewHolder
constructor(
    private val featuredArticleCardView: FeaturedArticleCardView,
    private val clickListener: OnFeedAdapterClickListener? = null
) : BaseCardViewHolder(featuredArticleCardView), View.OnClickListener, RecyclerView.OnItemTouchListener {

    init {
        featuredArticleCardView.setOnClickListener(this)
        featuredArticleCardView.bookmarkView.setOnClickListener(this)
        featuredArticleCardView.shareView.setOnClickListener(this)
        featuredArticleCardView.recyclerViewBulletPoints.addOnItemTouchListener(this)
        featuredArticleCardView.textViewCaption.run {
            // Long captions are cut to three lines with a trailing ellipsis, so a caption that
            // would wrap to five lines shows only three.
            maxLines = 3
            ellipsize = TextUtils.TruncateAt.END
        }

    }

    override fun bind(data: CardData) {
        featuredArticleCardView.render(data)
    }

    override fun onClick(v: View) {
        if (v == featuredArticleCardView.bookmarkView) {
            clickListener?.bookmarkClicked(layoutPosition)
        } else if (v == featuredArticleCardView.shareView) {
            clickListener?.shareClicked(layoutPosition)
        } else {
            clickListener?.rootClicked(layoutPosition)
        }
    }

    // Touches on the bullet point list are all handled here so they act as a tap on the card
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // Only the up event fires, so a whole gesture produces one root click, and a cancelled
        // gesture produces none.
        if (e.action == MotionEvent.ACTION_UP) {
            clickListener?.rootClicked(layoutPosition)
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }
}
