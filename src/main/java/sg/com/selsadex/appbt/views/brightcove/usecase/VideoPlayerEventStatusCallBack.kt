/*
 * Callback contract through which a player reports its current VideoPlayerStatus.
 */
package sg.com.selsadex.appbt.views.brightcove.usecase

import sg.com.selsadex.appbt.casting.VideoPlayerStatus

interface VideoPlayerEventStatusCallBack {
    fun setVideoStatus(videoPlayerStatus: VideoPlayerStatus)
}
