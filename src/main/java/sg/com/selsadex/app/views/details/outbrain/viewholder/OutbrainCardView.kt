/*
 * Inflates one recommendation row and fills it from the data. The title is always set; a paid item
 * shows its source and possibly a disclosure icon, and any other item shows its date. An image
 * appears only for ITEM_IMAGE cards. When XML attributes are given, they tint the title and date
 * text and set a first image.
 */
package sg.com.selsadex.app.views.details.outbrain.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import sg.com.selsadex.android.card.R
import sg.com.selsadex.app.databinding.OutbrainItemBinding
import sg.com.selsadex.appbt.views.details.outbrain.OBCardType
import sg.com.selsadex.app.views.details.outbrain.OutbrainRecommended

class OutbrainCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    style: Int = 0
) : OutbrainCardBaseView(context, attrs, style) {

  /**
   * Only construction from code applies the default layout params and background.
   */
  constructor(context: Context) : this(context, null) {
    applyDefaultLayoutParam()
    applyDefaultBackground()
  }

  /**
   * Inflating with attachToRoot true makes the row layout a child of this view.
   */
  private val binding = OutbrainItemBinding.inflate(LayoutInflater.from(context), this, true)
  val titleView get() = binding.txtTitle
  val dateOrSourceView get() = binding.txtDateOrSource
  val adChoicesImg get() = binding.outBrainAdChoicesImg
  val imageView get() = binding.imgView
  /**
   * lineEnd is looked up with findViewById instead of the binding, so it is null if the layout
   * lacks that id.
   */
  val lineEnd get() = findViewById<View>(sg.com.selsadex.app.R.id.lineEnd)

  init {
    attrs?.let { attrSet ->
      context.theme.obtainStyledAttributes(attrSet, R.styleable.PlainCardView, 0, 0)
        .run {
          try {
            // getColor returns -1 when the attribute is unset, and that value goes to tintText
            // unchanged.
            val titleColor = getColor(
              R.styleable.PlainCardView_color_text_title,
              -1
            )

            val dateColor = getColor(
              R.styleable.PlainCardView_color_text_date,
              -1
            )

            // The image comes from a second styled-attribute set, which is recycled in its own
            // finally block before the outer set.
            val imageDrawable = context.theme
              .obtainStyledAttributes(attrSet, R.styleable.PlainImageCardView, 0, 0)
              .run {
                try {
                  getDrawable(R.styleable.PlainImageCardView_image_srcCompat)
                } finally {
                  recycle()
                }
              }

            titleView.tintText(titleColor)
            dateOrSourceView.tintText(dateColor)
            imageView.render(imageDrawable)
          } finally {
            recycle()
          }
        }
    }
  }

  override fun render(data: OutbrainRecommended) {
    titleView.text = data.title

    // The icon is hidden first so a recycled row does not keep a previous item's icon. Only a paid
    // item whose SDK object asks for disclosure shows it again.
    adChoicesImg.visibility = View.GONE
    if (data.isPaid) {
      dateOrSourceView.text = data.source
      data.outBrainRecommended?.let { outBrainRecommended ->
        if (outBrainRecommended.shouldDisplayDisclosureIcon()) {
          adChoicesImg.visibility = View.VISIBLE
          adChoicesImg.render(data.disClosureIconUrl)
        } else {
          adChoicesImg.visibility = View.GONE
        }
      }
    } else {
      dateOrSourceView.text = data.date
    }
    // DEFAULT, ITEM and any other type hide the image, and only ITEM_IMAGE shows it and loads
    // imageUrl.
    when (data.type) {
      OBCardType.DEFAULT -> {
        imageView.visibility = View.GONE
      }
      OBCardType.ITEM -> {
        imageView.visibility = View.GONE
      }
      OBCardType.ITEM_IMAGE -> {
        imageView.visibility = View.VISIBLE
        imageView.render(data.imageUrl)
      }
      else -> {
        imageView.visibility = View.GONE
      }
    }
  }
}
