package sg.com.selsadex.appbt.views.gallery.fragments

import android.content.Context
import android.view.View
import sg.com.selsadex.platformdata.models.cards.VideoProvider

/**
 * A click on a gallery video: a Brightcove video opens in the video player by its id, any other
 * in YouTube by its URL.
 */
class ErrorClickListener(
    private val provider: String,
    private val view: GalleryFragmentViewImpl,
    private val context: Context,
    private val id: String,
    private val youtubeUrl: String,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (VideoProvider.getType(provider)) {
            VideoProvider.BRIGHTCOVE -> view.activityLauncher.launchBrightCoveActivity(context, id)
            else -> view.activityLauncher.launchYoutubeIntent(context, youtubeUrl, id)
        }
    }
}
