package sg.com.selsadex.network.model.adapters

import com.squareup.moshi.FromJson
import sg.com.selsadex.network.model.internal.AdvertisementData as AdvertisementDataJson
import sg.com.selsadex.network.model.internal.AlertData as AlertDataJson
import sg.com.selsadex.network.model.internal.ArticleData as ArticleDataJson
import sg.com.selsadex.network.model.internal.CardItem as CardItemJson
import sg.com.selsadex.network.model.internal.Cards as CardsJson
import sg.com.selsadex.network.model.internal.CardsResponse as CardsResponseJson
import sg.com.selsadex.network.model.internal.Image as ImageJson
import sg.com.selsadex.network.model.internal.Link as LinkJson
import sg.com.selsadex.network.model.internal.PodcastEpisodeData as PodcastEpisodeDataJson
import sg.com.selsadex.network.model.internal.SectionFooterData as SectionFooterDataJson
import sg.com.selsadex.network.model.internal.SectionTitleData as SectionTitleDataJson
import sg.com.selsadex.network.model.internal.Style as StyleJson
import sg.com.selsadex.network.model.internal.TagData as TagDataJson
import sg.com.selsadex.network.model.internal.UGCCampaignSubmissionData as UGCCampaignSubmissionDataJson
import sg.com.selsadex.network.model.internal.VideoData as VideoDataJson
import sg.com.selsadex.platformdata.enums.PaidMode
import sg.com.selsadex.platformdata.models.network.AdvertisementData
import sg.com.selsadex.platformdata.models.network.AlertData
import sg.com.selsadex.platformdata.models.network.ArticleData
import sg.com.selsadex.platformdata.models.network.BannerData
import sg.com.selsadex.platformdata.models.network.BackgroundImageUrl
import sg.com.selsadex.platformdata.models.network.CardDisplay
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.platformdata.models.network.CardSizes
import sg.com.selsadex.platformdata.models.network.Cards
import sg.com.selsadex.platformdata.models.network.CardsResponse
import sg.com.selsadex.platformdata.models.network.HeaderData
import sg.com.selsadex.platformdata.models.network.HorizontalSnippetCarouselVariantType
import sg.com.selsadex.platformdata.models.network.Image
import sg.com.selsadex.platformdata.models.network.KeywordStackData
import sg.com.selsadex.platformdata.models.network.Link
import sg.com.selsadex.platformdata.models.network.MetaData
import sg.com.selsadex.platformdata.models.network.PodcastEpisodeData
import sg.com.selsadex.platformdata.models.network.SectionFooterData
import sg.com.selsadex.platformdata.models.network.SectionMenuData
import sg.com.selsadex.platformdata.models.network.SectionTitleData
import sg.com.selsadex.platformdata.models.network.SocialData
import sg.com.selsadex.platformdata.models.network.Style
import sg.com.selsadex.platformdata.models.network.TagData
import sg.com.selsadex.platformdata.models.network.TagFooterData
import sg.com.selsadex.platformdata.models.network.TagLink
import sg.com.selsadex.platformdata.models.network.TagTitleData
import sg.com.selsadex.platformdata.models.network.Tags
import sg.com.selsadex.platformdata.models.network.UGCCampaign
import sg.com.selsadex.platformdata.models.network.UGCCampaignData
import sg.com.selsadex.platformdata.models.network.UGCCampaignSubmissionData
import sg.com.selsadex.platformdata.models.network.Video
import sg.com.selsadex.platformdata.models.network.VideoData
import sg.com.selsadex.platformdata.models.network.VideoLink

/**
 * Converts a card feed as the server sends it into the platformdata models the feed screens read:
 * missing strings become "", missing lists empty, missing blocks their defaults. Item blocks the
 * server leaves out stay null, so the item type still tells which one is filled.
 */
class CardsResponseAdapter {
    private val articleAdapter = ArticleDetailResponseAdapter()
    private val sectionAdapter = SectionResponseAdapter()

    @FromJson
    fun fromJson(json: CardsResponseJson): CardsResponse = CardsResponse(
        status = json.status,
        message = json.message ?: "",
        data = json.data?.map { fromJson(it) } ?: emptyList(),
        pagination = sectionAdapter.fromJson(json.pagination ?: sg.com.selsadex.network.model.internal.Pagination())
    )

