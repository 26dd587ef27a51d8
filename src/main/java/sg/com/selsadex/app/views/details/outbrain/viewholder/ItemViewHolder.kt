/*
 * Renders a recommendation into a card and routes taps by view. A tap on the disclosure icon goes
 * to the ad-choice listener, and any other tap on the card goes to the feed listener, each with
 * the row's layout position.
 */
package sg.com.selsadex.app.views.details.outbrain.viewholder

import android.view.View
import sg.com.selsadex.app.views.details.outbrain.OutbrainClickListener
import sg.com.selsadex.app.views.details.outbrain.OutbrainRecommended

class ItemViewHolder(
  view: OutbrainCardView,
  val listener: OutbrainClickListener?,
  private val adChoiceListener: AdChoiceClickListener?
) : OutbrainBaseViewHolder(view), View.OnClickListener {

  init {
    view.setOnClickListener(this)
    view.adChoicesImg.setOnClickListener(this)
  }

  private val cardView = view

  override fun bind(recommendation: OutbrainRecommended) {
    cardView.render(recommendation)
  }

  override fun onClick(v: View) {
    // Both listeners are nullable, and a null listener makes its tap do nothing.
    if (v == cardView.adChoicesImg) {
      adChoiceListener?.onAdChoiceClick(layoutPosition)
    } else {
      listener?.onOutbrainFeedClick(layoutPosition)
    }

  }
}
