/*
 * Swipe item card that inflates the swipe_item layout into itself and exposes its image view by
 * id. Every constructor ends in the three-argument one, so each construction path inflates the
 * layout once; only the single-argument constructor also applies the default background
 * afterwards.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.platformdata.models.cards.CardData

open class SwipeCardChildView : BaseCardView {

    constructor(context: Context) : this(context, null) {
        applyDefaultBackground()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        // With a non-null root, inflate returns that root, so the match-parent params are set on
        // this view itself.
        inflate(context, R.layout.swipe_item, this).layoutParams =
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
    }

    override fun render(data: CardData) {
        super.render(data)
    }

    val imageView: GambitImageView
        get() = findViewById(R.id.swipeCardImage)
}
