/*
 * Small featured card with its own layout. When an image has no source, it shows a placeholder
 * drawable with cropped corners. After the base rendering, it positions guidelines and divider
 * lines from the card's page and position.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.Guideline
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.utils.GridLineProvider
import sg.com.selsadex.platformdata.models.cards.CardData

class ZbFeaturedSmallCardView(context: Context) : ZbRegularArticleCardView(context) {

    override fun handleImageWithoutSource() {
        // Corners are cropped before the placeholder is rendered, so the placeholder gets the same
        // radius.
        imageView.cropCorner(imageRadius)
        imageView.render(R.drawable.bg_image_list_placeholder)
        imageView.visibility = VISIBLE
    }

    override fun render(data: CardData) {
        super.render(data)

        if (context != null) {
            // Guidelines and dividers are nullable lookups and are passed to the provider exactly
            // as found, including null when the layout lacks them.
            GridLineProvider.provideGridLines(context, data.page, data.position, guideLineStart, guideLineEnd, lineDividerTop, lineDividerEnd)
        }
    }

    override fun initialize(attributes: AttributeSet?) {
        inflate(context, R.layout.gambit_card_featured_small_zb, this)
    }

    override val guideLineStart: Guideline?
        get() = findViewById(R.id.guidelineStart)

    override val guideLineEnd: Guideline?
        get() = findViewById(R.id.guidelineEnd)

    override val lineDividerTop: View?
        get() = findViewById(R.id.lineTop)

    override val lineDividerEnd: View?
        get() = findViewById(R.id.lineEnd)
}
