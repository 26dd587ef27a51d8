/*
 * Shows a list of podcast cards as a horizontal row inside one feed card. Each bind builds a
 * HorizontalPodcastAdapter for this holder's podcast type, hands it to the card view, and fills it
 * with the bound list. The child click and podcast listeners pass through to that adapter
 * unchanged.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import sg.com.selsadex.android.card.views.PodcastHorizontalCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.appbt.views.feed.adapters.HorizontalPodcastAdapter
import sg.com.selsadex.appbt.views.feed.viewholders.visitors.ViewHolderVisitor
import sg.com.selsadex.appbt.views.podcast.PodcastListener
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.podcast.data.model.PodcastType

abstract class BasePodcastHorizontalCardViewHolder(
    view: PodcastHorizontalCardView,
    private val childClickListener: OnFeedAdapterChildClickListener? = null,
    private val clickListener: OnFeedAdapterClickListener? = null,
    private val podcastListener: PodcastListener? = null,
    private val type: PodcastType
) : BaseViewHolder(view) {

    private val cardView: PodcastHorizontalCardView = view
    /**
     * Rebuilt on every bind, so the position passed here is the one the holder is bound at.
     */
    private var adapter = HorizontalPodcastAdapter(
        type,
        layoutPosition,
        childClickListener,
        podcastListener
    )

    override fun bind(list: List<CardData>) {
        // The holder's current layoutPosition goes into the new adapter as the parent position.
        // The adapter created at construction is replaced here before setAll, so only this one
        // ever reaches the view.
        adapter = HorizontalPodcastAdapter(
            type,
            layoutPosition,
            childClickListener,
            podcastListener
        )
        cardView.adapter = adapter
        with(adapter) {
            setAll(list)
        }
    }

    override fun accept(v: ViewHolderVisitor) {
    }
}
