/*
 * Holds a visitor id, a subscription name and a Long update_time under Firebase keys of the same
 * names.
 */
package com.selsadex.rewardsmodule.model

import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.PropertyName

/**
 * update_time is 0 until it is set.
 */
@IgnoreExtraProperties
data class User(
    @get:PropertyName("ao_visitor_id")
    var ao_visitor_id: String = "",
    @get:PropertyName("subscription_name")
    var subscription_name: String = "",
    @get:PropertyName("update_time")
    var update_time: Long = 0L
)
