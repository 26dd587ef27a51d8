/*
 * Shows one gallery item. newInstance stores the media in the arguments bundle, and onCreateView
 * inflates the injected view and hands the stored media to the view model. It then observes the
 * view model and passes the media's fields to the view as an image or a video. The view is
 * inflated before the observer can call loadImage, because loadImage works on the root kept by
 * inflate.
 */
package sg.com.selsadex.appbt.views.gallery.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.model.ArticleImage
import sg.com.selsadex.appbt.model.ArticleVideo
import sg.com.selsadex.appbt.model.GalleryMedia

class GalleryFragment : BaseFragment() {

    companion object {

        fun newInstance(image: GalleryMedia): GalleryFragment {
            return GalleryFragment().apply {
                val bundle = Bundle().apply {
                    // This key must match the one read in onCreateView; the parceled media stays
                    // in the arguments when the fragment is recreated.
                    putParcelable("KEY_IMAGE", image)
                }
                arguments = bundle
            }
        }
    }

    val rootView by inject<GalleryFragmentView>()

    val vm by viewModel<GalleryFragmentViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = rootView.inflate(inflater, container, savedInstanceState)

        // Without arguments the view model is not updated.
        arguments?.getParcelable<GalleryMedia>("KEY_IMAGE")?.let {
            vm.updateImage(it)
        }

        // Tied to the view lifecycle, so the value set above is delivered once the view starts and
        // updates stop when the view is destroyed.
        vm.imageLiveData.observe(viewLifecycleOwner, Observer {
            // A video passes its id and poster in the id and url slots, its provider as the
            // provider, and its url as youtubeUrl; any other GalleryMedia subtype is ignored.
            when (it) {
                is ArticleImage -> rootView.loadImage(
                    it.name, it.url,
                    it.caption,
                    it.copyright,
                    it.credit,
                    it.source,
                    GalleryFragmentView.MediaType.IMAGE
                )
                is ArticleVideo -> rootView.loadImage(
                    it.id, it.poster,
                    it.caption,
                    it.copyright,
                    it.credit,
                    it.provider,
                    GalleryFragmentView.MediaType.VIDEO,
                    it.url
                )
            }
        })

        return view
    }
}
