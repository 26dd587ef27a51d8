/*
 * Holds the media list given at construction and exposes it read-only as LiveData, set once in
 * init so that observers get it at once.
 */
package sg.com.selsadex.appbt.views.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sg.com.selsadex.appbt.model.GalleryMedia

class GalleryActivityViewModel (
    private val list: List<GalleryMedia>
) : ViewModel()  {

    private val imagesData = MutableLiveData<List<GalleryMedia>>()

    val imagesLiveData: LiveData<List<GalleryMedia>>
        get() = imagesData

    init {
        imagesData.value = list
    }
}
