/*
 * Carries one article video's details; every field defaults to empty, so callers may set any
 * subset.
 */
package sg.com.selsadex.appbt.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable implementation for this class.
 */
@Parcelize
data class ArticleVideo(
    val caption: String = "",
    val copyright: String = "",
    val credit: String = "",
    val description: String = "",
    val id: String = "",
    val poster: String = "",
    val provider: String = "",
    val thumbnail: String = "",
    val title: String = "",
    val type: String = "",
    val url: String = "",
) : GalleryMedia(), Parcelable
