package sg.com.selsadex.appbt.views.brightcove.usecase

import android.content.Context
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.platformdata.models.cards.VideoData
import sg.com.selsadex.platformdata.models.cards.VideoProvider

class OpenVideoByProviderUseCase (
    private val activityLauncher: ActivityLauncher,
) {
    /**
     * Returns false only for providers without a branch here, and true once a launch has been
     * requested.
     */
    fun launchByVideoData(context: Context, videoData: VideoData): Boolean {
        when (videoData.provider) {
            VideoProvider.BRIGHTCOVE -> {
                activityLauncher.launchBrightCoveActivity(context, videoData.videoId)
            }
            VideoProvider.BRIGHTCOVE_PORTRAIT -> {
                // The portrait player gets a one-item list holding just this video, plus its id.
                activityLauncher.launchPortraitVideoActivity(context, arrayListOf(videoData),videoData.videoId)
            }
            VideoProvider.YOUTUBE -> {
                activityLauncher.launchYoutubeIntent(context, videoData.url, videoData.videoId)
            }
            else -> return false
        }
        return true
    }
}
