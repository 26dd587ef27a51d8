/*
 * Holds a preview's type and URL, both empty by default; VideoData nests it.
 */
package sg.com.selsadex.composescreen.card.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoPreviewData(
    val type: String = "",
    val url: String = "",
) : Parcelable
