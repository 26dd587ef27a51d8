/*
 * Base for feed card views: subclasses expose their child views by overriding the nullable
 * getters, and render styles whichever of them exist from a CardData. render first picks the card
 * background from the feed colour string, then sets the date, premium, category and arrow
 * visibility, and finally passes the branded sponsored text view to its provider. A holder calls
 * init once after inflation, and setClickListener routes clicks to a ViewListener with the card's
 * two positions.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import sg.com.selsadex.android.card.utils.BackgroundColorProvider
import sg.com.selsadex.android.card.utils.BrandedSponsoredContentProvider
import sg.com.selsadex.android.card.utils.Utils
import sg.com.selsadex.android.card.views.carousel.CardViewListener
import sg.com.selsadex.android.card.views.components.GambitImageButton
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

open class BaseCardView(
    context: Context, attrs: AttributeSet?, style: Int
) : BaseView(context, attrs, style), CardViewListener {

    /**
     * All callbacks have empty default bodies, so a listener overrides only the clicks it cares
     * about; each receives the two positions given to setClickListener.
     */
    interface ViewListener {
        fun categoryClicked(parentPosition: Int, childPosition: Int) {}
        fun rootClicked(parentPosition: Int, childPosition: Int) {}
        fun shareClicked(parentPosition: Int, childPosition: Int) {}
        fun bookmarkClicked(parentPosition: Int, childPosition: Int) {}
    }

    /**
     * Every getter defaults to null and render touches each one only through a safe call, so a
     * subclass without that view just skips its step.
     */
    open val dateView: GambitTextView? get() = null

    open val premiumView: GambitTextView? get() = null

    open val categoryView: GambitTextView? get() = null

    open val sectionView: GambitTextView? get() = null

    open val brandedSponsoredContentTextView: GambitTextView? get() = null

    open val shareView: GambitImageButton? get() = null

    open val bookmarkView: GambitImageButton? get() = null

    open val rightArrow: GambitImageView? get() = null

    /**
     * Prepares the child views once they are inflated; a holder calls it before the first bind.
     */
    open fun init() {}

    /**
     * Hands the card's clicks to viewListener with the card's positions; cards without clickable
     * parts ignore it.
     */
    open fun setClickListener(viewListener: ViewListener, parentPosition: Int, layoutPosition: Int) {}

    open fun render(data: CardData) {
        val feedBackgroundColor = data.styleData.backgroundColor
        // The colour string is checked with Utils.isValidColor before Color.parseColor runs, and
        // an invalid or unusable string falls through to the default background drawable.
        if (Utils.isValidColor(feedBackgroundColor)) {
            val appProvidedBgColor = BackgroundColorProvider.adjustColor(feedBackgroundColor)
            val feedProvidedBgColor = Color.parseColor(feedBackgroundColor)
            // The feed colour is compared with BackgroundColorProvider's adjusted value for it. A
            // different value takes the app path, and an equal one takes the feed path.
            if (appProvidedBgColor != feedProvidedBgColor) {
                setBackgroundColorFromApp(appProvidedBgColor)
            } else {
                setBackgroundColorFromFeed(appProvidedBgColor)
            }
        } else {
            applyDefaultBackground()
        }
        when (data.styleData.displayDate) {
            true -> dateView?.visibility = View.VISIBLE
            false -> dateView?.visibility = View.GONE
        }
        if (data.isPremium) {
            premiumView?.visibility = View.VISIBLE
        } else {
            premiumView?.visibility = View.GONE
        }
        when {
            // The empty-category branch is tested first, so a card with displayCategory true but
            // no category text still hides the label and arrow. INVISIBLE keeps their layout
            // space, unlike the GONE used for the date and premium views.
            data.category.isEmpty() -> {
                categoryView?.visibility = View.INVISIBLE
                rightArrow?.visibility = View.INVISIBLE
            }
            data.displayCategory -> {
                categoryView?.visibility = View.VISIBLE
                rightArrow?.visibility = View.VISIBLE
            }
            else -> {
                categoryView?.visibility = View.INVISIBLE
                rightArrow?.visibility = View.INVISIBLE
            }
        }
        // The provider receives the text view's own context together with the whole card data, and
        // it decides that view's content.
        brandedSponsoredContentTextView?.let { view: GambitTextView ->
            BrandedSponsoredContentProvider.provideBrandedSponsoredContent(view.context, data, view)
        }
    }

    /**
     * The value is applied with setBackgroundResource, so it is read as a resource id rather than
     * as a colour.
     */
    open fun setBackgroundColorFromApp(customColor: Int) =
        setBackgroundResource(customColor)

    /**
     * The value is applied with setBackgroundColor, so it is read as a colour int.
     */
    open fun setBackgroundColorFromFeed(color: Int) = setBackgroundColor(color)

}
