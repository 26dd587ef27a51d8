/*
 * Shows one gallery item on a pager page. newInstance stores the GalleryMedia in the arguments.
 * onCreateView inflates the injected view, pushes the item into the fragment's own ViewModel and
 * observes it to render, and also observes the activity-scoped ViewModel for image-only mode. Taps
 * go back to that shared ViewModel through a listener, so a toggle on one page reaches every page
 * observing it.
 */
package sg.com.selsadex.app.views.gallery.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.views.gallery.GalleryActivityViewModel
import sg.com.selsadex.appbt.views.gallery.fragments.GalleryFragmentView.MediaType
import sg.com.selsadex.app.views.gallery.listeners.GalleryActivityListener
import sg.com.selsadex.platformdata.models.articles.GalleryMedia
import sg.com.selsadex.appbt.views.gallery.fragments.GalleryFragmentView

class GalleryFragment : BaseFragment() {

    companion object {
        fun newInstance(image: GalleryMedia): GalleryFragment {
            val fragment = GalleryFragment()
            val args = Bundle()
            // This key must match the one read in onCreateView.
            args.putParcelable("KEY_IMAGE", image)
            fragment.arguments = args
            return fragment
        }
    }

    val rootView: GalleryFragmentView by inject()

    val vm: GalleryFragmentViewModel by viewModel()

    private val galleryActivityViewModel: GalleryActivityViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation comes first because it creates the view's binding, and the later rootView
        // calls that render need it.
        val view = rootView.inflate(inflater, container, savedInstanceState)
        rootView.setGalleryListener(
            object : GalleryActivityListener {
                override fun toggleImageOnlyMode() {
                    galleryActivityViewModel.toggleImageOnlyMode()
                }
            }
        )

        // With no arguments or no stored item, the ViewModel is left as it was, so nothing new is
        // rendered.
        arguments?.let {
            it.getParcelable<GalleryMedia>("KEY_IMAGE")?.let { image ->
                vm.updateImage(image)
            }
        }

        // LiveData hands the stored item to this observer once the view lifecycle starts, so
        // setting the item before observing still renders it.
        vm.imageLiveData.observe(viewLifecycleOwner, ::handleImageUpdated)

        galleryActivityViewModel.imageOnlyModeLiveData.observe(viewLifecycleOwner, ::handleImageOnlyModeClicked)

        return view
    }

    private fun handleImageUpdated(image: GalleryMedia) {
        rootView.loadImage(
            id = image.id,
            url = image.url,
            caption = image.caption,
            copyright = image.copyright,
            credit = image.credit,
            provider = image.provider,
            mediaType =  if (image.isYoutubeVideo()) MediaType.YOUTUBE else MediaType.IMAGE,
            youtubeUrl = if (image.isYoutubeVideo()) image.youtubeVideoId else ""
        )
    }

    private fun handleImageOnlyModeClicked(isImageOnly: Boolean) {
        rootView.toggleImageOnlyMode(isImageOnly)
    }
}
