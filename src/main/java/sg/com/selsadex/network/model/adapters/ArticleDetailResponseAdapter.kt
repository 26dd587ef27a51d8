/*
 * Converts the Moshi-parsed internal article-detail models, whose fields may be null, into the
 * platform network models, which get fallback values instead. The response overload unwraps the
 * data field and hands it to the detail overload. That overload calls the matching per-type
 * overloads for each nested object and list, and calls SectionResponseAdapter for the section.
 * Null strings become "", null lists become empty lists through mapOrEmpty, and missing nested
 * objects are first replaced by default-constructed internal instances, so those nested platform
 * objects are always built. The class holds no state, so its methods can be called in any order.
 */
package sg.com.selsadex.network.model.adapters

import com.squareup.moshi.FromJson
import sg.com.selsadex.network.model.internal.ArticleAttachment as InternalArticleAttachment
import sg.com.selsadex.network.model.internal.ArticleDetail as InternalArticleDetail
import sg.com.selsadex.network.model.internal.ArticleDetailResponse as InternalArticleDetailResponse
import sg.com.selsadex.network.model.internal.ArticleImage as InternalArticleImage
import sg.com.selsadex.network.model.internal.ArticlePodcast as InternalArticlePodcast
import sg.com.selsadex.network.model.internal.ArticleSponsor as InternalArticleSponsor
import sg.com.selsadex.network.model.internal.ArticleVideo as InternalArticleVideo
import sg.com.selsadex.network.model.internal.Author as InternalAuthor
import sg.com.selsadex.network.model.internal.BulletPoints as InternalBulletPoints
import sg.com.selsadex.network.model.internal.Credit as InternalCredit
import sg.com.selsadex.network.model.internal.Display as InternalDisplay
import sg.com.selsadex.network.model.internal.External as InternalExternal
import sg.com.selsadex.network.model.internal.Keyword as InternalKeyword
import sg.com.selsadex.network.model.internal.Package as InternalPackage
import sg.com.selsadex.network.model.internal.Section as InternalSection
import sg.com.selsadex.network.model.internal.Sentiment as InternalSentiment
import sg.com.selsadex.network.model.internal.Translation as InternalTranslation
import sg.com.selsadex.platformdata.enums.PaidMode
import sg.com.selsadex.platformdata.models.network.ArticleAttachment
import sg.com.selsadex.platformdata.models.network.ArticleDetail
import sg.com.selsadex.platformdata.models.network.ArticleDetailResponse
import sg.com.selsadex.platformdata.models.network.ArticleImage
import sg.com.selsadex.platformdata.models.network.ArticlePodcast
import sg.com.selsadex.platformdata.models.network.ArticleSponsor
import sg.com.selsadex.platformdata.models.network.ArticleVideo
import sg.com.selsadex.platformdata.models.network.Author
import sg.com.selsadex.platformdata.models.network.BulletPoints
import sg.com.selsadex.platformdata.models.network.Credit
import sg.com.selsadex.platformdata.models.network.Display
import sg.com.selsadex.platformdata.models.network.External
import sg.com.selsadex.platformdata.models.network.Keyword
import sg.com.selsadex.platformdata.models.network.Package
import sg.com.selsadex.platformdata.models.network.Sentiment
import sg.com.selsadex.platformdata.models.network.Translation

class ArticleDetailResponseAdapter {

    /**
     * Maps the remote response; a missing data field is mapped from an empty [InternalArticleDetail].
     */
    @FromJson
    fun fromJson(remoteModel: InternalArticleDetailResponse): ArticleDetailResponse {
        // Because of this fallback, the detail overload always runs, so the result never carries
        // null data. Instead, for example, body is "" and authors is an empty list.
        val dataModel = remoteModel.data ?: InternalArticleDetail()
        // The code is copied unchanged with no fallback, while a null message becomes "".
        return ArticleDetailResponse(
            code = remoteModel.code,
            data = fromJson(dataModel),
            message = remoteModel.message ?: "",
        )
    }

