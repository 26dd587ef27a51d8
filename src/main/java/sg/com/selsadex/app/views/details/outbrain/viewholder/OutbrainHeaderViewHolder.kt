/*
 * Shows the header text of an Outbrain recommendation in a title view that is always upper-cased.
 */
package sg.com.selsadex.app.views.details.outbrain.viewholder

import sg.com.selsadex.app.views.details.outbrain.OutbrainRecommended

class OutbrainHeaderViewHolder(view: OutbrainHeaderCardView) :
    OutbrainBaseViewHolder(view) {

    private val headerView = view

    init {
        // This is set once when the holder is built, so every later bind shows the header in
        // capitals whatever its stored case.
        headerView.titleView.isAllCaps = true
    }

    override fun bind(recommendation: OutbrainRecommended) {
        headerView.titleView.text = recommendation.header
    }
}
