/*
 * Pairs a nullable type with a url, with a generated Moshi JSON adapter and Parcelable support for
 * passing it between Android components.
 */
package sg.com.selsadex.platformdata.models.cards

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PreviewItem(
    var type: String? = "",
    var url: String? = ""
) : Parcelable
