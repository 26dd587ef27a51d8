/*
 * Implements the gallery page's view over a FragmentGalleryBinding. inflate creates the binding,
 * loadImage fills the image or video card and the caption, and toggleImageOnlyMode shows or hides
 * the caption area. inflate has to run before the other binding-based methods, since they read the
 * lateinit binding. Image taps call the listener set through setGalleryListener.
 */
package sg.com.selsadex.app.views.gallery.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import org.koin.core.component.KoinComponent
import sg.com.selsadex.android.card.views.VideoCardView
import sg.com.selsadex.app.R
import sg.com.selsadex.app.databinding.FragmentGalleryBinding
import sg.com.selsadex.appbt.views.gallery.fragments.GalleryFragmentView.MediaType
import sg.com.selsadex.app.views.gallery.listeners.GalleryActivityListener
import sg.com.selsadex.appbt.views.gallery.fragments.GalleryFragmentView
import sg.com.selsadex.platformdata.enums.cards.GridPosition
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.cards.CardPosition
import sg.com.selsadex.platformdata.models.cards.VideoData

class GalleryFragmentViewImpl : GalleryFragmentView, KoinComponent {

    /**
     * This is assigned only in inflate, and reading it earlier throws.
     */
    private lateinit var binding: FragmentGalleryBinding

    private var listener: GalleryActivityListener? = null

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGalleryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun loadImage(
        id: String,
        url: String,
        caption: String,
        copyright: String,
        credit: String,
        provider: String,
        mediaType: MediaType,
        youtubeUrl: String,
    ) {
        val context = binding.root.context

        // VIDEO media leaves the image view untouched and shows the video card instead.
        if (mediaType == MediaType.IMAGE) {
            // If the load fails, Glide shows the broken-image drawable in place of the picture.
            Glide.with(context).load(url).error(R.drawable.ic_broken_image).into(binding.image)
            binding.image.visibility = View.VISIBLE
        } else if (mediaType == MediaType.VIDEO) {
            // url is the poster and youtubeUrl the video's URL.
            val videoContainer = binding.root.findViewById<VideoCardView>(R.id.videoContainer)
            // The card is rendered with both its row and column positions set to full.
            videoContainer.render(CardData(videoData = VideoData(caption = caption, posterImage = url, videoId = youtubeUrl),
                position = CardPosition(rowPosition = GridPosition.ROW_FULL, columnPosition = GridPosition.COL_FULL)))
            videoContainer.visibility = View.VISIBLE
        }

        // The caption is set for every media type, including types that neither branch above
        // matches.
        binding.caption.text = caption

        // This replaces the previous handler on each load, and if no listener is set yet, a tap
        // does nothing.
        binding.image.setOnClickListener {
            listener?.toggleImageOnlyMode()
        }
    }


    override fun setGalleryListener(galleryActivityListener: GalleryActivityListener) {
        this.listener = galleryActivityListener
    }

    override fun toggleImageOnlyMode(enable: Boolean) {
        // Image-only mode hides the caption container and leaves the media itself visible.
        binding.captionContainer.isVisible = !enable
    }
}
