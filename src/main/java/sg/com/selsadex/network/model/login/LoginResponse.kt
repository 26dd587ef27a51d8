/*
 * Holds a login reply with a code, optional data, a message and a result code, and is JSON-mapped
 * and parcelable; default builds a fresh reply with code 0 on each read.
 */
package sg.com.selsadex.network.model.login

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class LoginResponse(
    @Json(name = "code") val code: Int,
    @Json(name = "data") val data: LoginData?,
    @Json(name = "message") val message: String,
    @Json(name = "resultCode") val resultCode: String = "",

) : Parcelable {
    companion object {
        val default : LoginResponse
            get() = LoginResponse(0, null, "")
    }
}
