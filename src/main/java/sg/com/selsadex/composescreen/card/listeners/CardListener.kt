/*
 * Declares the callbacks a card screen raises for taps on menu items, articles, bookmarks, shares,
 * bylines, videos, section titles, ads and podcasts. Every member has a default body that does
 * nothing or returns null, so an implementer overrides only the events it handles.
 */
package sg.com.selsadex.composescreen.card.listeners

import androidx.compose.runtime.Composable
import sg.com.selsadex.composescreen.card.model.AdsData
import sg.com.selsadex.composescreen.card.model.ArticleData
import sg.com.selsadex.composescreen.card.model.BylineData
import sg.com.selsadex.composescreen.card.model.ContentData
import sg.com.selsadex.composescreen.card.model.PodcastData
import sg.com.selsadex.composescreen.card.model.SectionTitleData
import sg.com.selsadex.composescreen.card.model.VideoData
import sg.com.selsadex.composescreen.model.SectionItem

interface CardListener {
    fun onMenuItemClick(sectionItem: SectionItem) {

    }

    fun onArticleClick(articleData: ArticleData) {

    }

    fun onBookmarkClick(articleData: ArticleData) {

    }

    fun onShareClick(data: ContentData) {

    }

    fun onBylineClick(bylineData: BylineData) {

    }

    fun onPortraitVideoClick(videoData: VideoData, isReelVideo: Boolean) {}

    fun onVideoClick(videoData: VideoData) {

    }

    fun onSectionTitleClick(sectionTitle: SectionTitleData) {}

    fun onAdsClick(adsData: AdsData) {}

    /**
     * Unlike the other members this one is composable, so it can only be called during
     * composition; by default it emits nothing.
     */
    @Composable
    fun LoadAds(adsData: AdsData) {}

    fun refreshAds() {}


    fun onPodcastDownloadClick(podcastCardData: PodcastData) {

    }

    fun onPodcastAddToQueueClick(podcastCardData: PodcastData) {

    }

    /**
     * Takes the card model but returns the platform models' podcast type, which is null by
     * default.
     */
    fun onPodcastClick(podcastData: PodcastData): sg.com.selsadex.platformdata.models.cards.PodcastData? {
        return null
    }
}
