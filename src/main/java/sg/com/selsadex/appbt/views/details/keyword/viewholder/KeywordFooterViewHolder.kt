/*
 * Footer holder whose label is set once, at creation, to the show-more string.
 */
package sg.com.selsadex.appbt.views.details.keyword.viewholder

import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.views.details.keyword.KeywordItem

class KeywordFooterViewHolder(view: KeywordFooterCardView): KeywordBaseViewHolder(view) {

    init {
        view.titleView.text = view.context.getString(R.string.keyword_show_more)
    }

    /**
     * Ignores the item, so every bound footer keeps that same label.
     */
    override fun bind(item: KeywordItem) {
        // no-op
    }
}
