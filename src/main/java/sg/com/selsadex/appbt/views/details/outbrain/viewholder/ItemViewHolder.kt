/*
 * Binds one recommendation to an OutbrainCardView and routes taps on it. A tap on the ad-choices
 * icon goes to the ad-choice listener, and any other tap on the card goes to the feed listener,
 * each with the holder's layout position.
 */
package sg.com.selsadex.appbt.views.details.outbrain.viewholder

import android.view.View
import sg.com.selsadex.appbt.views.details.outbrain.OutbrainClickListener
import sg.com.selsadex.appbt.views.details.outbrain.OutbrainRecommended

class ItemViewHolder(
    private val card: OutbrainCardView,
    val listener: OutbrainClickListener?,
    private val adChoiceListener: AdChoiceClickListener?
) :
    OutbrainBaseViewHolder(card),
    View.OnClickListener {

    init {
        card.apply {
            setOnClickListener(this@ItemViewHolder)
            adChoicesImg.setOnClickListener(this@ItemViewHolder)
        }
    }

    override fun bind(recommendation: OutbrainRecommended) {
        card.render(recommendation)
    }

    /**
     * Either listener may be null, and then the tap is simply dropped.
     */
    override fun onClick(v: View) {
        if (v == card.adChoicesImg) {
            adChoiceListener?.onAdChoiceClick(layoutPosition)
        } else {
            listener?.onOutbrainFeedClick(layoutPosition)
        }
    }
}
