package sg.com.selsadex.appbt.views.gallery.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.android.card.views.VideoCardView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.platformdata.enums.cards.GridPosition
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.cards.CardPosition
import sg.com.selsadex.platformdata.models.cards.VideoData

class GalleryFragmentViewImpl : GalleryFragmentView, KoinComponent {

    /**
     * Set by inflate and read by loadImage; it stays null until inflate runs.
     */
    private var rootView: View? = null

    internal val activityLauncher by inject<ActivityLauncher>()

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_gallery, container, false)
        rootView = view
        return rootView
    }

    /**
     * Shows non-empty text and hides the view otherwise, returning whether it was shown so the
     * caller can decide the container's visibility.
     */
    private fun bindOptionalText(view: AppCompatTextView, text: String): Boolean {
        var hasContent = false
        if (text.isNotEmpty()) {
            hasContent = true
            view.visibility = View.VISIBLE
            view.text = text
        } else {
            view.visibility = View.GONE
        }
        return hasContent
    }

    override fun loadImage(id: String, url: String, caption: String, copyright: String, credit: String, provider: String, mediaType: GalleryFragmentView.MediaType, youtubeUrl: String) {
        rootView?.run {
            // Only the view for the chosen type is made visible here; the other keeps the
            // visibility the layout gives it.
            if (mediaType == GalleryFragmentView.MediaType.IMAGE) {
                Glide.with(context)
                    .load(url)
                    .error(R.drawable.ic_broken_image)
                    .into(findViewById<PhotoView>(R.id.image))
                findViewById<PhotoView>(R.id.image).visibility = View.VISIBLE
            } else if (mediaType == GalleryFragmentView.MediaType.VIDEO) {
                // The url argument becomes the poster image and youtubeUrl the video id, and the
                // card spans the full row and column.
                val videoCardData = CardData(
                    videoData = VideoData(
                        caption = caption,
                        posterImage = url,
                        videoId = youtubeUrl
                    ),
                    position = CardPosition(
                        rowPosition = GridPosition.ROW_FULL,
                        columnPosition = GridPosition.COL_FULL
                    )
                )
                findViewById<VideoCardView>(R.id.videoContainer).visibility = View.VISIBLE
                findViewById<VideoCardView>(R.id.videoContainer).render(videoCardData)
                findViewById<VideoCardView>(R.id.videoContainer).setOnClickListener(ErrorClickListener(provider, this@GalleryFragmentViewImpl, context, id, youtubeUrl))
            }

            val hasCaption = bindOptionalText(findViewById(R.id.caption), caption)
            val hasCopyright = bindOptionalText(findViewById(R.id.copyright), copyright)
            val hasCredit = bindOptionalText(findViewById(R.id.credit), credit)
            findViewById<NestedScrollView>(R.id.captionContainer).visibility = if (hasCaption || hasCopyright || hasCredit) View.VISIBLE else View.GONE
        }
    }
}
