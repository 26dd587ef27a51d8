/*
 * Shows a card's metadata image and description after the base render, with gambit_card_metadata
 * inflated in the three-argument constructor that the other two delegate to.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

class MetaDataCardView : BaseCardView {

    val imageMetaData: GambitImageView get() = findViewById<GambitImageView>(R.id.imageMetaData)

    val textViewDescription: GambitTextView get() = findViewById<GambitTextView>(R.id.textViewDescription)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.gambit_card_metadata, this)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context
    ) : this(context, null){
        // Only the Context-only path applies the default layout params and background.
        super.applyDefaultLayoutParam()
        super.applyDefaultBackground()
    }

    override fun render(data: CardData) {
        super.render(data)
        // An empty image string skips loading and leaves the previous image in place, while the
        // description text is always overwritten.
        if(data.metaData.image.isNotEmpty()) {
            imageMetaData.render(data.metaData.image)
        }

        textViewDescription.text = data.metaData.description

    }
}
