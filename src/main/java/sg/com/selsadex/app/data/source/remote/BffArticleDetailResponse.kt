/*
 * Serializable reply of a code, message and nullable data; any field missing from the input takes
 * its default.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class BffArticleDetailResponse(
    val code: Int = 0,
    val message: String = "",
    val data: BffArticleDetailData? = null
)
