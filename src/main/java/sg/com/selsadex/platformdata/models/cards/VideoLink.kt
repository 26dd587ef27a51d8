/*
 * A Parcelable, JSON-mapped link with a type string and a detail, both defaulting when absent.
 */
package sg.com.selsadex.platformdata.models.cards

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class VideoLink(
    var type: String = "",

    var detail: VideoLinkDetail = VideoLinkDetail(),
) : Parcelable