    fun fromJson(json: CardsJson): Cards = Cards(
        cardId = json.cardId ?: "",
        cardType = json.cardType ?: "",
        style = json.style?.let { fromJson(it) } ?: Style(),
        cardSizes = CardSizes(json.cardSizes?.regular ?: "", json.cardSizes?.compact ?: ""),
        items = json.items?.map { fromJson(it) } ?: emptyList(),
        cardTitle = json.cardTitle,
        cardNumber = json.cardNumber,
        cardHeader = fromJson(json.cardHeader),
        cardFooter = fromJson(json.cardFooter),
        clickCategory = json.clickCategory
    )

    fun fromJson(json: StyleJson): Style = Style(
        backgroundColor = json.backgroundColor ?: "",
        displayDate = json.displayDate ?: false,
        title = json.title,
        categoryBackgroundColor = json.categoryBackgroundColor ?: "",
        variant = HorizontalSnippetCarouselVariantType.fromVariantString(json.variant)
    )

    fun fromJson(json: CardItemJson): CardItem = CardItem(
        itemType = json.itemType ?: "",
        socialData = json.socialData?.run { SocialData(title, description, url, thumbnail, icon) },
        bannerData = json.bannerData?.run { BannerData(title, url, thumbnail) },
        articleData = json.articleData?.let { fromJson(it) },
        webViewData = json.webViewData?.run { sg.com.selsadex.platformdata.models.network.WebViewData(url, category) },
        sectionTitleData = json.sectionTitleData?.let { fromJson(it) },
        tagTitleData = json.tagTitleData?.run { TagTitleData(title ?: "", fromJson(tag)) },
        sectionFooterData = json.sectionFooterData?.let { fromJson(it) },
        tagFooterData = json.tagFooterData?.run {
            TagFooterData(title ?: "", text ?: "", fromJson(tag), TagLink(link.target, link.id))
        },
        advertisementData = json.advertisementData?.let { fromJson(it) },
        alertData = json.alertData?.let { fromJson(it) },
        authorData = json.authorData?.let { articleAdapter.fromJson(it) },
        videoData = json.videoData?.let { fromJson(it) },
        headerData = json.headerData?.run {
            HeaderData(title ?: "", pageName ?: "", sectionAdapter.fromJson(section ?: sg.com.selsadex.network.model.internal.Section()))
        },
        podcastEpisodeData = json.podcastEpisodeData?.let { fromJson(it) },
        podcastProgramInfoData = json.podcastProgramInfoData,
        metaData = json.metaData?.run { MetaData(name, image, description) },
        sectionMenuData = json.sectionMenuData?.run { SectionMenuData(code, name, feed, type, icon, level) },
        tagData = json.tagData?.let { fromJson(it) },
        keywordStackData = json.keywordStackData?.run { KeywordStackData(articles = articles.map { fromJson(it) }) },
        ugcCampaignSubmissionData = json.ugcCampaignSubmissionData?.let { fromJson(it) },
        ugcCampaignData = json.ugcCampaignData?.run {
            UGCCampaignData(id, headline, updatedTime, images.map { fromJson(it) }, sectionAdapter.fromJson(section))
        }
    )

    /**
     * paidMode is read from the raw value, falling back to the paid flag when the server sends none.
     */
    fun fromJson(json: ArticleDataJson): ArticleData = ArticleData(
        id = json.id ?: "",
        title = json.title ?: "",
        subHeadline = json.subHeadline ?: "",
        teaser = json.teaser ?: "",
        images = json.images?.map { fromJson(it) } ?: emptyList(),
        section = sectionAdapter.fromJson(json.section ?: sg.com.selsadex.network.model.internal.Section()),
        readingTime = json.readingTime,
        lastUpdated = json.lastUpdated,
        publishedTime = json.publishedTime,
        articleUrl = json.articleUrl,
        external = json.external?.let { articleAdapter.fromJson(it) },
        isPaid = json.isPaid,
        authors = json.authors?.map { articleAdapter.fromJson(it) } ?: emptyList(),
        videos = json.videos?.map {
            Video(it.id ?: "", it.caption ?: "", it.poster ?: "", it.provider ?: "", it.title ?: "", it.url ?: "", it.duration)
        } ?: emptyList(),
        tags = json.tags.map { Tags(it.name, it.urlPath) },
        previewItem = json.previewItem,
        keywords = json.keywords.map { articleAdapter.fromJson(it) },
        bulletPoints = json.bulletPoints.map { articleAdapter.fromJson(it) },
        display = json.display.run {
            CardDisplay(articleMedia ?: false, comment ?: false, type ?: "", brandedContent ?: false, sponsoredContent ?: false)
        },
        mediaType = json.mediaType,
        paidMode = PaidMode.fromStringOrBoolean(json.paidMode, json.isPaid),
        kicker = json.kicker ?: "",
        customByLine = json.customByLine,
        position = json.position
    )

