/*
 * A card view that inflates an image-card layout and shows a CardData's title, section, date,
 * bookmark state and lead image, plus an overlay icon chosen by item type. render is the entry
 * point: it hides every overlay icon, takes the first image's thumbnail or URL, then picks either
 * the static image or the autoplay video view. Playback is driven later through
 * updateAutoPlayVideoView, which builds the player via initExoplayer on first use and otherwise
 * updates it in place. The companion videoID is one value shared by every instance.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.brightcove.player.model.Video
import sg.com.selsadex.android.card.CardResources
import sg.com.selsadex.android.card.databinding.GambitCardImageZbBinding
import sg.com.selsadex.android.card.domains.listeners.AutoplayVideoViewListener
import sg.com.selsadex.android.card.utils.Utils
import sg.com.selsadex.android.card.views.components.GambitImageButton
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.enums.cards.ItemType
import sg.com.selsadex.platformdata.enums.cards.VideoAudioSettingOption
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.cards.ImageData

open class ZbImageCardView : BaseCardView {

    /**
     * The init block runs before the one-argument constructor's body, so binding exists by the
     * time that body runs; the binding-backed properties throw if read before initialize has run.
     */
    init {
        initialize()
    }

    fun disposeVideoView() {
        videoView?.dispose()
    }

    private lateinit var binding: GambitCardImageZbBinding

    override val bookmarkView: GambitImageButton
        get() = binding.btnBookmark

    override val dateView: GambitTextView
        get() = binding.txtDate

    open val imageButtonGallery: GambitImageButton
        get() = binding.imageButtonGallery

    open val imageButtonInteractive: GambitImageButton
        get() = binding.imageButtonInteractive

    open val imageButtonPlay: GambitImageButton
        get() = binding.imageButtonPlay

    open val imageButtonPodcast: GambitImageButton
        get() = binding.imageButtonPodcast

    /**
     * Prefers the thumbnail; with thumbnail "" and url "a.jpg" the result is "a.jpg", and with
     * both empty it is "", which render treats as no image.
     */
    open fun getImageUrl(imageData: ImageData): String {
        return if (imageData.thumbnail.isNotEmpty()) {
            imageData.thumbnail
        } else {
            imageData.url
        }
    }

    open val imageView: GambitImageView
        get() = binding.imgView

    override val premiumView: GambitTextView
        get() = binding.txtPremium

    override val sectionView: GambitTextView
        get() = binding.txtSection

    override val shareView: GambitImageButton
        get() = binding.btnShare

    open val titleView: GambitTextView
        get() = binding.txtTitle

    /**
     * Reads the companion videoID, so every card returns the same value, whichever was last
     * assigned.
     */
    val videoId: String
        get() = videoID

    /**
     * Falls back to 0 when the layout has no video view.
     */
    val videoPlaybackPosition: Long
        get() = videoView?.getVideoPlaybackPosition() ?: 0L

    open val videoView: AutoplayVideoCardView?
        get() = binding.videoView

    /**
     * Only this constructor applies the default layout params and background; the attribute-based
     * constructors leave them to the caller or XML.
     */
    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        style: Int
    ) : super(context, attrs, style)

    open fun initialize() {
        binding = GambitCardImageZbBinding.inflate(LayoutInflater.from(context), this, true)
    }

    companion object {

        var videoID: String = ""
    }

    /**
     * When false, render always shows the static image, even for autoplay cards with a video id.
     */
    var isEnableAutoplayVideo = true

    override fun render(data: CardData) {
        super.render(data)
        titleView.text = data.title
        // Clearing the flag makes the toast appear once per click, not again when the same data is
        // rendered later.
        if (data.isBookmarkClicked) {
            Utils.showBookmarkToast(context, data.isBookmark)
            data.isBookmarkClicked = false
        }
        if (data.isBookmark) {
            bookmarkView.renderImage(CardResources.drawable.gambit_ic_bookmark)
        } else {
            bookmarkView.renderImage(CardResources.drawable.gambit_ic_bookmark_border)
        }
        sectionView.text = data.category
        dateView.text = data.publishedDate
        // Icons are hidden first so one shown by an earlier render on this view does not remain
        // for a card of another type.
        resetImageIcon()
        val imageData = data.imageUrls.firstOrNull()
        if (imageData != null) {
            val imageUrl = getImageUrl(imageData)
            // With no image or an empty URL, neither the image nor any icon is set here;
            // visibility is settled by the check below.
            if (imageUrl.isNotEmpty()) {
                imageView.visibility = View.VISIBLE
                imageView.render(imageUrl)
                when (data.type) {
                    ItemType.VIDEO.value -> {
                        imageButtonPlay.visibility = View.VISIBLE
                    }

                    ItemType.PODCAST.value -> {
                        imageButtonPodcast.visibility = View.VISIBLE
                    }

                    ItemType.GALLERY.value -> {
                        imageButtonGallery.visibility = View.VISIBLE
                    }

                    ItemType.INTERACTIVE.value -> {
                        imageButtonInteractive.visibility = View.VISIBLE
                    }
                }
            }
        }

        // This runs last and overrides the branch above: an AUTOPLAY_VIDEO card with id "x" shows
        // the video view and hides the image and play icon, while one with an empty id falls to
        // the else branch and keeps the image visible even without a URL.
        if (data.type == ItemType.AUTOPLAY_VIDEO.value && data.videoData.videoId.isNotEmpty() && isEnableAutoplayVideo) {
            videoView?.setupVideoImage(data.imageUrls)
            imageView.visibility = View.GONE
            videoView?.visibility = View.VISIBLE
            imageButtonPlay.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            videoView?.visibility = View.GONE
        }
    }

    fun resetImageIcon() {
        imageButtonPlay.visibility = View.GONE
        imageButtonGallery.visibility = View.GONE
        imageButtonPodcast.visibility = View.GONE
        imageButtonInteractive.visibility = View.GONE
    }

    fun setAutoPlayVideoViewListener(listener: AutoplayVideoViewListener) {
        videoView?.setListener(listener)
    }

    override fun setClickListener(
        viewListener: ViewListener,
        parentPosition: Int,
        layoutPosition: Int
    ) {
        // Positions are captured when the listeners are set, so they must be set again if the
        // card's position changes.
        bookmarkView.setOnClickListener {
            viewListener.bookmarkClicked(parentPosition, layoutPosition)
        }
        shareView.setOnClickListener {
            viewListener.shareClicked(parentPosition, layoutPosition)
        }
        setOnClickListener {
            viewListener.rootClicked(parentPosition, layoutPosition)
        }
    }

    /**
     * Same test as render's autoplay condition, without the isEnableAutoplayVideo flag.
     */
    fun hasAutoplayVideoId(data: CardData): Boolean {
        return data.type == ItemType.AUTOPLAY_VIDEO.value && data.videoData.videoId.isNotEmpty()
    }

    fun initExoplayer(
        video: Video,
        isAutoPlay: Boolean = false,
        playheadPosition: Long
    ) {
        videoView?.addVideo(
            video,
            isAutoPlay,
            playheadPosition
        )
    }

    fun updateAutoPlayVideoView(
        brightCoveVideo: Video,
        playVideo: Boolean,
        playheadPosition: Long
    ) {
        // A missing player, or a missing video view, takes the first branch; with no video view
        // the call does nothing.
        if (videoView?.brightcoveExoPlayerVideoView == null) {
            initExoplayer(
                video = brightCoveVideo,
                isAutoPlay = playVideo,
                playheadPosition = playheadPosition
            )
        } else {
            videoView?.updateAutoplayVideo(
                brightCoveVideo,
                playVideo,
                playheadPosition
            )
        }
    }

    /**
     * Passes the option through; nothing happens when the layout has no video view.
     */
    fun updateVideoAudioSettingOption(option: VideoAudioSettingOption) {
        videoView?.updateVideoAudioSettingOption(option)
    }
}
