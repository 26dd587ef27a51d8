/*
 * A second type with the same fields and defaults as Keyword, also serializable and parcelable.
 */
package sg.com.selsadex.app.data.source.remote

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Because every property has a default, decoding can omit any of them.
 */
@Serializable
@Parcelize
data class Keyword2(
        val id: Long = 0,
        val  name:String="",
        var  fromSearchResult:Boolean  =false,
        var feed:String = ""
):Parcelable
