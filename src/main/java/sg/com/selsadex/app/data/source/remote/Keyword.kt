/*
 * A keyword record that kotlinx.serialization can encode and that Android can pass through Bundles
 * as a Parcelable.
 */
package sg.com.selsadex.app.data.source.remote

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property has a default; fromSearchResult and feed are var, so they can change after
 * construction.
 */
@Serializable
@Parcelize
data class Keyword(
        val id:Long=0,
        val  name:String="",
        var  fromSearchResult:Boolean  =false,

         var feed:String = ""


):Parcelable
