/*
 * Keyword row holder that gives the listener to its card view once, then renders each bound item
 * into it.
 */
package sg.com.selsadex.appbt.views.details.keyword.viewholder

import sg.com.selsadex.appbt.views.details.keyword.KeywordItem
import sg.com.selsadex.appbt.views.details.keyword.listener.KeywordItemListener

class KeywordItemViewHolder(view: KeywordCardView, listener: KeywordItemListener?): KeywordBaseViewHolder(view) {
    /**
     * Keeps the KeywordCardView type, since itemView is only a View.
     */
    val cardView = view
    init {
        view.setListener(listener)
    }

    override fun bind(item: KeywordItem) {
        cardView.render(item)
    }
}
