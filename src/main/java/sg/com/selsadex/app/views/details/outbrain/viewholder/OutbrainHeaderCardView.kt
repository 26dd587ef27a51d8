/*
 * Section header card that shows the title from CardData. When created from XML, the
 * SectionTitleCardView attribute can tint that title.
 */
package sg.com.selsadex.app.views.details.outbrain.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.BaseCardView
import sg.com.selsadex.app.databinding.OutbrainHeaderBinding
import sg.com.selsadex.platformdata.models.cards.CardData

class OutbrainHeaderCardView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  style: Int = 0
) : BaseCardView(context, attrs, style) {

  /**
   * Only construction from code applies the default layout params and background.
   */
  constructor(context: Context) : this(context, null) {
    applyDefaultLayoutParam()
    applyDefaultBackground()
  }

  private val binding = OutbrainHeaderBinding.inflate(LayoutInflater.from(context), this)
  val titleView get() = binding.txtTitle

  init {
    attrs?.let { attrSet ->
      context.theme.obtainStyledAttributes(attrSet, R.styleable.SectionTitleCardView, 0, 0)
        .run {
          try {
            // getColor returns -1 when the title color attribute is unset, and tintText receives
            // it unchanged.
            val titleColor = getColor(
              R.styleable.SectionTitleCardView_color_text_title,
              -1
            )
            titleView.tintText(titleColor)
          } finally {
            recycle()
          }
        }
    }
  }

  override fun render(data: CardData) {
    // The base render runs first, and then the title text is set from data.title.
    super.render(data)
    titleView.text = data.title
  }
}
