/*
 * Renders card data into a ColoredTextView and reports a tap anywhere on that view as a root click
 * at the holder's layout position; with no listener, taps are ignored.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.ColoredTextView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.platformdata.models.cards.CardData

class ColoredTextViewHolder
constructor(
    private val coloredTextView: ColoredTextView,
    private val clickListener: OnFeedAdapterClickListener? = null,
) : BaseCardViewHolder(coloredTextView), View.OnClickListener {

    init {
        coloredTextView.setOnClickListener(this)
    }

    override fun bind(data: CardData) {
        coloredTextView.render(data)
    }

    override fun onClick(v: View) {
        clickListener?.rootClicked(layoutPosition)
    }
}
