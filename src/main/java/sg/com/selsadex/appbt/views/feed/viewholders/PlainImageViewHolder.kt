/*
 * Binds a single plain image card and routes its clicks by view to bookmark, share, category or
 * root callbacks on an optional listener. Each callback gets the holder's current layoutPosition.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.PlainImageCardView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.platformdata.models.cards.CardData

open class PlainImageViewHolder(val view: PlainImageCardView,
                                private val listener: OnFeedAdapterClickListener? = null
) : BaseCardViewHolder(view), View.OnClickListener {

    /**
     * Root, bookmark, share and category views all share onClick. The category label is shown in
     * upper case whatever text it receives.
     */
    init {
        view.setOnClickListener(this)
        view.bookmarkView.setOnClickListener(this)
        view.shareView.setOnClickListener(this)
        view.categoryView.isAllCaps = true
        view.categoryView.setOnClickListener(this)
    }

    override fun bind(data: CardData) {
        view.render(data)

        // This is set after render, so when applyStocksBackground is true the stocks colour wins
        // over any background set during render.
        if(applyStocksBackground)
            view.setBackgroundResource(R.color.bg_stocks_news)
    }

    override fun onClick(v: View) {
        when (v) {
            view.bookmarkView -> listener?.bookmarkClicked(layoutPosition)
            view.shareView -> listener?.shareClicked(layoutPosition)
            view.categoryView -> listener?.categoryClicked(layoutPosition)
            else -> listener?.rootClicked(layoutPosition)
        }
    }
}
