/*
 * Immutable record of one article image, with credits and size-variant links, usable as
 * GalleryMedia; omitted fields default to empty or zero.
 */
package sg.com.selsadex.appbt.model

import kotlinx.android.parcel.Parcelize

/**
 * Generates Parcel read and write code from the constructor properties.
 */
@Parcelize
data class ArticleImage(
    val caption: String = "",
    val copyright: String = "",
    val credit: String = "",
    val filename: String = "",
    val id: Int = 0,
    val large: String = "",
    val medium: String = "",
    val name: String = "",
    val source: String = "",
    val thumbnail: String = "",
    val url: String = "",
    val rotator: String = ""
) : GalleryMedia()
