/*
 * Header holder whose title is upper-cased once at creation; bind ignores the item.
 */
package sg.com.selsadex.appbt.views.details.keyword.viewholder

import sg.com.selsadex.appbt.views.details.keyword.KeywordItem

class KeywordHeaderViewHolder(view: KeywordHeaderCardView): KeywordBaseViewHolder(view) {
    init {
        view.titleView.isAllCaps = true
    }

    override fun bind(item: KeywordItem) {
        // no-op
    }
}
