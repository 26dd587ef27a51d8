/*
 * Lays out up to three mini cards inside one MiniCardGroupView, one card per container slot. For
 * each card, the list bind creates a MiniCardViewHolder on the matching container and writes a
 * child CardPosition into the card data. It then hands rendering to that child holder. The group's
 * layoutPosition is captured into each child holder at bind time, so child clicks report that
 * position along with the card's index.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.graphics.Color
import android.view.View
import sg.com.selsadex.android.card.utils.Utils
import sg.com.selsadex.android.card.views.MiniCardGroupView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.platformdata.enums.cards.GridPosition
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.cards.CardPosition

class MiniCardGroupViewHolder(
    val view: MiniCardGroupView,
    private val listener: OnFeedAdapterChildClickListener? = null
) : BaseCardViewHolder(view) {

    /**
     * Single cards are ignored; this holder is only filled through the list overload.
     */
    override fun bind(data: CardData) {}

    override fun bind(list: List<CardData>) {
        // Lists that are empty or longer than three leave the view exactly as it was.
        if (list.isNotEmpty() && list.size <= 3) {

            var viewholder: MiniCardViewHolder? = null
            // These are hidden first so that a rebind with fewer cards does not leave an earlier
            // card showing in slots two and three.
            view.cardContainerMini2.visibility = View.GONE
            view.cardContainerMini3.visibility = View.GONE
            list.forEachIndexed { index, data ->
                when (index) {
                    0 -> {
                        // Containers are made visible here. Unused ones were hidden before the
                        // loop.
                        view.cardContainerMini1.visibility = View.VISIBLE
                        viewholder =
                            MiniCardViewHolder(view.cardContainerMini1, layoutPosition, index, listener)
                    }
                    1 -> {
                        view.cardContainerMini2.visibility = View.VISIBLE
                        viewholder =
                            MiniCardViewHolder(view.cardContainerMini2, layoutPosition, index, listener)
                    }
                    2 -> {
                        view.cardContainerMini3.visibility = View.VISIBLE
                        viewholder =
                            MiniCardViewHolder(view.cardContainerMini3, layoutPosition, index, listener)
                    }
                }

                // This is the same object as data.position, so the child position below copies the
                // card's own row and column before the row is adjusted.
                val parentPosition = data.position
                data.position.childPos = CardPosition()
                data.position.childPos?.pos = index
                data.position.childPos?.rowPosition = parentPosition.rowPosition
                data.position.childPos?.columnPosition = parentPosition.columnPosition

                // Index 0 is matched before the last-index case, so a one-card list keeps its row
                // and never sets the group background. With three cards, index 1 gets ROW_DEFAULT
                // and index 2 gets ROW_END.
                when (index) {
                    0 -> {
                        data.position.childPos?.rowPosition = parentPosition.rowPosition
                    }
                    list.size - 1 -> {
                        data.position.childPos?.rowPosition = GridPosition.ROW_END

                        // Only the last card's colour tints the whole group, and only when it is
                        // non-empty and valid; otherwise the previous background stays.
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
