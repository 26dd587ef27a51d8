/*
 * Base for holders that show one card. The list-based bind forwards the first card to the
 * single-card bind, and dispose and the autoplay hooks default to doing nothing.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.appbt.views.feed.viewholders.visitors.ViewHolderVisitor
import sg.com.selsadex.platformdata.models.cards.AutoPlayVideoData
import sg.com.selsadex.platformdata.models.cards.CardData

abstract class BaseCardViewHolder(itemView: View) : BaseViewHolder(itemView) {

    override fun bind(list: List<CardData>) {
        // An empty list binds nothing and leaves the previous content in place.
        if (list.isNotEmpty()) bind(list[0])
    }

    override fun accept(v: ViewHolderVisitor) {
        v.visit(this)
    }

    abstract fun bind(data: CardData)

    open fun dispose() {
        // no-op
    }

    open fun isAutoplayView(): Boolean = false

    open fun updateVisibleAutoplayVideoView(autoPlayVideoData: AutoPlayVideoData) {
    }
}
