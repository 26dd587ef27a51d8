package sg.com.selsadex.app.analytic

import sg.com.selsadex.app.AppResources
import sg.com.selsadex.app.utils.LocaleManager
import sg.com.selsadex.platformdata.analytics.AnalyticsConstantsProvider

/**
 * Implementation of AnalyticsConstantsProvider that supplies screen names for analytics,
 * resolving localized ones through LocaleManager and returning fixed values for the rest.
 */
class AnalyticsConstantsProviderImpl : AnalyticsConstantsProvider {
    /**
     * Computed on every read with no backing field, so a locale switch after this object is
     * created changes the next name reported.
     */
    override val homeScreenName: String
        get() = LocaleManager.getString(AppResources.string.screen_name_home)

    override val myPlaylistScreenName: String
        get() = LocaleManager.getString(AppResources.string.screen_name_my_playlists)

    override val podcastsScreenName: String
        get() = LocaleManager.getString(AppResources.string.screen_name_podcasts)

    override val mediaScreenName: String
        get() = LocaleManager.getString(AppResources.string.screen_name_multimedia)

    /**
     * Case and spacing differ between these literals; each is returned exactly as written,
     * whatever the locale.
     */
    override val playlistScreenName: String
        get() = "Playlist"

    override val epaperScreenName: String
        get() = "ZB_ePaper"

    override val giftArticleScreenName: String
        get() = "gift article"

    override val myKeywordsScreenName: String
        get() = "myzb"
    // The remaining screen name (myKeywordsIntroScreenName) uses the interface default.
}
