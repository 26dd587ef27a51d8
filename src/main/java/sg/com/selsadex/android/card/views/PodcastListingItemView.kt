/*
 * Shows one podcast episode as a row in a listing. render takes PodcastData directly rather than a
 * CardData, and fills the poster, title, publication time and episode, hiding each view whose
 * value is empty. The play-button icon is switched separately by the two playback methods. The
 * close and play-next buttons are only exposed, for callers to wire up.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatButton

import sg.com.selsadex.android.card.CardResources
import sg.com.selsadex.android.card.databinding.GambitItemPodcastListingBinding
import sg.com.selsadex.android.card.views.components.GambitImageButton
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.PodcastData

class PodcastListingItemView : BaseCardView {

    /**
     * Inflated with attachToParent set to true, so the layout's root becomes a child of this view.
     */
    private val binding = GambitItemPodcastListingBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    val textViewEpisode: GambitTextView
        get() = binding.textViewPodcastItemEps

    val textViewDateTime: GambitTextView
        get() = binding.textViewPodcastItemDateTime

    val textViewTitle: GambitTextView
        get() = binding.textViewPodcastItemTitle

    val imageViewPlay: GambitImageButton
        get() = binding.buttonPodcastItemPlay

    val imageViewPoster: GambitImageView
        get() = binding.imagePodcastItemPoster

    val buttonPodcastClose: GambitImageButton
        get() = binding.buttonPodcastItemClose

    val buttonPodcastPlayNext: AppCompatButton
        get() = binding.buttonPodcastItemPlayNext


    /**
     * Instances created from code get the default layout params and background; XML inflation goes
     * through the three-argument constructor only.
     */
    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr)

    /**
     * Each field is set only when it is non-empty and is otherwise hidden with GONE, so the row
     * collapses around missing fields instead of showing blank space.
     */
    fun render(podcastData: PodcastData) {
        podcastData.let { podcast ->

            if (podcast.posterImage.isNotEmpty()) {
                // The corner crop is applied on every render, before the poster image is loaded.
                imageViewPoster.cropCorner(25)
                imageViewPoster.render(podcast.posterImage)
                imageViewPoster.visibility = View.VISIBLE
            } else {
                imageViewPoster.visibility = View.GONE
            }

            if (podcast.title.isNotEmpty()) {
                textViewTitle.text = podcast.title
                textViewTitle.visibility = View.VISIBLE
            } else {
                textViewTitle.visibility = View.GONE
            }

            if (podcast.publicationTime.isNotEmpty()) {
                textViewDateTime.text = podcast.publicationTime
                textViewDateTime.visibility = View.VISIBLE
            } else {
                textViewDateTime.visibility = View.GONE
            }

            if (podcast.episode.isNotEmpty()) {
                textViewEpisode.text = podcast.episode
                textViewEpisode.visibility = View.VISIBLE
            } else {
                textViewEpisode.visibility = View.GONE
            }
        }
    }

    /**
     * Only the button icon changes with playback state here, unlike PodcastCardView, which also
     * toggles the effect views and the text selection.
     */
    fun updatePodcastPauseUi() {
        imageViewPlay.setImageDrawable(context.getDrawable(CardResources.drawable.ic_podcast_play_big))
    }

    fun updatePodcastPlayingUi() {
        imageViewPlay.setImageDrawable(context.getDrawable(CardResources.drawable.gambit_ic_podcast_playing))
    }
}
