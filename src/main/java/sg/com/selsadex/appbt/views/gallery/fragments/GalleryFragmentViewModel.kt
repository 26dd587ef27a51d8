/*
 * Holds the current gallery item in LiveData so it outlives configuration changes. updateImage
 * uses setValue, so it must be called on the main thread.
 */
package sg.com.selsadex.appbt.views.gallery.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sg.com.selsadex.appbt.model.GalleryMedia

class GalleryFragmentViewModel : ViewModel() {

    private val mutableImage = MutableLiveData<GalleryMedia>()

    val imageLiveData: LiveData<GalleryMedia> = mutableImage

    fun updateImage(image: GalleryMedia) {
        mutableImage.value = image
    }
}
