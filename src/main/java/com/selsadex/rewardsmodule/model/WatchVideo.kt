package com.selsadex.rewardsmodule.model

import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.PropertyName

/**
 * A watched video as a rewards action, beside ReadArticle and ShareArticle: the video, its length and how much of it
 * was watched (in ms); device and event_type are filled by default.
 */
@IgnoreExtraProperties
data class WatchVideo(
    @get:PropertyName("video_id")
    var video_id: String = "",
    @get:PropertyName("device")
    var device: String = "Android",
    @get:PropertyName("event_type")
    var event_type: String = "watch_video",
    @get:PropertyName("is_subscriber")
    var is_subscriber: Int = 0,
    @get:PropertyName("video_total_duration")
    var video_total_duration: Long = 0,
    @get:PropertyName("video_watched_duration")
    var video_watched_duration: Long = 0
)
