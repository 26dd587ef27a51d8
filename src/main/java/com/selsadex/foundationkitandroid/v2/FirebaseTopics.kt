/*
 * Gson fills the topic list from the JSON key data, alongside an integer version.
 */
package com.selsadex.foundationkitandroid.v2

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FirebaseTopics(
    val version: Int,
    @SerializedName("data")
    val data: List<FirebaseTopic>
    )
