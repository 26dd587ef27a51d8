/*
 * Renders a small story card from CardData: title and update date are always set, kicker and read
 * time are hidden when empty, and the first image with a non-empty URL is loaded.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import sg.com.selsadex.android.card.CardResources
import sg.com.selsadex.android.card.databinding.GambitCardStoriesSmallBinding
import sg.com.selsadex.platformdata.models.cards.CardData

class StoriesSmallCardView : BaseCardView {

    /**
     * The two-argument inflate attaches the layout to this view; all render output goes through
     * this binding.
     */
    private val binding = GambitCardStoriesSmallBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr)

    override fun render(data: CardData) {
        // Title and date are assigned without an emptiness check, so an empty value shows as blank
        // text rather than hiding the view.
        binding.txtTitle.text = data.title

        binding.txtDate.text = data.updateDate

        data.kicker.let { kicker ->
            if (kicker.isEmpty()) {
                binding.txtKicker.visibility = View.GONE
            } else {
                binding.txtKicker.text = kicker
                binding.txtKicker.visibility = View.VISIBLE
            }
        }

        data.readTime.let { readTime ->
            if (readTime.isEmpty()) {
                binding.txtReadTime.visibility = View.GONE
            } else {
                binding.txtReadTime.visibility = View.VISIBLE
                // readTime is a string passed as the single argument to the minReadFormat resource
                // and formatted with the default locale. For example, if the resource held "%s min
                // read", "5" would give "5 min read".
                val format = binding.txtReadTime.context.getString(CardResources.string.minReadFormat)
                val output = String.format(format, readTime)
                binding.txtReadTime.text = output
            }
        }

        // Entries with empty URLs are skipped. When no entry has a URL, or the list is empty,
        // render is not called and the image view keeps whatever it showed before.
        data.imageUrls.firstOrNull { it.url.isNotEmpty() }?.let { imageUrl ->
            binding.imgView.render(imageUrl.url)
        }
    }
}
