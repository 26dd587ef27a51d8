/*
 * Holds one connected session's four string fields, each defaulting to empty text when absent from
 * JSON, and can be passed between Android components as a Parcelable.
 */
package sg.com.selsadex.network.model.login

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ConnectedSession(
    @Json(name = "connectedOn")
    val connectedOn: String = "",
    @Json(name = "deviceId")
    val deviceId: String = "",
    @Json(name = "deviceName")
    val deviceName: String = "",
    @Json(name = "sessionId")
    val sessionId: String = ""
) : Parcelable
