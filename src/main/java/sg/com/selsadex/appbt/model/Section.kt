/*
 * Parcelable value describing one section by code, level, feed, name, url and text colour.
 */
package sg.com.selsadex.appbt.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so a no-argument constructor exists.
 */
@Parcelize
data class Section(
    val code: String = "",
    val level: Int = 0,
    val feed: String = "",
    val name: String = "",
    val url: String = "",
    val textColor: String = ""
) : Parcelable
