/*
 * Adds a collapsible description to the podcast card. render stores the latest CardData, trims the
 * description and sets its line limit from the expand flag, and updateProgramExpand later flips
 * the flag and the limit together. The download and pause hooks call the parent first, then toggle
 * a center progress square or swap in the play icon.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

class STPodcastCardView : PodcastCardView {
    /**
     * Holds the data from the last render so updateProgramExpand can change the expand flag on
     * that same object. Before any render it is a default CardData.
     */
    var currentData = CardData()
    /**
     * Line limit for the collapsed description; a change takes effect on the next render or
     * toggle.
     */
    var maxLine = 4

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override val layoutId: Int
        get() = R.layout.gambit_card_podcast_st

    override fun render(data: CardData) {
        super.render(data)
        currentData = data
        if (!data.podcastData.isExpand) {
            textViewDescription.maxLines = maxLine
        } else {
            textViewDescription.maxLines = Integer.MAX_VALUE
        }

        //cut the description off before the highlights section
        val text =
            if (data.podcastData.description.contains("\n\nHighlights")) {
                data.podcastData.description.substringBefore("\n\nHighlights")
            } else {
                data.podcastData.description
            }

        findViewById<GambitTextView>(R.id.textViewDescription)?.text = text
    }

    override fun updatePodcastDownloaded() {
        super.updatePodcastDownloaded()
        // The center square is visible only while a download is in progress.
        podcastDownloadingProgressCenterSquare.visibility = View.GONE
    }


    private val podcastDownloadingProgressCenterSquare: View
        get() = this.findViewById(R.id.progressCenterSquare)

    override fun updatePodcastDownloading() {
        super.updatePodcastDownloading()
        podcastDownloadingProgressCenterSquare.visibility = View.VISIBLE
    }

    override fun updatePodcastPauseUi() {
        super.updatePodcastPauseUi()
        imagePlayButton.setImageDrawable(context.getDrawable(R.drawable.ic_video_play))
    }

    /**
     * Switches between maxLine and unlimited lines and writes the new state into the stored data,
     * so a later render of that data keeps the choice.
     */
    fun updateProgramExpand() {
        if (currentData.podcastData.isExpand) {
            textViewDescription.maxLines = maxLine
            currentData.podcastData.isExpand = false
        } else {
            textViewDescription.maxLines = Int.MAX_VALUE
            currentData.podcastData.isExpand = true
        }
    }
}
