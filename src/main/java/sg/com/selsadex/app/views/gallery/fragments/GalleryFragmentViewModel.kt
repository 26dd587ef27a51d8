/*
 * Holds the current gallery item in LiveData so the fragment's observer redraws on each update and
 * the item outlives view recreation.
 */
package sg.com.selsadex.app.views.gallery.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sg.com.selsadex.platformdata.models.articles.GalleryMedia

class GalleryFragmentViewModel : ViewModel() {
    private val mutableImage = MutableLiveData<GalleryMedia>()

    val imageLiveData : LiveData<GalleryMedia> get() = mutableImage

    fun updateImage(image: GalleryMedia) {
        mutableImage.value = image
    }
}
