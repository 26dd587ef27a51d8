package sg.com.selsadex.composescreen.card.model

import sg.com.selsadex.composescreen.model.SectionItem

/**
 * Card type of a compose screen item, each holding the data it shows.
 */
sealed class ComposeCardType {

    /**
     * Adding a case breaks every exhaustive when over this sealed class until it is handled.
     */
    data class Standard(val data: ContentData) : ComposeCardType()
    data class Featured(val data: ContentData) : ComposeCardType()
    data class Carousel(val data: ContentData) : ComposeCardType()
    data class Stories(val data: ContentData) : ComposeCardType()
    data class Ranked(val data: ContentData) : ComposeCardType()
    data class HorizontalThumbnail(val data: ContentData) : ComposeCardType()
    data class Ads(val data: ContentData) : ComposeCardType()
    data class PortraitVideo(val data: ContentData) : ComposeCardType()
    /**
     * MenuItem and SectionTitle hold other data types, so these cases cannot read ContentData.
     */
    data class MenuItem(val data: SectionItem) : ComposeCardType()
    data class SectionTitle(val data: SectionTitleData) : ComposeCardType()
    /**
     * Unknown still carries its ContentData, so an unrecognised type keeps its content.
     */
    data class Unknown(val data: ContentData) : ComposeCardType()
}
