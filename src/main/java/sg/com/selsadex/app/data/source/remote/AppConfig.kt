package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

/**
 * The configuration items of the app config API; an item the server leaves out stays null.
 */
@Serializable
data class AppConfig(
    val topNavBar: TopNavBar? = null,
    val zbRetailConfig: ZbRetailConfig? = null,
    val appReviewConfig: AppReviewConfig? = null,
    val zbHomepageRefreshConfig: ZbHomepageRefreshConfig? = null,
)
