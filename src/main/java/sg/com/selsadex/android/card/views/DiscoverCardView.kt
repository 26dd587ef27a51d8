/*
 * Shows one discover card in a grid: a headline, a category, a headline image, and divider lines
 * chosen by the card's grid position. Construction inflates the layout into the view. render then
 * fills and arranges the views from CardData through overridable getters, so a subclass can point
 * them at other views. The nullable divider and sponsored views are updated only when the layout
 * provides them.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import listeners.CardClickListener
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.databinding.GambitCardDiscoverBinding
import sg.com.selsadex.android.card.utils.BrandedSponsoredContentProvider
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.enums.cards.GridPosition
import sg.com.selsadex.platformdata.models.cards.CardData

/**
 * Implementation of [BaseCardView].
 */
open class DiscoverCardView : BaseCardView {

    /**
     * define binding for this view
     */
    lateinit var binding: GambitCardDiscoverBinding

    /**
     * Only cards created in code get the default layout params and background; cards inflated from
     * XML go through the other constructor alone.
     */
    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize(attrs)
    }

    /**
     * This runs during construction, so an override runs before the subclass's own property
     * initializers.
     */
    open fun initialize(attributes: AttributeSet?) {
        // Attaching to this view makes the inflated layout its child.
        binding = GambitCardDiscoverBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override val categoryView: GambitTextView get() = binding.textViewCategory

    open fun getTitleView(): GambitTextView = binding.textViewHeadline

    open fun getImageHeadlineView(): GambitImageView = binding.imageViewHeadline

    fun getLineTop(): View? = binding.lineTop

    open fun getLineEnd(): View? = binding.lineEnd

    fun getViewTop(): View? = binding.viewTop

    fun getViewTopRow(): View? = binding.viewTopRow

    override val brandedSponsoredContentTextView: GambitTextView? get() = binding.textViewBrandedSponsoredContent

    override fun render(data: CardData) {
        getTitleView().text = data.title
        categoryView.text = data.category

        // Only the first image URL is used, with the placeholder set first so it shows until that
        // image loads.
        if (data.imageUrls.isNotEmpty()) {
            getImageHeadlineView().setPlaceHolderImage(R.drawable.bg_discover_black_placeholder)
            getImageHeadlineView().render(data.imageUrls[0].url)
        } else {
            getImageHeadlineView().render(R.drawable.bg_discover_black_placeholder)
        }

        // A card whose own column, or whose child's column, is COL_END hides its end line, so the
        // last column has no trailing divider.
        getLineEnd()?.let {
            // On the last column, do not show this line
            if (data.position.columnPosition == GridPosition.COL_END ||
                data.position.childPos?.columnPosition == GridPosition.COL_END
            ) {
                it.visibility = GONE
            } else {
                it.visibility = VISIBLE
            }
        }

        // first row
        if (data.position.rowPosition == GridPosition.ROW_START) {
            getLineTop()?.visibility = GONE
            getViewTop()?.visibility = GONE
            getViewTopRow()?.visibility = VISIBLE
        } else {
            getLineTop()?.visibility = VISIBLE
            getViewTop()?.visibility = VISIBLE
            getViewTopRow()?.visibility = GONE
        }

        brandedSponsoredContentTextView?.let {
            // The sponsored label is filled using the text view's own context.
            BrandedSponsoredContentProvider.provideBrandedSponsoredContent(
                it.context, data, it
            )
        }
    }

    override fun setClickListener(
        viewListener: ViewListener,
        parentPosition: Int,
        layoutPosition: Int
    ) {
        // The whole card is clickable, and the listener carries both positions; each call replaces
        // the previous listener.
        this.setOnClickListener(
            CardClickListener(
                viewListener,
                parentPosition,
                layoutPosition
            )
        )
    }
}
