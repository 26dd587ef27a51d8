/*
 * Describes one article-read event for Firebase Realtime Database, recording scroll depth and Long
 * start and end times.
 */
package com.selsadex.rewardsmodule.model

import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.PropertyName

/**
 * Every field has a default, so Firebase gets the no-arg constructor it needs, and unknown keys
 * are skipped on read.
 */
@IgnoreExtraProperties
data class ReadArticle(
    @get:PropertyName("articleid")
    var articleid: String = "",
    @get:PropertyName("device")
    var device: String = "Android",
    @get:PropertyName("event_type")
    var event_type: String = "read_article",
    @get:PropertyName("is_subscriber")
    var is_subscriber: Int = 0,
    @get:PropertyName("max_scroll")
    var max_scroll: Double = 0.0,
    @get:PropertyName("start")
    var start: Long = 0,
    @get:PropertyName("end")
    var end: Long = 0
)
