/*
 * Base for card views that draw an OutbrainRecommended. Subclasses supply render, which view
 * holders call from bind with each recommendation.
 */
package sg.com.selsadex.appbt.views.details.outbrain.viewholder

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StyleRes
import sg.com.selsadex.android.card.views.BaseView
import sg.com.selsadex.appbt.views.details.outbrain.OutbrainRecommended

abstract class OutbrainCardBaseView(
    context: Context,
    attrs: AttributeSet?,
    @StyleRes defStyleRes: Int
) : BaseView(context, attrs, defStyleRes) {
    abstract fun render(data: OutbrainRecommended)
}
