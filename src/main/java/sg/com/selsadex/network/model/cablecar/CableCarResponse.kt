/*
 * Holds a nullable token and message parsed from a JSON response.
 */
package sg.com.selsadex.network.model.cablecar

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CableCarResponse(val token: String?, val message: String?)
