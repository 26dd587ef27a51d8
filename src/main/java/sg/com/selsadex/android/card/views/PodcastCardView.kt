/*
 * Shows one podcast episode as a card: render copies a CardData's category and its podcastData
 * fields into child views, and hides each view whose value is empty or not positive. Queue,
 * download and playback each have a pair of update methods that set opposite states. render picks
 * one method of each pair from the podcast flags, and callers can call them later to change a
 * single state without rendering again. The child views are exposed through getters that read the
 * binding on each access, so callers can attach listeners to them. The download states also drive
 * a progress bar, whose value updateDownloadProgress sets.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar

import sg.com.selsadex.android.card.CardResources
import sg.com.selsadex.android.card.databinding.GambitCardPodcastBinding
import sg.com.selsadex.android.card.utils.Utils
import sg.com.selsadex.android.card.views.components.GambitImageButton
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

open class PodcastCardView : BaseCardView {

    /**
     * Inflates the podcast card layout with this view as parent; every getter below reads from
     * this binding rather than caching its own reference.
     */
    private val binding = GambitCardPodcastBinding.inflate(LayoutInflater.from(context), this)

    val textViewCategory: GambitTextView get() = binding.textViewCategory

    val categorySeeAll: GambitTextView get() = binding.textViewSeeAll

    val textViewHeadline: GambitTextView get() = binding.textViewHeadline

    val textViewDescription: GambitTextView get() = binding.textViewDescription

    val imageViewPodcastThumbnail: GambitImageView get() = binding.imagePodcast

    val readTimeView: GambitTextView get() = binding.textViewReadTime

    val dateTimeView: GambitTextView get() = binding.textViewDate

    val podcastAddQueue: GambitTextView get() = binding.layoutContainer.tvPodcastAddQueue

    val podcastDownload: GambitTextView get() = binding.layoutContainer.tvPodcastDownload

    val podcastDownloading: GambitTextView get() = binding.layoutContainer.tvPodcastDownloading

    /**
     * Looked up by id instead of through the binding, so it is nullable: findViewById returns null
     * when no view with that id is in this card's hierarchy.
     */
    val podcastShare: GambitTextView? get() = findViewById(CardResources.id.tvPodcastShare)

    val progressPodcastDownload: ContentLoadingProgressBar get() = binding.layoutContainer.progressPodcastDownload

    val imagePlayButton: GambitImageButton get() = binding.imageButtonPlay

    val guideLineEnd: Guideline get() = binding.guidelineEnd

    val guideLineStart: Guideline get() = binding.guidelineStart

    /**
     * Used when the view is created from code: after delegating down the constructor chain it
     * applies the default layout params and background, which the XML constructors do not.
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

    override fun render(data: CardData) {
        // Base rendering runs first, so the podcast-specific values below are applied after it.
        super.render(data)

        if (data.category.isNotEmpty()) {
            textViewCategory.text = data.category
            textViewCategory.visibility = View.VISIBLE
        } else {
            textViewCategory.visibility = View.GONE
        }

        // Shown on every render, whatever the data holds.
        categorySeeAll.visibility = View.VISIBLE

        textViewHeadline.text = data.podcastData.title

        textViewDescription.text = data.podcastData.description

        data.podcastData.let { podcast ->
            if (podcast.posterImage.isNotEmpty()) {
                imageViewPodcastThumbnail.cropCorner(10)
                // The placeholder is set before render so it is in place when the image load is
                // requested.
                imageViewPodcastThumbnail.setPlaceHolderImage(
                    CardResources.drawable.main_player_image_placeholder
                )
                imageViewPodcastThumbnail.render(podcast.posterImage)
                imageViewPodcastThumbnail.visibility = View.VISIBLE
                imagePlayButton.visibility = View.VISIBLE
            } else {
                imageViewPodcastThumbnail.visibility = View.GONE
                imagePlayButton.visibility = View.GONE
            }

            // Zero or negative durations hide the view. For example, durationSeconds = 0 takes the
            // else branch, while 125 is turned into text by Utils.
            if (podcast.durationSeconds > 0) {
                readTimeView.text = Utils
                    .getPodcastDurationWithText(context, podcast.durationSeconds)
                readTimeView.visibility = View.VISIBLE
            } else {
                readTimeView.visibility = View.GONE
            }

            if (podcast.publicationTime.isNotEmpty()) {
                dateTimeView.text = podcast.publicationTime
                dateTimeView.visibility = View.VISIBLE
            } else {
                dateTimeView.visibility = View.GONE
            }

            // Each flag picks one of two methods that set the same attributes to opposite values,
            // so rendering new data into this card overwrites the state left by earlier data.
            if (podcast.isQueued) {
                updatePodcastQueued()
            } else {
                updatePodcastUnQueued()
            }

            if (podcast.isDownloaded) {
                updatePodcastDownloaded()
            } else {
                updatePodcastUnDownloaded()
            }

            if (podcast.isPlaying) {
                updatePodcastPlayingUi()
            } else {
                updatePodcastPauseUi()
            }
        }
    }

    /**
     * Turns the queue action into its remove form: text, color and left icon switch together, and
     * updatePodcastUnQueued sets the same three back.
     */
    fun updatePodcastQueued() {
        podcastAddQueue.text = context.getString(CardResources.string.podcast_queued_remove)
        podcastAddQueue.setTextColor(
            ContextCompat.getColor(context, CardResources.color.gambit_podcast_remove_from_queued)
        )
        podcastAddQueue.setCompoundDrawablesWithIntrinsicBounds(
            CardResources.drawable.ic_podcast_remove, 0, 0, 0
        )
    }

    fun updatePodcastUnQueued() {
        podcastAddQueue.text = context.getString(CardResources.string.podcast_add_queue)
        podcastAddQueue.setTextColor(
            ContextCompat.getColor(context, CardResources.color.gambit_podcast_action)
        )
        podcastAddQueue.setCompoundDrawablesWithIntrinsicBounds(
            CardResources.drawable.ic_podcast_add_queue, 0, 0, 0
        )
    }

    /**
     * Only sets the bar's value; updatePodcastDownloading resets the bar to 0, so progress values
     * must come after that call.
     */
    fun updateDownloadProgress(progress: Int) {
        progressPodcastDownload.progress = progress
    }

    /**
     * Hides the in-progress label and bar and shows the download action in its delete form,
     * reusing the remove color of the queue action.
     */
    open fun updatePodcastDownloaded() {
        podcastDownloading.visibility = View.GONE
        progressPodcastDownload.visibility = View.GONE
        podcastDownload.visibility = View.VISIBLE
        podcastDownload.text = context.getString(CardResources.string.podcast_downloaded_delete)
        podcastDownload.setTextColor(
            ContextCompat.getColor(
                context,
                CardResources.color.gambit_podcast_remove_from_queued
            )
        )
        podcastDownload.setCompoundDrawablesWithIntrinsicBounds(
            CardResources.drawable.ic_podcast_download_delete, 0, 0, 0
        )
    }

    /**
     * Swaps the download action for the in-progress label and bar; show() is called after the
     * visibility is set, and progress restarts at 0 for each new download.
     */
    open fun updatePodcastDownloading() {
        podcastDownload.visibility = View.GONE
        podcastDownloading.visibility = View.VISIBLE
        progressPodcastDownload.visibility = View.VISIBLE
        progressPodcastDownload.show()
        progressPodcastDownload.progress = 0
    }

    /**
     * Changes only the text, color and icon of the download action, setting them back to the
     * download form.
     */
    fun updatePodcastUnDownloaded() {
        podcastDownload.text = context.getString(CardResources.string.podcast_download)
        podcastDownload.setTextColor(
            ContextCompat.getColor(context, CardResources.color.gambit_podcast_action)
        )
        podcastDownload.setCompoundDrawablesWithIntrinsicBounds(
            CardResources.drawable.ic_podcast_download, 0, 0, 0
        )
    }

    /**
     * Pause state: swaps the play button icon, hides both playing-effect views and clears the
     * selected state of headline and description. updatePodcastPlayingUi sets each of these the
     * other way.
     */
    open fun updatePodcastPauseUi() {
        imagePlayButton.setImageDrawable(context.getDrawable(CardResources.drawable.gambit_ic_podcast_pause))
        binding.playingEffectBottom.visibility = View.GONE
        binding.playingEffectTop.visibility = View.GONE
        textViewHeadline.isSelected = false
        textViewDescription.isSelected = false
    }

    fun updatePodcastPlayingUi() {
        imagePlayButton.setImageDrawable(context.getDrawable(CardResources.drawable.gambit_ic_podcast_playing))
        binding.playingEffectBottom.visibility = View.VISIBLE
        binding.playingEffectTop.visibility = View.VISIBLE
        textViewHeadline.isSelected = true
        textViewDescription.isSelected = true
    }
}
