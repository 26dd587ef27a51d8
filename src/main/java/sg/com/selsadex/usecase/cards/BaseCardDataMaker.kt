/*
 * Builds one CardData from a CardItem by visiting each optional payload of the item in a fixed
 * order and skipping any that is null. Later payloads write over fields that earlier ones set. The
 * exception is video and podcast, which fill the shared id, title and (for video) category and url
 * only when those are still empty. Article fields come from fillFrom, which the keyword-stack
 * block also uses for each of its articles. Timestamps become relative text through the injected
 * clock, and subclasses can override make, findDescription and podcastEpisodeDateFormat.
 */
package sg.com.selsadex.usecase.cards

import kotlin.time.Duration.Companion.seconds
import sg.com.selsadex.platform.android.commonutil.datetime.FormatPattern
import sg.com.selsadex.platform.android.commonutil.datetime.clock.Clock
import sg.com.selsadex.platform.android.commonutil.datetime.clock.SystemClock
import sg.com.selsadex.platform.android.commonutil.datetime.format
import sg.com.selsadex.platform.android.commonutil.datetime.timeAgo
import sg.com.selsadex.platformdata.models.cards.AuthorData
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.cards.DisplayData
import sg.com.selsadex.platformdata.models.cards.ImageData
import sg.com.selsadex.platformdata.models.cards.MetaData
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.platformdata.models.cards.PreviewItem
import sg.com.selsadex.platformdata.models.cards.SectionMenuData
import sg.com.selsadex.platformdata.models.cards.TagData
import sg.com.selsadex.platformdata.models.cards.UGCCampaign
import sg.com.selsadex.platformdata.models.cards.UGCCampaignData
import sg.com.selsadex.platformdata.models.cards.UGCCampaignSubmissionData
import sg.com.selsadex.platformdata.models.cards.VideoData
import sg.com.selsadex.platformdata.models.cards.VideoLink
import sg.com.selsadex.platformdata.models.cards.VideoLinkDetail
import sg.com.selsadex.platformdata.models.cards.VideoProvider
import sg.com.selsadex.platformdata.models.cards.VideoSection
import sg.com.selsadex.platformdata.models.network.ArticleData
import sg.com.selsadex.platformdata.models.network.Author
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.platformdata.models.network.Image
import sg.com.selsadex.platformdata.models.network.Section

/**
 * Turns one item of a feed card ([CardItem], as the content API sends it) into the [CardData] that the card views
 * show. Each part of the item that is present fills its fields; the app's makers adjust the dates and description.
 */
abstract class BaseCardDataMaker(private val clock: Clock = SystemClock()) {

    /** Pattern of a podcast episode's date. */
    open val podcastEpisodeDateFormat: String = FormatPattern.PodcastEpisodePublished.pattern

    /** The line shown under the title: the teaser. */
    open fun findDescription(articleData: ArticleData): String = articleData.teaser

