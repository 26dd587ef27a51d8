/*
 * Opens a video in the activity that matches its provider, handing the launch to the injected
 * activity launcher and reporting whether any launch happened.
 */
package sg.com.selsadex.app.views.brightcove.usecase

import android.content.Context
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.platformdata.models.cards.VideoData
import sg.com.selsadex.platformdata.models.cards.VideoProvider

class OpenVideoByProviderUseCase(private val activityLauncher: ActivityLauncher) {

    /**
     * Returns false without launching for any provider other than the two Brightcove kinds, so
     * callers can fall back to another way of opening it.
     */
    fun launchByVideoData(context: Context, videoData: VideoData): Boolean {
        when (videoData.provider) {
            VideoProvider.BRIGHTCOVE -> {
                activityLauncher.launchBrightCoveActivity(context, videoData.videoId)
                return true
            }

            VideoProvider.BRIGHTCOVE_PORTRAIT -> {
                activityLauncher.launchPortraitVideoActivity(
                    context = context,
                    videoList = arrayListOf(videoData),
                    videoId = videoData.videoId
                )
                return true
            }

            else -> {
                return false
            }

        }
    }
}