    /**
     * Only text fields, lists and nested objects get fallbacks here. Values such as isPaid,
     * publishedTime, readingTime, printFlag and giftStatus are passed through as-is. paidMode is
     * derived by PaidMode.fromStringOrBoolean from both the raw paidMode and isPaid, and that call
     * decides how the two combine. A new SectionResponseAdapter is created on each call and
     * receives an empty InternalSection when the section is absent.
     */
    @FromJson
    fun fromJson(remoteModel: InternalArticleDetail): ArticleDetail =
        ArticleDetail(
            authors = remoteModel.authors.mapOrEmpty { fromJson(it) },
            attachments = remoteModel.attachments.mapOrEmpty { fromJson(it) },
            body = remoteModel.body ?: "",
            contentPreview = remoteModel.contentPreview ?: "",
            documentId = remoteModel.documentId ?: "",
            headline = remoteModel.headline ?: "",
            images = remoteModel.images.mapOrEmpty { fromJson(it) },
            keywords = remoteModel.keywords.mapOrEmpty { fromJson(it) },
            bulletPoints = remoteModel.bulletPoints.mapOrEmpty { fromJson(it) },
            kicker = remoteModel.kicker ?: "",
            mediaType = remoteModel.mediaType ?: "",
            isPaid = remoteModel.isPaid,
            isFullContent = remoteModel.isFullContent,
            showRegWall = remoteModel.showRegWall,
            podcasts = remoteModel.podcasts.mapOrEmpty { fromJson(it) },
            publishedTime = remoteModel.publishedTime,
            readingTime = remoteModel.readingTime,
            section = SectionResponseAdapter().fromJson(remoteModel.section ?: InternalSection()),
            isSponsored = remoteModel.isSponsored,
            sponsors = remoteModel.sponsors.mapOrEmpty { fromJson(it) },
            subHeadline = remoteModel.subHeadline ?: "",
            teaser = remoteModel.teaser ?: "",
            updatedTime = remoteModel.updatedTime,
            url = remoteModel.url ?: "",
            externalUrl = remoteModel.externalUrl ?: "",
            videos = remoteModel.videos.mapOrEmpty { fromJson(it) },
            sentiment = fromJson(remoteModel.sentiment ?: InternalSentiment()),
            display = fromJson(remoteModel.display ?: InternalDisplay()),
            publication = remoteModel.publication ?: "",
            customByline = remoteModel.customByline ?: "",
            credits = remoteModel.credits.mapOrEmpty { fromJson(it) },
            packages = remoteModel.packages.mapOrEmpty { fromJson(it) },
            printFlag = remoteModel.printFlag,
            bottomProfile = remoteModel.bottomProfile ?: "",
            audioUrl = remoteModel.audioUrl ?: "",
            giftStatus = remoteModel.giftStatus,
            external = fromJson(remoteModel.external ?: InternalExternal()),
            translation = fromJson(remoteModel.translation ?: InternalTranslation()),
            paidMode = PaidMode.fromStringOrBoolean(remoteModel.paidMode, remoteModel.isPaid),
            articleCategories = remoteModel.articleCategories ?: ""
        )

    /**
     * The fallbacks differ by field: updatedTimestamp defaults to true, the other flags default to
     * false, and type defaults to "default" rather than "". So a missing display yields
     * articleMedia=false, comment=false, type="default", brandedContent=false,
     * sponsoredContent=false and updatedTimestamp=true.
     */
    @FromJson
    fun fromJson(remoteModel: InternalDisplay): Display =
        Display(
            articleMedia = remoteModel.articleMedia ?: false,
            comment = remoteModel.comment ?: false,
            type = remoteModel.type ?: "default",
            brandedContent = remoteModel.brandedContent ?: false,
            sponsoredContent = remoteModel.sponsoredContent ?: false,
            updatedTimestamp = remoteModel.updatedTimestamp ?: true,
        )

    /**
     * When the sentiment is missing, the detail overload passes an empty instance here, which
     * gives keywords "" and provider "".
     */
    @FromJson
    fun fromJson(remoteModel: InternalSentiment): Sentiment =
        Sentiment(
            keywords = remoteModel.keywords ?: "",
            provider = remoteModel.provider ?: ""
        )


    /**
     * The id is copied as-is with no fallback, while name, feed and alias each fall back to "".
     */
    @FromJson
    fun fromJson(remoteModel: InternalKeyword): Keyword =
        Keyword(
            id = remoteModel.id,
            name = remoteModel.name ?: "",
            feed = remoteModel.feed ?: "",
            alias = remoteModel.alias ?: "",
        )

    /**
     * This is called once per list element, so a null point becomes "" and keeps its place in the
     * list rather than being dropped.
     */
    @FromJson
    fun fromJson(remoteModel: InternalBulletPoints): BulletPoints =
        BulletPoints(
            point = remoteModel.point ?: ""
        )

    /**
     * Only id is passed through unchanged, and all ten text fields fall back to "".
     */
    @FromJson
    fun fromJson(remoteModel: InternalAuthor): Author =
        Author(
            description = remoteModel.description ?: "",
            designation = remoteModel.designation ?: "",
            email = remoteModel.email ?: "",
            id = remoteModel.id,
            location = remoteModel.location ?: "",
            name = remoteModel.name ?: "",
            photo = remoteModel.photo ?: "",
            twitter = remoteModel.twitter ?: "",
            from = remoteModel.from ?: "",
            alias = remoteModel.alias ?: "",
        )