    /**
     * Block order matters. For an item with article and banner data, the banner's title and url
     * replace the article's. Article title A with video title B gives A, because video only fills
     * an empty title.
     */
    open fun make(cardItem: CardItem): CardData {
        val cardData = CardData(type = cardItem.itemType)
        // Article data goes first so the later ifEmpty checks see its values.
        cardItem.articleData?.let { cardData.fillFrom(it) }
        cardItem.videoData?.let { video ->
            cardData.articleId = cardData.articleId.ifEmpty { video.id }
            cardData.title = cardData.title.ifEmpty { video.title }
            cardData.category = cardData.category.ifEmpty { video.category }
            cardData.url = cardData.url.ifEmpty { video.url }
            // Unlike the fields above, readTime is replaced whenever video data is present,
            // dropping an article's reading time.
            cardData.readTime = video.duration.toString()
            // section and videoSection are two separate VideoSection objects built from the same
            // name and playlist id.
            cardData.videoData = VideoData(
                videoId = video.id,
                caption = video.caption,
                title = video.title,
                posterImage = video.poster,
                url = video.url,
                provider = VideoProvider.getType(video.provider),
                duration = video.duration.toInt(),
                name = video.name,
                description = video.description,
                tags = video.tags,
                publicationTime = video.publicationTime,
                updatedTime = video.updatedTime,
                thumbnail = video.thumbnail,
                poster = video.poster,
                readTime = video.readTime,
                section = VideoSection(video.section.name, video.section.playlistId),
                videoSection = VideoSection(video.section.name, video.section.playlistId),
                link = VideoLink(
                    video.link.type,
                    VideoLinkDetail(video.link.detail.id, video.link.detail.url, VideoProvider.getType(video.link.detail.provider)),
                ),
            )
        }
        // The episode fills articleId and title only when the article and video left them empty;
        // all its own fields go into podcastData.
        cardItem.podcastEpisodeData?.let { episode ->
            cardData.articleId = cardData.articleId.ifEmpty { episode.omnyClipId }
            cardData.title = cardData.title.ifEmpty { episode.name }
            // publicationTime is an empty string for a publishedDate of 0 or less. Otherwise the
            // value, read as seconds, is formatted with podcastEpisodeDateFormat, which a subclass
            // may replace.
            cardData.podcastData = PodcastData(
                podcastId = episode.omnyClipId,
                header = episode.header,
                title = episode.name,
                description = episode.description,
                posterImage = episode.imageUrl,
                url = episode.audioUrl,
                shareUrl = episode.shareUrl,
                durationSeconds = episode.durationSeconds.toInt(),
                episode = episode.episode.toString(),
                publicationTime = episode.publishedDate.takeIf { it > 0 }
                    ?.seconds?.format(pattern = podcastEpisodeDateFormat) ?: "",
                updatedTime = episode.modifiedAtUtc,
                programName = episode.programName,
            )
        }
        // Ad data sets only ad fields, but its tags overwrite the comma-joined article tags that
        // fillFrom set.
        cardItem.advertisementData?.let { ad ->
            cardData.adUnitId = ad.adUnitId
            cardData.adPlacementId = ad.adPlacementId
            cardData.adTemplateId = ad.adTemplateId
            cardData.tags = ad.tags
            cardData.sizes = ad.listSize
        }
        // Overwrites category and url unconditionally, and copies the url into webviewUrl too.
        cardItem.webViewData?.let {
            cardData.category = it.category
            cardData.url = it.url
            cardData.webviewUrl = it.url
        }
        cardItem.bannerData?.let {
            cardData.title = it.title
            cardData.url = it.url
            cardData.imageUrls = listOf(ImageData(url = it.url, thumbnail = it.thumbnail))
        }
        cardItem.sectionTitleData?.let {
            cardData.title = it.title
            // hasCategoryListing is true only for a non-empty link endpoint.
            cardData.hasCategoryListing = it.link.endpoint.isNotEmpty()
        }
        cardItem.sectionFooterData?.let {
            cardData.title = it.title
            // The footer text replaces the description that findDescription produced.
            cardData.description = it.text
        }
        cardItem.alertData?.let {
            cardData.title = it.title
            cardData.url = it.url
            cardData.category = it.label
            // An empty alert text colour keeps the textColor CardData already had; the background
            // colour is copied as given.
            cardData.textColor = it.textColor.ifEmpty { cardData.textColor }
            cardData.widgetColor = it.backgroundColor
        }
        cardItem.authorData?.let {
            // Replaces the first article author chosen in fillFrom, but leaves the authors list as
            // it was.
            cardData.authorData = it.toAuthorData()
            cardData.authorName = it.name
            cardData.authorImageUrl = it.photo
        }
        cardItem.tagData?.let { cardData.tagData = TagData(id = it.id, name = it.name, feed = it.feed) }
        cardItem.metaData?.let { cardData.metaData = MetaData(it.name, it.image, it.description) }
        cardItem.sectionMenuData?.let {
            cardData.sectionMenuData = SectionMenuData(it.code, it.name, it.feed, it.type, it.icon, it.level)
        }
        cardItem.ugcCampaignData?.let {
            // time is an empty string when updatedTime is 0 or less; otherwise it is timeAgo's
            // relative text measured against this maker's clock.
            cardData.ugcCampaignData = UGCCampaignData(
                id = it.id,
                title = it.headline,
                time = it.updatedTime.takeIf { time -> time > 0 }?.seconds?.timeAgo(clock) ?: "",
                images = it.images.map { image -> image.toImageData() },
                section = it.section.toSectionMenuData(),
            )
        }
        cardItem.ugcCampaignSubmissionData?.let {
            // Nullable submission fields become empty strings, and a missing image gives an empty
            // imageUrl.
            cardData.ugcCampaignSubmissionData = UGCCampaignSubmissionData(
                id = it.id,
                backgroundUrl = it.backgroundUrl,
                title = it.title,
                subtitle = it.subtitle.orEmpty(),
                description = it.description.orEmpty(),
                privacyUrl = it.privacyUrl.orEmpty(),
                tncUrl = it.termsUrl.orEmpty(),
                imageUrl = it.image?.url.orEmpty(),
                campaigns = it.campaigns.map { campaign ->
                    UGCCampaign(
                        mailId = campaign.mailId,
                        mailTitle = campaign.mailTitle,
                        mailBody = campaign.mailBody,
                        label = campaign.title.orEmpty(),
                        type = campaign.type,
                        clickableText = campaign.clickableText.orEmpty(),
                    )
                },
            )
        }
        // The title comes from keywords only when that is non-null. Each stack article becomes its
        // own CardData filled by fillFrom alone, so it keeps CardData's default type and skips the
        // other payload handling.
        cardItem.keywordStackData?.let { stack ->
            stack.keywords?.let { cardData.title = it.name }
            cardData.articles = stack.articles.map { CardData().apply { fillFrom(it) } }
        }
        return cardData
    }

