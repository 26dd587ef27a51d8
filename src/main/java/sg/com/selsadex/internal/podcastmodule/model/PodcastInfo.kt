/*
 * Describes one podcast episode; durationMillis and lastPlayedTimestamp are mutable, all other
 * fields read-only.
 */
package sg.com.selsadex.internal.podcastmodule.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation from these constructor properties.
 */
@Parcelize
open class PodcastInfo(
    open val identifier: String = "",
    open val title: String = "",
    open val subtitle: String = "",
    open val seriesName: String = "",
    open var durationMillis: Long = 0L,
    open val audioUrl: String = "",
    open val audioFilepath: String = "",
    open val imgUrl: String = "",
    open val version: String = "",
    open var lastPlayedTimestamp: Long = 0L,
) : Parcelable
