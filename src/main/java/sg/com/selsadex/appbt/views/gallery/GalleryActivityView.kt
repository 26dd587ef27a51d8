/*
 * Defines what GalleryActivity needs from its UI: build the layout, accept back and orientation
 * callbacks, and take the start position, the images and a toolbar listener.
 */
package sg.com.selsadex.appbt.views.gallery

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import sg.com.selsadex.appbt.model.GalleryMedia
import sg.com.selsadex.appbt.views.gallery.listeners.GalleryToolbarListener

interface GalleryActivityView {
    fun inflate(activity: FragmentActivity, savedInstanceState: Bundle?): View?
    fun onBackPressed(func: () -> Unit)
    fun setCurrentPosition(pageNo: Int)
    fun setImages(images: List<GalleryMedia>)
    fun setCurrentPage(pageNo: Int)
    fun setToolbarListeners(galleryToolbarListener: GalleryToolbarListener)
    fun setUserOrientation(func: () -> Unit)
}
