package sg.com.selsadex.appbt.views.brightcove.usecase

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import sg.com.selsadex.app.views.brightcove.portraitVideo.fragments.ScrollablePortraitVideoFragment
import sg.com.selsadex.appbt.R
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

    /**
     * Opens [videoData] in the portrait video screen's container of [fragmentManager], as a player
     * of that one video, with the given enter and exit animations; [sharedView] with its
     * [transitionName] moves across the change, and with [addToBackStack] back returns to the
     * video before. The player screen is already full screen ([isImmersiveModeUI]) and the linked
     * section's return is kept by LinkedSectionNavigationUseCase ([isLinkedSection]).
     */
    operator fun invoke(
        fragmentManager: FragmentManager,
        sharedView: View?,
        transitionName: String?,
        videoData: VideoData,
        enterAnim: Int,
        exitAnim: Int,
        addToBackStack: Boolean = false,
        isImmersiveModeUI: Boolean = false,
        isLinkedSection: Boolean = false,
    ) {
        val transaction = fragmentManager.beginTransaction()
            .setCustomAnimations(enterAnim, exitAnim, enterAnim, exitAnim)
            .replace(
                R.id.portraitVideoContainer,
                ScrollablePortraitVideoFragment.newInstance(arrayListOf(videoData), videoData.videoId)
            )
        if (sharedView != null && transitionName != null) transaction.addSharedElement(sharedView, transitionName)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }
}