    /**
     * A null order becomes 0, so it cannot be told apart from an explicit 0. Nothing here sorts by
     * order, so the credits keep their source order.
     */
    @FromJson
    fun fromJson(remoteModel: InternalCredit): Credit =
        Credit(
            name = remoteModel.name ?: "",
            type = remoteModel.type ?: "",
            order = remoteModel.order ?: 0
        )

    /**
     * height, width, weight and id are copied without fallback. Every text field, including the
     * large, medium, square, thumbnail and rotator variants, falls back to "".
     */
    @FromJson
    fun fromJson(remoteModel: InternalArticleImage): ArticleImage =
        ArticleImage(
            caption = remoteModel.caption ?: "",
            copyright = remoteModel.copyright ?: "",
            credit = remoteModel.credit ?: "",
            filename = remoteModel.filename ?: "",
            height = remoteModel.height,
            id = remoteModel.id,
            large = remoteModel.large ?: "",
            medium = remoteModel.medium ?: "",
            name = remoteModel.name ?: "",
            orientation = remoteModel.orientation ?: "",
            rotator = remoteModel.rotator ?: "",
            source = remoteModel.source ?: "",
            square = remoteModel.square ?: "",
            thumbnail = remoteModel.thumbnail ?: "",
            url = remoteModel.url ?: "",
            weight = remoteModel.weight,
            width = remoteModel.width,
        )

    /**
     * Each sponsor maps to a text and url pair, with "" for either value when it is missing.
     */
    @FromJson
    fun fromJson(remoteModel: InternalArticleSponsor): ArticleSponsor =
        ArticleSponsor(
            text = remoteModel.text ?: "",
            url = remoteModel.url ?: ""
        )

    /**
     * Each podcast maps to a provider and url pair, with "" for either value when it is missing.
     */
    @FromJson
    fun fromJson(remoteModel: InternalArticlePodcast): ArticlePodcast =
        ArticlePodcast(
            provider = remoteModel.provider ?: "",
            url = remoteModel.url ?: ""
        )

    /**
     * Each attachment maps to a name and url pair, with "" for either value when it is missing.
     */
    @FromJson
    fun fromJson(remoteModel: InternalArticleAttachment): ArticleAttachment =
        ArticleAttachment(
            name = remoteModel.name ?: "",
            url = remoteModel.url ?: ""
        )

    /**
     * The id is copied as-is, while the other ten text fields fall back to "".
     */
    @FromJson
    fun fromJson(remoteModel: InternalArticleVideo): ArticleVideo =
        ArticleVideo(
            caption = remoteModel.caption ?: "",
            copyright = remoteModel.copyright ?: "",
            credit = remoteModel.credit ?: "",
            description = remoteModel.description ?: "",
            id = remoteModel.id,
            poster = remoteModel.poster ?: "",
            provider = remoteModel.provider ?: "",
            thumbnail = remoteModel.thumbnail ?: "",
            title = remoteModel.title ?: "",
            type = remoteModel.type ?: "",
            url = remoteModel.url ?: "",
        )

    /**
     * Unlike Keyword and Author, the id here also falls back to "", so a package without an id
     * yields an empty string.
     */
    @FromJson
    fun fromJson(remoteModel: InternalPackage): Package =
        Package(
            id = remoteModel.id ?: "",
            name = remoteModel.name ?: ""
        )

    /**
     * No field gets a fallback. A missing external is mapped from an empty InternalExternal, so
     * the result holds whatever defaults that type's constructor gives.
     */
    @FromJson
    fun fromJson(remoteModel: InternalExternal): External =
        External(
            id = remoteModel.id,
            sourceId = remoteModel.sourceId,
            source = remoteModel.source,
        )

    /**
     * A missing translation is mapped from an empty instance, which gives both translatedArticleId
     * and baseArticleId as "".
     */
    @FromJson
    fun fromJson(remoteModel: InternalTranslation): Translation =
        Translation(
            translatedArticleId = remoteModel.translatedArticleId ?: "",
            baseArticleId = remoteModel.baseArticleId ?: ""
        )

    /**
     * A null receiver yields an empty list rather than null. A non-null list is mapped element by
     * element, keeping its order and length, so three internal authors give three Author objects.
     */
    private fun <T, R> List<T>?.mapOrEmpty(transform: (T) -> R): List<R> = this?.map(transform) ?: emptyList()
}
