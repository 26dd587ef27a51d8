package sg.com.selsadex.android.card.views

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.Guideline
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.components.GambitImageButton
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.enums.cards.ItemType
import sg.com.selsadex.platformdata.models.cards.CardData

/**
 * The regular article card of the listings: headline, section, date and premium label beside the article's image (its
 * thumbnail, else its URL) with the icon of its media type, and the bookmark and share buttons. Subclasses inflate
 * their own layout with the same ids in initialize.
 */
open class ZbRegularArticleCardView : BaseCardView {

    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, style: Int) : super(context, attrs, style) {
        initialize(attrs)
    }

    open fun initialize(attributes: AttributeSet?) {
        inflate(context, R.layout.gambit_card_regular_article_zb, this)
    }

    override val bookmarkView: GambitImageButton get() = findViewById(R.id.btnBookmark)
    override val shareView: GambitImageButton get() = findViewById(R.id.btnShare)
    override val dateView: GambitTextView get() = findViewById(R.id.txtDate)
    override val premiumView: GambitTextView get() = findViewById(R.id.txtPremium)
    override val sectionView: GambitTextView get() = findViewById(R.id.textSection)
    open val titleView: GambitTextView get() = findViewById(R.id.textViewHeadline)
    open val imageView: GambitImageView get() = findViewById(R.id.imageView)
    open val imageButtonPlay: GambitImageButton get() = findViewById(R.id.imageButtonPlay)
    open val imageButtonPodcast: GambitImageButton get() = findViewById(R.id.imageButtonPodcast)
    open val imageButtonGallery: GambitImageButton get() = findViewById(R.id.imageButtonGallery)
    open val imageButtonInteractive: GambitImageButton get() = findViewById(R.id.imageButtonInteractive)
    open val guideLineStart: Guideline? get() = findViewById(R.id.guidelineStart)
    open val guideLineEnd: Guideline? get() = findViewById(R.id.guidelineEnd)
    open val lineDividerTop: View? get() = null
    open val lineDividerEnd: View? get() = null

    /** Corner radius of the image, in pixels: square corners unless a card rounds them. */
    open val imageRadius: Int get() = 0

    /** Whether the card last rendered plays its video in the feed (an autoplay video with an id). */
    var isAutoPlayVideoView = false
        private set

    override fun render(data: CardData) {
        super.render(data)
        titleView.text = data.title
        sectionView.text = data.category
        dateView.text = if (data.publishedDate.isEmpty()) data.updateDate else data.publishedDate
        bookmarkView.renderImage(if (data.isBookmark) R.drawable.gambit_ic_bookmark else R.drawable.gambit_ic_bookmark_border)
        isAutoPlayVideoView = data.type == ItemType.AUTOPLAY_VIDEO.value && data.videoData.videoId.isNotEmpty()
        for (icon in listOf(imageButtonPlay, imageButtonPodcast, imageButtonGallery, imageButtonInteractive)) icon.visibility = View.GONE
        val image = data.imageUrls.firstOrNull()?.let { it.thumbnail.ifEmpty { it.url } }.orEmpty()
        if (image.isEmpty()) {
            handleImageWithoutSource()
            return
        }
        imageView.visibility = View.VISIBLE
        imageView.render(image)
        when (data.type) {
            ItemType.VIDEO.value, ItemType.AUTOPLAY_VIDEO.value -> imageButtonPlay.visibility = View.VISIBLE
            ItemType.PODCAST.value -> imageButtonPodcast.visibility = View.VISIBLE
            ItemType.GALLERY.value -> imageButtonGallery.visibility = View.VISIBLE
            ItemType.INTERACTIVE.value -> imageButtonInteractive.visibility = View.VISIBLE
        }
    }

    /** Renders the card with each occurrence of the search term in its headline marked. */
    fun render(data: CardData, searchTerm: String) {
        render(data)
        if (searchTerm.isBlank()) return
        val title = SpannableString(data.title)
        var from = data.title.indexOf(searchTerm, ignoreCase = true)
        while (from >= 0) {
            title.setSpan(ForegroundColorSpan(Color.RED), from, from + searchTerm.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            from = data.title.indexOf(searchTerm, from + searchTerm.length, ignoreCase = true)
        }
        titleView.text = title
    }

    /** An article without an image shows none. */
    open fun handleImageWithoutSource() {
        imageView.visibility = View.GONE
    }
}