    /**
     * Copies one article into this CardData; make calls it for the main article and for every
     * keyword-stack article.
     */
    private fun CardData.fillFrom(articleData: ArticleData) {
        articleId = articleData.id
        // No external reference gives an empty cueArticleId.
        cueArticleId = articleData.external?.id.orEmpty()
        category = articleData.section.name
        title = articleData.title
        subHeadline = articleData.subHeadline
        description = findDescription(articleData)
        // Example: publishedTime 0 gives an empty string; a positive value, read as seconds,
        // becomes relative text.
        publishedDate = articleData.publishedTime.timeAgoOrEmpty()
        updateDate = articleData.lastUpdated.timeAgoOrEmpty()
        // A reading time of 0 or less gives an empty string rather than "0".
        readTime = articleData.readingTime.takeIf { it > 0 }?.toString().orEmpty()
        imageUrls = articleData.images.map { it.toImageData() }
        // Blank points are dropped after mapping, so the list may be shorter than the source.
        bulletPoints = articleData.bulletPoints.map { it.point }.filter { it.isNotBlank() }
        authors = articleData.authors.map { it.toAuthorData() }
        // The first listed author also fills the single-author fields; with no authors these keep
        // their defaults.
        articleData.authors.firstOrNull()?.let {
            authorData = it.toAuthorData()
            authorName = it.name
            authorImageUrl = it.photo
        }
        customByLine = articleData.customByLine
        isPremium = articleData.isPaid
        paidMode = articleData.paidMode
        // A non-empty externalUrl wins; otherwise articleUrl is used.
        url = articleData.externalUrl.ifEmpty { articleData.articleUrl }
        // Tag names joined by commas: tags a and b give "a,b", and no tags give an empty string.
        tags = articleData.tags.joinToString(",") { it.name }
        display = with(articleData.display) {
            DisplayData(articleMedia, comment, type, brandedContent, sponsoredContent)
        }
        mediaType = articleData.mediaType
        previewItem = PreviewItem(articleData.previewItem.type, articleData.previewItem.url)
        kicker = articleData.kicker
        // Only the first video is used. A duration that does not parse as an Int becomes 0, and
        // previewItem is the value set just above.
        articleData.videos.firstOrNull()?.let { video ->
            videoData = VideoData(
                videoId = video.id,
                caption = video.caption,
                title = video.title,
                posterImage = video.poster,
                url = video.url,
                provider = VideoProvider.getType(video.provider),
                duration = video.duration.toIntOrNull() ?: 0,
                previewItem = previewItem,
                poster = video.poster,
            )
        }
    }

    /**
     * Shared by both article timestamps: 0 or a negative value gives an empty string instead of a
     * relative time.
     */
    private fun Long.timeAgoOrEmpty(): String = takeIf { it > 0 }?.seconds?.timeAgo(clock).orEmpty()

    /**
     * Arguments are positional, so they must stay in ImageData's parameter order.
     */
    private fun Image.toImageData() =
        ImageData(url, thumbnail, medium, large, mobLarge, webLarge, webXLarge, rotator, mobSquare, mobPortrait)

    /**
     * Positional as well, matching AuthorData's parameter order.
     */
    private fun Author.toAuthorData() =
        AuthorData(id, name, designation, description, photo, email, twitter, isFollowed, urlPath)

    /**
     * Same field order as the sectionMenuData block in make; used for a UGC campaign's section.
     */
    private fun Section.toSectionMenuData() = SectionMenuData(code, name, feed, type, icon, level)
}
