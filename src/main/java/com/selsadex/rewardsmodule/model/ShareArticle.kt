/*
 * Describes one article-share event for Firebase, with the same keys as ReadArticle except scroll
 * and timing.
 */
package com.selsadex.rewardsmodule.model

import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.PropertyName

/**
 * is_subscriber is an Int, not a Boolean, so it is stored as a number.
 */
@IgnoreExtraProperties
data class ShareArticle(
    @get:PropertyName("articleid")
    var articleid: String = "",
    @get:PropertyName("device")
    var device: String = "Android",
    @get:PropertyName("event_type")
    var event_type: String = "share_article",
    @get:PropertyName("is_subscriber")
    var is_subscriber: Int = 0
)