    fun fromJson(json: ImageJson): Image = Image(
        url = json.url ?: "",
        thumbnail = json.thumbnail ?: "",
        medium = json.medium ?: "",
        large = json.large ?: "",
        mobLarge = json.mobLarge ?: "",
        webLarge = json.webLarge ?: "",
        webXLarge = json.webXLarge ?: "",
        rotator = json.rotator ?: "",
        mobSquare = json.mobSquare ?: "",
        mobPortrait = json.mobPortrait ?: ""
    )

    fun fromJson(json: SectionTitleDataJson): SectionTitleData = SectionTitleData(
        title = json.title ?: "",
        link = json.link?.let { fromJson(it) } ?: Link(),
        sash = SashResponseAdapter().fromJson(json.sash)
    ).apply { hasCategoryListing = json.hasCategoryListing }

    fun fromJson(json: SectionFooterDataJson): SectionFooterData = SectionFooterData(
        title = json.title ?: "",
        text = json.text ?: "",
        pageName = json.pageName ?: "",
        link = json.link?.let { fromJson(it) } ?: Link()
    )

    fun fromJson(json: LinkJson): Link = Link(
        target = json.target ?: "",
        id = json.id ?: "",
        tagging = json.tagging,
        webViewUrl = json.webViewUrl
    )

    fun fromJson(json: TagDataJson): TagData = TagData(json.id, json.name, json.feed)

    fun fromJson(json: AdvertisementDataJson): AdvertisementData = AdvertisementData(
        adUnitId = json.adUnitId ?: "",
        adPlacementId = json.placementId ?: "",
        adTemplateId = json.adTemplateId ?: "",
        tags = json.tags ?: "",
        listSize = json.listSize ?: emptyList(),
        page = json.page ?: ""
    )

    fun fromJson(json: AlertDataJson): AlertData = AlertData(
        textColor = json.textColor ?: "",
        backgroundColor = json.backgroundColor ?: "",
        title = json.title ?: "",
        url = json.url ?: "",
        label = json.label ?: ""
    )

    fun fromJson(json: VideoDataJson): VideoData = VideoData(
        id = json.id,
        category = json.category,
        title = json.title,
        caption = json.caption,
        name = json.name,
        description = json.description,
        url = json.url,
        tags = json.tags,
        duration = json.duration,
        publicationTime = json.publicationTime,
        updatedTime = json.updatedTime,
        thumbnail = json.thumbnail,
        poster = json.poster,
        readTime = json.readTime,
        section = json.section ?: sg.com.selsadex.platformdata.models.network.VideoSection(),
        provider = json.provider,
        link = VideoLink(json.link.type, json.link.detail)
    )

    fun fromJson(json: PodcastEpisodeDataJson): PodcastEpisodeData = PodcastEpisodeData(
        omnyClipId = json.omnyClipId,
        header = json.header,
        name = json.name,
        description = json.description,
        imageUrl = json.imageUrl,
        audioUrl = json.audioUrl,
        shareUrl = json.shareUrl,
        durationSeconds = json.durationSeconds,
        publishedDate = json.publishedDate,
        publishedUtc = json.publishedUtc ?: "",
        episode = json.episode ?: 0,
        season = json.season ?: 0,
        programId = json.programId ?: "",
        programName = json.programName ?: "",
        modifiedAtUtc = json.modifiedAtUtc ?: ""
    )

    fun fromJson(json: UGCCampaignSubmissionDataJson): UGCCampaignSubmissionData = UGCCampaignSubmissionData(
        id = json.id,
        backgroundUrl = json.backgroundUrl ?: BackgroundImageUrl(),
        campaigns = json.campaigns.map { UGCCampaign(it.clickableText, it.mailId, it.mailTitle, it.mailBody, it.title, it.type) },
        description = json.description,
        image = json.image?.let { fromJson(it) },
        privacyUrl = json.privacyUrl,
        subtitle = json.subtitle,
        termsUrl = json.termsUrl,
        title = json.title
    )
}
