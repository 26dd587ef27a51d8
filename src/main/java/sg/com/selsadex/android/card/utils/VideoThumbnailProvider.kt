package sg.com.selsadex.android.card.utils

import android.view.View
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.components.GambitImageButton
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

/**
 * Shows a card's video poster, play button and duration in place of its headline image.
 */
object VideoThumbnailProvider {

    fun provideVideoThumbnail(
        data: CardData,
        videoImage: GambitImageView,
        headlineImage: GambitImageView,
        playButton: GambitImageButton,
        durationText: GambitTextView
    ) {
        // A video poster takes precedence: the headline image is hidden even if shown before.
        if (data.videoData.posterImage.isNotEmpty()) {
            videoImage.visibility = View.VISIBLE
            videoImage.setPlaceHolderImage(R.drawable.bg_video_list_placeholder)
            videoImage.render(data.videoData.posterImage)
            playButton.visibility = View.VISIBLE
            if (data.videoData.duration > 0) {
                durationText.visibility = View.VISIBLE
                durationText.text = Utils.getVideoDuration(data.videoData.duration)
            } else {
                durationText.visibility = View.GONE
            }
            headlineImage.visibility = View.GONE
        } else {
            videoImage.visibility = View.GONE
            playButton.visibility = View.GONE
            durationText.visibility = View.GONE
        }
    }
}
