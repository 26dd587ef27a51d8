/*
 * Maps a visitor id to the ao_visitor_id key in Firebase Realtime Database.
 */
package com.selsadex.rewardsmodule.model

import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.PropertyName

@IgnoreExtraProperties
data class Auth(
    @get:PropertyName("ao_visitor_id")
    var ao_visitor_id: String = ""
)
