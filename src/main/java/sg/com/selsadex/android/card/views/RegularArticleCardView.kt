/*
 * Renders a regular article card, adding a headline, bookmark icon and publish date on top of what
 * the base card renders. Every other constructor reaches the three-argument one, which inflates
 * the layout. Each child view is looked up by id on every access, so the layout must define all of
 * these ids. The class is open so other card types can extend it.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.components.GambitImageButton
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

open class RegularArticleCardView : BaseCardView {
    /**
     * Defaults are applied after inflation, and only when the view is built from code with a
     * context alone.
     */
    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttrs: Int
    ) : super(context, attrs, defStyleAttrs) {
        inflate(
            context,
            R.layout.gambit_card_regular_article,
            this
        )
    }

    override fun render(data: CardData) {
        super.render(data)

        textViewHeadline.text = data.title

        // Both branches set an icon, so a reused view never shows the previous card's bookmark
        // state.
        if (data.isBookmark) {
            bookmarkView.renderImage(R.drawable.gambit_ic_bookmark)
        } else {
            bookmarkView.renderImage(R.drawable.gambit_ic_bookmark_border)
        }

        // Shows publishedDate, whereas the plain image card shows updateDate.
        dateView.text = data.publishedDate
    }

    override val bookmarkView: GambitImageButton
        get() = findViewById<GambitImageButton>(R.id.imageViewBookmark)

    override val shareView: GambitImageButton
        get() = findViewById<GambitImageButton>(R.id.imageViewShare)

    /**
     * Nullable, so a layout without this id gives null here.
     */
    override val brandedSponsoredContentTextView: GambitTextView?
        get() = findViewById<GambitTextView>(R.id.textViewBrandedSponsoredContent)

    override val dateView: GambitTextView
        get() = findViewById<GambitTextView>(R.id.txtDate)

    val textViewHeadline: GambitTextView
        get() = findViewById<GambitTextView>(R.id.textViewHeadline)
}
