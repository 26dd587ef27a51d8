/*
 * Reuses the common card layouts but gives every poster a 1.4 aspect ratio and crops images to
 * fill that frame.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.playlist.delegates

import androidx.compose.ui.layout.ContentScale

class TmPodcastCardViewProviderImpl : CommonPodcastCardViewProviderImpl() {
    override val imageAspectRatio: Float
        get() = 1.4F
    override val imageContentScale: ContentScale
        get() = androidx.compose.ui.layout.ContentScale.Crop
}
