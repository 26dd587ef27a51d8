package sg.com.selsadex.app.views.gallery.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import org.koin.core.component.KoinComponent
import sg.com.selsadex.app.R
import sg.com.selsadex.app.databinding.FragmentGalleryBinding
import sg.com.selsadex.appbt.views.gallery.fragments.GalleryFragmentView.MediaType
import sg.com.selsadex.app.views.gallery.listeners.GalleryActivityListener
import sg.com.selsadex.appbt.views.gallery.fragments.GalleryFragmentView

class GalleryFragmentViewImpl : GalleryFragmentView, KoinComponent {

    /**
     * Set only in inflate; calling any other method first throws
     * UninitializedPropertyAccessException.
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

        // YOUTUBE media leaves the image view untouched.
        if (mediaType == MediaType.IMAGE) {
            // A failed load shows the broken-image drawable in place of the photo.
            Glide.with(context).load(url).error(R.drawable.ic_broken_image).into(binding.image)
            binding.image.visibility = View.VISIBLE
        }

        binding.caption.text = caption

        // The tap does nothing until setGalleryListener has been called.
        binding.image.setOnClickListener {
            listener?.toggleImageOnlyMode()
        }
    }


    override fun setGalleryListener(galleryActivityListener: GalleryActivityListener) {
        this.listener = galleryActivityListener
    }

    override fun toggleImageOnlyMode(enable: Boolean) {
        // Image-only mode hides the whole caption container.
        binding.captionContainer.isVisible = !enable
    }
}
