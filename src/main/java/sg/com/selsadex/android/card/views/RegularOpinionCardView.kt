/*
 * Renders an opinion card: the three-argument constructor inflates the opinion layout, and render
 * fills the title, update date, bookmark icon, author name and author image from a CardData. It
 * then places the grid guidelines and dividers through GridLineProvider, using the card's page and
 * position. Every child view property runs findViewById each time it is read, so nothing is
 * cached.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.Guideline
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.utils.GridLineProvider
import sg.com.selsadex.android.card.utils.Utils
import sg.com.selsadex.android.card.views.components.GambitGridVerticalLineDivider
import sg.com.selsadex.android.card.views.components.GambitImageButton
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.android.card.views.components.GambitTextViewWithoutClipping
import sg.com.selsadex.platformdata.models.cards.CardData

class RegularOpinionCardView : BaseCardView {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Only this constructor inflates; the other two delegate here, so every instance has its
        // layout before any child lookup runs.
        inflate(context, R.layout.gambit_card_regular_opinion, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Only views built from code get the default layout params and background; the constructors
     * that take attributes skip this step.
     */
    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    override fun render(data: CardData) {
        super.render(data)
        textViewHeadline?.text = data.title
        dateView?.text = data.updateDate

        // isBookmark true shows the filled bookmark drawable; false shows the border-only one.
        bookmarkView.run {
            if (data.isBookmark)
                renderImage(R.drawable.gambit_ic_bookmark)
            else
                renderImage(R.drawable.gambit_ic_bookmark_border)
        }

        // An empty name sets the view to GONE, so it takes no layout space. A non-empty name sets
        // it back to VISIBLE, which matters when a view that showed an empty name is rendered
        // again.
        if (data.authorName.isNotEmpty()) {
            textViewAuthorName?.visibility = View.VISIBLE
            textViewAuthorName?.text = data.authorName
        } else {
            textViewAuthorName?.visibility = View.GONE
        }

        // With a URL, the author image is made circular and loaded with a listener from Utils.
        // With an empty URL the image view is set to GONE.
        if (data.authorImageUrl.isNotEmpty()) {
            val listener =
                Utils.getRequestListener(imageViewAuthorImage)
            imageViewAuthorImage.run {
                setCircular()
                setResourceListener(listener = listener)
                render(data.authorImageUrl)
            }
        } else imageViewAuthorImage.visibility = View.GONE

        // The guidelines and dividers are passed as their nullable lookups. Top padding is applied
        // only when the layout contains the top guideline.
        context?.let {
            GridLineProvider.provideGridLines(
                context = it,
                page = data.page,
                position = data.position,
                guideLineStart = guideLineStart,
                guideLineEnd = guideLineEnd,
                lineDividerTop = lineDividerTop,
                lineDividerEnd = lineDividerEnd
            )
            this.guideLineTop?.let { top ->
                GridLineProvider.provideTopPadding(
                    context = it,
                    page = data.page,
                    rowPosition = data.position.rowPosition,
                    guideLineTop = top
                )
            }

        }
    }

    /**
     * Applies the given style resource to the author name view, and does nothing if the layout has
     * no such view.
     */
    fun setAuthorNameTextStyle(@StyleRes durationTextStyle: Int) {
        textViewAuthorName?.setTextAppearance(durationTextStyle)
    }

    fun setTitleTextStyle(@StyleRes titleTextStyle: Int) {
        textViewHeadline?.setTextAppearance(titleTextStyle)
    }

    /**
     * The non-null child properties expect their ids to exist in the inflated layout. The nullable
     * ones return null when the id is absent.
     */
    override val bookmarkView: GambitImageButton
        get() = findViewById(R.id.imageViewBookmark)

    override val shareView: GambitImageButton
        get() = findViewById(R.id.imageViewShare)

    override val dateView: GambitTextView?
        get() = findViewById(R.id.txtDate)

    override val brandedSponsoredContentTextView: GambitTextView?
        get() = findViewById(R.id.textViewBrandedSponsoredContent)

    /**
     * Looked up as the no-clipping subtype but exposed as GambitTextView.
     */
    val textViewHeadline: GambitTextView?
        get() = findViewById<GambitTextViewWithoutClipping>(R.id.textViewHeadline)

    val textViewAuthorName: GambitTextView?
        get() = findViewById<GambitTextViewWithoutClipping>(R.id.textViewAuthorName)

    val imageViewAuthorImage: GambitImageView
        get() = findViewById(R.id.imageViewAuthorImage)

    val guideLineStart: Guideline?
        get() = findViewById(R.id.guidelineStart)
    val guideLineEnd: Guideline?
        get() = findViewById(R.id.guidelineEnd)
    val guideLineTop: Guideline?
        get() = findViewById(R.id.guidelineTop)
    val lineDividerTop: View?
        get() = findViewById(R.id.lineTop)
    /**
     * Looked up as the grid divider type but exposed as a plain View, which is the type
     * GridLineProvider receives.
     */
    val lineDividerEnd: View?
        get() = findViewById<GambitGridVerticalLineDivider?>(R.id.lineEnd)
}
