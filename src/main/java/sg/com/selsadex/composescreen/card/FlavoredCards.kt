/*
 * Declares one composable renderer per card flavor, and each has a default body that draws the
 * matching card from the compose package. Because every member has a body, an implementing object
 * can override only the flavors it wants to restyle and inherit the rest. Callers choose the
 * method for a section's card type and pass its data along with a listener and a modifier. Ads is
 * the only flavor that takes a content slot, so the caller supplies the ad's own drawing.
 */
package sg.com.selsadex.composescreen.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.com.selsadex.composescreen.card.compose.AdsCard
import sg.com.selsadex.composescreen.card.compose.CarouselCard
import sg.com.selsadex.composescreen.card.compose.FeaturedStoryCard
import sg.com.selsadex.composescreen.card.compose.HorizontalThumbnailCard
import sg.com.selsadex.composescreen.card.compose.MenuCard
import sg.com.selsadex.composescreen.card.compose.PortraitVideoCard
import sg.com.selsadex.composescreen.card.compose.RankedCard
import sg.com.selsadex.composescreen.card.compose.SectionTitleCard
import sg.com.selsadex.composescreen.card.compose.StandardCard
import sg.com.selsadex.composescreen.card.compose.StoriesCarouselCard
import sg.com.selsadex.composescreen.card.listeners.CardListener
import sg.com.selsadex.composescreen.card.model.AdsData
import sg.com.selsadex.composescreen.card.model.ContentData
import sg.com.selsadex.composescreen.card.model.SectionTitleData
import sg.com.selsadex.composescreen.model.SectionItem
import sg.com.selsadex.composescreen.model.VideoState

interface FlavoredCards {
    // ===========================
    // Flavored Cards
    // ===========================

    // Renders nothing by default.
    @Composable
    fun Empty() {
    }

    /**
     * This fallback flavor draws the same StandardCard as Standard, so overriding one of them
     * leaves the other unchanged.
     */
    @Composable
    fun Default(
        contentData: ContentData,
        cardListener: CardListener,
        modifier: Modifier
    ) {
        StandardCard(contentData)
    }

    @Composable
    fun Ads(
        contentData: ContentData,
        modifier: Modifier,
        content: @Composable (AdsData) -> Unit
    ) {
        // Each AdsData value that AdsCard hands to this lambda goes unchanged to the caller's
        // content slot, which then draws the ad.
        AdsCard(contentData, modifier) {
            content(it)
        }
    }

    /**
     * This flavor takes SectionTitleData rather than ContentData, so a title card is built from
     * its own model.
     */
    @Composable
    fun SectionTitle(
        sectionTitleData: SectionTitleData,
        cardListener: CardListener,
        modifier: Modifier
    ) {
        SectionTitleCard(sectionTitleData)
    }

    @Composable
    fun HorizontalThumbnail(
        contentData: ContentData,
        cardListener: CardListener,
        modifier: Modifier
    ) {
        HorizontalThumbnailCard(contentData)
    }

    @Composable
    fun FeaturedStory(
        contentData: ContentData,
        cardListener: CardListener,
        modifier: Modifier
    ) {
        FeaturedStoryCard(contentData)
    }

    @Composable
    fun Carousel(
        contentData: ContentData,
        cardListener: CardListener,
        modifier: Modifier
    ) {
        CarouselCard(contentData)
    }

    @Composable
    fun PortraitVideo(
        contentData: ContentData,
        videoState: VideoState,
        cardListener: CardListener,
        modifier: Modifier
    ) {
        PortraitVideoCard(contentData)
    }

    @Composable
    fun Stories(
        contentData: ContentData,
        cardListener: CardListener,
        modifier: Modifier
    ) {
        StoriesCarouselCard(contentData)
    }

    @Composable
    fun Standard(
        contentData: ContentData,
        cardListener: CardListener,
        modifier: Modifier
    ) {
        StandardCard(contentData)
    }

    /**
     * Unlike the other flavors, this one also takes a rank, given as an Int.
     */
    @Composable
    fun Ranked(
        contentData: ContentData,
        cardListener: CardListener,
        modifier: Modifier,
        rank: Int
    ) {
        RankedCard(contentData)
    }

    /**
     * This flavor takes a SectionItem from the section model instead of card content, so menu
     * entries come from section items.
     */
    @Composable
    fun MenuItem(
        sectionItem: SectionItem,
        cardListener: CardListener,
        modifier: Modifier
    ) {
        MenuCard(sectionItem)
    }
}
