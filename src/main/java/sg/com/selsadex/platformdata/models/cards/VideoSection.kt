/*
 * A parcelable pair of a name and a playlist id, each defaulting to an empty string when it is not
 * given.
 */
package sg.com.selsadex.platformdata.models.cards

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class VideoSection(
        val name: String = "",
        val playlistId: String = ""
) : Parcelable
