/*
 * Lays out one or two minor cards inside a MinorCardGroupView, using the same per-slot pattern as
 * the mini group. Each bind creates a MinorCardViewHolder for the slot and fills a child
 * CardPosition on the card data. The child holder then renders it, with the group's current
 * layoutPosition fixed into that child for click reporting.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.graphics.Color
import android.view.View
import sg.com.selsadex.android.card.utils.Utils
import sg.com.selsadex.android.card.views.MinorCardGroupView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.platformdata.enums.cards.GridPosition
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.cards.CardPosition

class MinorCardGroupViewHolder(
    val view: MinorCardGroupView,
    private val listener: OnFeedAdapterChildClickListener? = null
) : BaseCardViewHolder(view) {

    override fun bind(data: CardData) {}

    override fun bind(list: List<CardData>) {
        // Empty lists, or lists of more than two cards, are skipped and leave the previous content
        // in place.
        if (list.isNotEmpty() && list.size <= 2) {

            var viewholder: MinorCardViewHolder? = null
            list.forEachIndexed { index, data ->
                when (index) {
                    0 -> {
                        // Containers are made visible here. An unused second container is hidden
                        // so it does not show a previous card.
                        view.cardContainerMinor1.visibility = View.VISIBLE
                        if (list.size == 1) view.cardContainerMinor2.visibility = View.GONE
                        viewholder =
                            MinorCardViewHolder(view.cardContainerMinor1, layoutPosition, index, listener)
                    }
                    1 -> {
                        view.cardContainerMinor2.visibility = View.VISIBLE
                        viewholder =
                            MinorCardViewHolder(view.cardContainerMinor2, layoutPosition, index, listener)
                    }
                }

                // This is the same object as data.position, so the copied row and column are the
                // card's own.
                val parentPosition = data.position

                data.position.childPos = CardPosition()
                data.position.childPos?.pos = index
                data.position.childPos?.rowPosition = parentPosition.rowPosition
                data.position.childPos?.columnPosition = parentPosition.columnPosition

                // With two cards, index 0 keeps the parent row, and index 1 becomes ROW_END and
                // may set the group background. A single card matches index 0 first, so it keeps
                // the parent row and sets no background.
                when (index) {
                    0 -> {
                        data.position.childPos?.rowPosition = parentPosition.rowPosition
                    }
                    list.size - 1 -> {
                        data.position.childPos?.rowPosition = GridPosition.ROW_END

                        // The colour is applied to the whole group only when it is non-empty and
                        // accepted by Utils.isValidColor, so Color.parseColor only ever gets a
                        // string that passed that check.
                        val backgroundColor = data.styleData.backgroundColor
                        if (backgroundColor.isNotEmpty() && Utils.isValidColor(backgroundColor))
                            view.setBackgroundColor(Color.parseColor(backgroundColor))
                    }
                    else -> {
                        data.position.childPos?.rowPosition = GridPosition.ROW_DEFAULT
                    }
                }

                viewholder?.bind(data)
            }
        }
    }
}
