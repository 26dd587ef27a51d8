/*
 * Keyword record read from JSON by Moshi and passed as a Parcelable; fromSearchResult and feed
 * stay mutable.
 */
package sg.com.selsadex.platformdata.models.network

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Keyword(
    val id: Long = 0L,
    val name: String = "",
    var fromSearchResult: Boolean = false,
    var feed: String = "",
    val alias: String = ""
) : Parcelable
