/*
 * A Parcelable, JSON-mapped link target with an id, url and provider, defaulting to empty strings
 * and BRIGHTCOVE.
 */
package sg.com.selsadex.platformdata.models.cards

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class VideoLinkDetail(
    var id: String = "",

    var url: String = "",

    var provider: VideoProvider = VideoProvider.BRIGHTCOVE
) : Parcelable
