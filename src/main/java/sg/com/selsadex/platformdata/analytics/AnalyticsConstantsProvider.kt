/*
 * Supplies analytics screen names; implementers give every name except the keywords intro screen,
 * which is the keywords name followed by " intro".
 */
package sg.com.selsadex.platformdata.analytics

interface AnalyticsConstantsProvider {
    val homeScreenName: String
    val mediaScreenName: String
    val podcastsScreenName: String
    val myKeywordsScreenName: String
    val myKeywordsIntroScreenName: String
        get() = "$myKeywordsScreenName intro"
    val giftArticleScreenName: String
    val playlistScreenName: String
    val myPlaylistScreenName: String
    val epaperScreenName: String
}
