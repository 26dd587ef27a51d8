/*
 * Holds a status code, optional body stream and length; isSuccessful covers codes 200 through 299.
 */
package sg.com.selsadex.download.models

import com.squareup.moshi.JsonClass
import java.io.InputStream

@JsonClass(generateAdapter = true)
data class Response(
    val code: Int,
    val stream: InputStream? = null,
    val contentLength: Long = -1
) {
    val isSuccessful: Boolean
        get() = code in 200..299
}
