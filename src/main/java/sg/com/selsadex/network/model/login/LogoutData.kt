/*
 * JSON-mapped class with no properties; it serializes as an empty object.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LogoutData{
}
