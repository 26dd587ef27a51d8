/*
 * Contract GalleryFragment uses: inflate creates the root view, and loadImage then fills it, with
 * MediaType choosing image or video rendering.
 */
package sg.com.selsadex.appbt.views.gallery.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface GalleryFragmentView {

    enum class MediaType {
        VIDEO, IMAGE
    }

    fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    fun loadImage(id: String, url: String, caption: String, copyright: String, credit: String, provider: String, mediaType: MediaType, youtubeUrl: String = "")
}
