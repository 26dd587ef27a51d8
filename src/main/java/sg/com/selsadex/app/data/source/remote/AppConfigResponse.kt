package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

/**
 * The app config API's answer; a missing key takes its default, and [data] is null on errors.
 */
@Serializable
data class AppConfigResponse(
    val code: Int = 0,
    val message: String = "",
    val data: AppConfig? = null,
)
