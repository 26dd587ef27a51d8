/*
 * Holds a header card, uppercasing its title once at creation so reuse keeps it, and binds only
 * the recommendation's header text.
 */
package sg.com.selsadex.appbt.views.details.outbrain.viewholder

import sg.com.selsadex.appbt.views.details.outbrain.OutbrainRecommended

class OutbrainHeaderViewHolder(view: OutbrainHeaderCardView) : OutbrainBaseViewHolder(view) {
    private val headerCard: OutbrainHeaderCardView = view

    init {
        headerCard.titleView.setAllCaps(true)
    }

    override fun bind(recommendation: OutbrainRecommended) {
        headerCard.titleView.text = recommendation.header
    }
}
