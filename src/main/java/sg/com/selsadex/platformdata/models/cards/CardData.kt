/*
 * Holds everything one content card can carry, from article text and authors to ads, media, layout
 * and campaign data, as a single mutable value. Every property has a default, so a card can be
 * built empty and then filled in field by field. The articles list holds further cards of the same
 * type, so one card can group others.
 */
package sg.com.selsadex.platformdata.models.cards

import sg.com.selsadex.platformdata.enums.PaidMode

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * nested articles list, so comparing cards also compares each child card. Since all properties are
 * vars, changing a card after adding it to a hash-based set or map changes its hash. Most defaults
 * are blank, except textColor, columnSpan 1, displayCategory true and paidMode UNKNOWN.
 */
data class CardData(
    var articleId: String = "",
    var cueArticleId: String = "",
    var category: String = "",
    var title: String = "",
    var subHeadline: String = "",
    var widgetColor: String = "",
    var titleSashColor: String = "",
    var description: String = "",
    var updateDate: String = "",
    var publishedDate: String = "",
    var readTime: String = "",
    var imageUrls: List<ImageData> = emptyList(),
    var bulletPoints: List<String> = emptyList(),
    var authorName: String = "",
    var customByLine: String = "",
    var authorImageUrl: String = "",
    var isPremium: Boolean = false,
    var isBookmark: Boolean = false,
    var isBookmarkClicked: Boolean = false,
    var hasCategoryListing: Boolean = false,
    var adUnitId: String = "",
    var adPlacementId: String = "",
    var tagData: TagData = TagData(),
    var tags: String = "",
    var adTemplateId: String = "",
    var sizes: List<String> = emptyList(),
    var videoData: VideoData = VideoData(),
    var podcastData: PodcastData = PodcastData(),
    var textColor: String = "#ffffff",
    var url: String = "",
    var authors: List<AuthorData> = emptyList(),
    var authorData: AuthorData = AuthorData(),
    var styleData: StyleData = StyleData(),
    var cardSize: CardSizes = CardSizes(),
    var columnSpan: Int = 1,
    var position: CardPosition = CardPosition(),
    var page: Int = 0,
    var display: DisplayData = DisplayData(),
    var type: String = "",
    var isSelected: Boolean = false,
    var displayCategory: Boolean = true,
    var mediaType: String = "",

    var webviewUrl: String = "",
    var metaData: MetaData = MetaData(),
    var previewItem: PreviewItem = PreviewItem(),
    var autoPlayVideoData: AutoPlayVideoData = AutoPlayVideoData(),
    var sectionMenuData: SectionMenuData = SectionMenuData(),
    var articles: List<CardData> = emptyList(),
    var paidMode: PaidMode = PaidMode.UNKNOWN,
    var kicker: String = "",
    var mobileBannerData: MobileBannerData = MobileBannerData(),
    var newsTickerData: NewsTickerData = NewsTickerData(),
    var ugcCampaignData: UGCCampaignData = UGCCampaignData(),
    var ugcCampaignSubmissionData: UGCCampaignSubmissionData = UGCCampaignSubmissionData()
)
