/*
 * Facade over the PodcastInstance singleton that the app uses to set up, load and control podcast
 * playback. Every method delegates directly to PodcastInstance; apart from setup, each call passes
 * the Context given to the constructor. setup takes its own Context and hands over its application
 * context together with the media session and the notification settings. load converts app-level
 * PodcastData into the player's podcast info before passing the list on. resumePodcast and
 * playPodcast both call the same play operation.
 */
package sg.com.selsadex.podcast.play

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.Player
import sg.com.selsadex.podcast.NotificationData
import sg.com.selsadex.podcast.data.db.toPodcastInfo
import sg.com.selsadex.podcast.data.model.PodcastData
import sg.com.selsadex.podcastmodule.PodcastInstance
import sg.com.selsadex.podcastmodule.player.PodcastServiceListener

class PodcastPlayService(private val context: Context) {

    fun setup(context: Context,mediaSession: MediaSessionCompat?,notificationData: NotificationData){
        PodcastInstance.setup(context.applicationContext,mediaSession,
            notificationData.notificationId,
            notificationData.channelId,
            notificationData.channelName,
            notificationData.pendingIntent,
            notificationData.notificationIconRes
        )
    }

    /**
     * Returns PodcastInstance's ExoPlayer, which is null while PodcastInstance holds none.
     */
    fun getPlayer():Player?{
        return PodcastInstance.exoPlayer
    }

    fun load(list: List<PodcastData>){
        val data = list.map {
            toPodcastInfo(it)
        }
        PodcastInstance.load(context,data)
    }

    fun addListener(listener: PodcastServiceListener){
        PodcastInstance.addListener(listener)
    }

    fun removeListener(listener: PodcastServiceListener){
        PodcastInstance.removeListener(listener)
    }

    fun setPlaybackSpeed(speed: Float) {
        PodcastInstance.setPlaybackSpeed(context,speed)
    }

    fun playPodcast() {
        PodcastInstance.play(context)
    }

    fun pausePodcast() {
        PodcastInstance.pause(context)
    }

    fun resumePodcast() {
        PodcastInstance.play(context)
    }

    fun stopPodcast() {
        PodcastInstance.stop(context)
    }

    fun rewindPodcast(millis: Long) {
        PodcastInstance.rewind(context, millis)
    }

    fun forwardPodcast(millis: Long) {
        PodcastInstance.forward(context, millis)
    }

    fun bindService(){
        PodcastInstance.bindService(context)
    }

    fun unbindService() {
        PodcastInstance.unbindService(context)
    }

    fun destroy() {
        PodcastInstance.destroy(context)
    }

}
