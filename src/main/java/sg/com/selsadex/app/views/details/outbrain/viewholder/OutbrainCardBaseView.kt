/*
 * Card view base that builds on BaseView's construction and adds one render method that takes a
 * recommendation.
 */
package sg.com.selsadex.app.views.details.outbrain.viewholder

import android.content.Context
import android.util.AttributeSet
import sg.com.selsadex.android.card.views.BaseView
import sg.com.selsadex.app.views.details.outbrain.OutbrainRecommended

abstract class OutbrainCardBaseView(
  context: Context,
  attrs: AttributeSet?,
  style: Int
) : BaseView(context, attrs, style) {
  abstract fun render(data: OutbrainRecommended)
}
