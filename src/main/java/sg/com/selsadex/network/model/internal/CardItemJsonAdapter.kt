/*
 * Converts CardItem objects to and from JSON objects with Moshi, handing each of the 22 properties
 * to a nullable adapter for its type. fromJson matches each key against a fixed options table by
 * index, keeps the decoded value in a local, and clears the bit with the same index in an int
 * mask; keys not in the table are skipped. After the object ends, the mask decides between the
 * plain constructor and a cached defaults constructor, found by reflection, that fills in every
 * key that never appeared. toJson writes every property back under the same key names, including
 * the two keys that differ from their property names.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardItemJsonAdapter(moshi: Moshi) : JsonAdapter<CardItem>() {
    /**
     * Key order matters here: a key's index is both its when branch in fromJson and its mask bit
     * (index n clears bit n), so inserting or reordering names means renumbering both. Indices 9
     * and 10 are "data" and "widgetData", which fill advertisementData and alertData.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("itemType", "socialData",
        "bannerData", "articleData", "webViewData", "sectionTitleData", "tagTitleData",
        "sectionFooterData", "tagFooterData", "data", "widgetData", "authorData", "videoData",
        "headerData", "podcastEpisodeData", "podcastProgramInfoData", "metaData",
        "sectionMenuData", "tagData", "keywordStackData", "ugcCampaignSubmissionData",
        "ugcCampaignData")

    /**
     * Each nested adapter is looked up once per CardItem adapter. The name passed as the third
     * argument does not affect which JSON key is read, because the options table alone decides
     * that.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "itemType")

    private val nullableSocialDataAdapter: JsonAdapter<SocialData?> =
        moshi.adapter(SocialData::class.java, emptySet(), "socialData")

    private val nullableBannerDataAdapter: JsonAdapter<BannerData?> =
        moshi.adapter(BannerData::class.java, emptySet(), "bannerData")

    private val nullableArticleDataAdapter: JsonAdapter<ArticleData?> =
        moshi.adapter(ArticleData::class.java, emptySet(), "articleData")

    private val nullableWebViewDataAdapter: JsonAdapter<WebViewData?> =
        moshi.adapter(WebViewData::class.java, emptySet(), "webViewData")

    private val nullableSectionTitleDataAdapter: JsonAdapter<SectionTitleData?> =
        moshi.adapter(SectionTitleData::class.java, emptySet(), "sectionTitleData")

    private val nullableTagTitleDataAdapter: JsonAdapter<TagTitleData?> =
        moshi.adapter(TagTitleData::class.java, emptySet(), "tagTitleData")

    private val nullableSectionFooterDataAdapter: JsonAdapter<SectionFooterData?> =
        moshi.adapter(SectionFooterData::class.java, emptySet(), "sectionFooterData")

    private val nullableTagFooterDataAdapter: JsonAdapter<TagFooterData?> =
        moshi.adapter(TagFooterData::class.java, emptySet(), "tagFooterData")

    /**
     * Built with the name "advertisementData", yet fromJson reads it from the key "data" (index 9)
     * and toJson writes it under "data"; alertData below works the same way with "widgetData".
     */
    private val nullableAdvertisementDataAdapter: JsonAdapter<AdvertisementData?> =
        moshi.adapter(AdvertisementData::class.java, emptySet(), "advertisementData")

    private val nullableAlertDataAdapter: JsonAdapter<AlertData?> =
        moshi.adapter(AlertData::class.java, emptySet(), "alertData")

    private val nullableAuthorAdapter: JsonAdapter<Author?> =
        moshi.adapter(Author::class.java, emptySet(), "authorData")

    private val nullableVideoDataAdapter: JsonAdapter<VideoData?> =
        moshi.adapter(VideoData::class.java, emptySet(), "videoData")

    private val nullableHeaderDataAdapter: JsonAdapter<HeaderData?> =
        moshi.adapter(HeaderData::class.java, emptySet(), "headerData")

    private val nullablePodcastEpisodeDataAdapter: JsonAdapter<PodcastEpisodeData?> =
        moshi.adapter(PodcastEpisodeData::class.java, emptySet(), "podcastEpisodeData")

    private val nullablePodcastProgramInfoDataAdapter: JsonAdapter<PodcastProgramInfoData?> =
        moshi.adapter(PodcastProgramInfoData::class.java, emptySet(), "podcastProgramInfoData")

    private val nullableMetaDataAdapter: JsonAdapter<MetaData?> =
        moshi.adapter(MetaData::class.java, emptySet(), "metaData")

    private val nullableSectionMenuDataAdapter: JsonAdapter<SectionMenuData?> =
        moshi.adapter(SectionMenuData::class.java, emptySet(), "sectionMenuData")

    private val nullableTagDataAdapter: JsonAdapter<TagData?> =
        moshi.adapter(TagData::class.java, emptySet(), "tagData")

    private val nullableKeywordStackDataAdapter: JsonAdapter<KeywordStackData?> =
        moshi.adapter(KeywordStackData::class.java, emptySet(), "keywordStackData")

    private val nullableUGCCampaignSubmissionDataAdapter: JsonAdapter<UGCCampaignSubmissionData?> =
        moshi.adapter(UGCCampaignSubmissionData::class.java, emptySet(), "ugcCampaignSubmissionData")

    private val nullableUGCCampaignDataAdapter: JsonAdapter<UGCCampaignData?> =
        moshi.adapter(UGCCampaignData::class.java, emptySet(), "ugcCampaignData")

    @Volatile
    private var constructorRef: Constructor<CardItem>? = null

    /**
     * Reads one JSON object into a CardItem. The reader must be at the start of an object, so a
     * JSON null here fails in beginObject unless the adapter is wrapped with nullSafe().
     */
    override fun fromJson(reader: JsonReader): CardItem {
        // Every local starts null; whether a property ends up with this null or with its CardItem
        // default is decided by the mask, not by the local.
        var itemType: String? = null
        var socialData: SocialData? = null
        var bannerData: BannerData? = null
        var articleData: ArticleData? = null
        var webViewData: WebViewData? = null
        var sectionTitleData: SectionTitleData? = null
        var tagTitleData: TagTitleData? = null
        var sectionFooterData: SectionFooterData? = null
        var tagFooterData: TagFooterData? = null
        var advertisementData: AdvertisementData? = null
        var alertData: AlertData? = null
        var authorData: Author? = null
        var videoData: VideoData? = null
        var headerData: HeaderData? = null
        var podcastEpisodeData: PodcastEpisodeData? = null
        var podcastProgramInfoData: PodcastProgramInfoData? = null
        var metaData: MetaData? = null
        var sectionMenuData: SectionMenuData? = null
        var tagData: TagData? = null
        var keywordStackData: KeywordStackData? = null
        var ugcCampaignSubmissionData: UGCCampaignSubmissionData? = null
        var ugcCampaignData: UGCCampaignData? = null
        // Bit n set means key n of options has not been read yet. Starting from -1 marks all 22 as
        // missing, and the 10 bits above them are never cleared.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the options index of the next key, or -1 when the key is not in
            // the table. A duplicate key is decoded again and the last value wins, while its bit
            // simply stays cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped: both the name and its whole value, nested or not,
                    // are consumed so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null still clears the bit, so the property becomes null rather
                // than its default; only a missing key gets the default. For example, "itemType"
                // clears bit 0: -1 and 1.inv() gives 0xfffffffe.
                0 -> itemType = nullableStringAdapter.fromJson(reader).also { mask = mask and 1.inv() }
                1 -> socialData =
                    nullableSocialDataAdapter.fromJson(reader).also { mask = mask and 2.inv() }

                2 -> bannerData =
                    nullableBannerDataAdapter.fromJson(reader).also { mask = mask and 4.inv() }

                3 -> articleData =
                    nullableArticleDataAdapter.fromJson(reader).also { mask = mask and 8.inv() }

                4 -> webViewData =
                    nullableWebViewDataAdapter.fromJson(reader).also { mask = mask and 16.inv() }

                5 -> sectionTitleData = nullableSectionTitleDataAdapter.fromJson(reader)
                    .also { mask = mask and 32.inv() }

                6 -> tagTitleData =
                    nullableTagTitleDataAdapter.fromJson(reader).also { mask = mask and 64.inv() }

                7 -> sectionFooterData = nullableSectionFooterDataAdapter.fromJson(reader)
                    .also { mask = mask and 128.inv() }

                8 -> tagFooterData =
                    nullableTagFooterDataAdapter.fromJson(reader).also { mask = mask and 256.inv() }

                9 -> advertisementData = nullableAdvertisementDataAdapter.fromJson(reader)
                    .also { mask = mask and 512.inv() }

                10 -> alertData =
                    nullableAlertDataAdapter.fromJson(reader).also { mask = mask and 1024.inv() }

                11 -> authorData =
                    nullableAuthorAdapter.fromJson(reader).also { mask = mask and 2048.inv() }

                12 -> videoData =
                    nullableVideoDataAdapter.fromJson(reader).also { mask = mask and 4096.inv() }

                13 -> headerData =
                    nullableHeaderDataAdapter.fromJson(reader).also { mask = mask and 8192.inv() }

                14 -> podcastEpisodeData = nullablePodcastEpisodeDataAdapter.fromJson(reader)
                    .also { mask = mask and 16384.inv() }

                15 -> {
                    podcastProgramInfoData = nullablePodcastProgramInfoDataAdapter.fromJson(reader)
                    mask = mask and 32768.inv()
                }

                16 -> {
                    metaData = nullableMetaDataAdapter.fromJson(reader)
                    mask = mask and 65536.inv()
                }

                17 -> {
                    sectionMenuData = nullableSectionMenuDataAdapter.fromJson(reader)
                    mask = mask and 131072.inv()
                }

                18 -> {
                    tagData = nullableTagDataAdapter.fromJson(reader)
                    mask = mask and 262144.inv()
                }

                19 -> {
                    keywordStackData = nullableKeywordStackDataAdapter.fromJson(reader)
                    mask = mask and 524288.inv()
                }

                20 -> {
                    ugcCampaignSubmissionData =
                        nullableUGCCampaignSubmissionDataAdapter.fromJson(reader)
                    mask = mask and 1048576.inv()
                }

                21 -> {
                    ugcCampaignData = nullableUGCCampaignDataAdapter.fromJson(reader)
                    // Index 21 clears bit 21 (2097152 is 1 shl 21), the highest bit the mask uses.
                    mask = mask and 2097152.inv()
                }
            }
        }
        reader.endObject()
        // 0xffc00000 is -1 with bits 0 to 21 cleared, so this branch runs only when all 22 keys
        // appeared and no defaults are needed. If only "itemType" was read, the mask is 0xfffffffe
        // and the defaults path runs instead.
        if (mask == 0xffc00000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CardItem(itemType, socialData, bannerData, articleData, webViewData,
                sectionTitleData, tagTitleData, sectionFooterData, tagFooterData,
                advertisementData, alertData, authorData, videoData, headerData,
                podcastEpisodeData, podcastProgramInfoData, metaData, sectionMenuData,
                tagData, keywordStackData, ugcCampaignSubmissionData, ugcCampaignData)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: CardItem::class.java.getDeclaredConstructor(String::class.java,
                SocialData::class.java, BannerData::class.java, ArticleData::class.java,
                WebViewData::class.java, SectionTitleData::class.java, TagTitleData::class.java,
                SectionFooterData::class.java, TagFooterData::class.java,
                AdvertisementData::class.java, AlertData::class.java, Author::class.java,
                VideoData::class.java, HeaderData::class.java, PodcastEpisodeData::class.java,
                PodcastProgramInfoData::class.java, MetaData::class.java,
                SectionMenuData::class.java, TagData::class.java, KeywordStackData::class.java,
                UGCCampaignSubmissionData::class.java, UGCCampaignData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stores the constructor so later calls with missing keys skip
                // getDeclaredConstructor. Its parameter list is the 22 property types in order,
                // then an int mask and the marker type that Kotlin's defaults constructor takes
                // last.
                this.constructorRef = it
            }
            // The mask is passed unchanged: each set bit among the low 22 makes the constructor
            // use that parameter's declared default instead of the null passed for it, and the
            // final null fills the marker parameter.
            return localConstructor.newInstance(itemType, socialData, bannerData, articleData,
                webViewData, sectionTitleData, tagTitleData, sectionFooterData, tagFooterData,
                advertisementData, alertData, authorData, videoData, headerData,
                podcastEpisodeData, podcastProgramInfoData, metaData, sectionMenuData, tagData,
                keywordStackData, ugcCampaignSubmissionData, ugcCampaignData, mask, null)
        }
    }

    /**
     * Writes the properties in options order, using "data" and "widgetData" for advertisementData
     * and alertData so fromJson can read the output back. Null properties are written or dropped
     * according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CardItem?) {
        // A null CardItem throws instead of producing JSON null; wrapping the adapter with
        // nullSafe() handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemType")
        nullableStringAdapter.toJson(writer, value_.itemType)
        writer.name("socialData")
        nullableSocialDataAdapter.toJson(writer, value_.socialData)
        writer.name("bannerData")
        nullableBannerDataAdapter.toJson(writer, value_.bannerData)
        writer.name("articleData")
        nullableArticleDataAdapter.toJson(writer, value_.articleData)
        writer.name("webViewData")
        nullableWebViewDataAdapter.toJson(writer, value_.webViewData)
        writer.name("sectionTitleData")
        nullableSectionTitleDataAdapter.toJson(writer, value_.sectionTitleData)
        writer.name("tagTitleData")
        nullableTagTitleDataAdapter.toJson(writer, value_.tagTitleData)
        writer.name("sectionFooterData")
        nullableSectionFooterDataAdapter.toJson(writer, value_.sectionFooterData)
        writer.name("tagFooterData")
        nullableTagFooterDataAdapter.toJson(writer, value_.tagFooterData)
        writer.name("data")
        nullableAdvertisementDataAdapter.toJson(writer, value_.advertisementData)
        writer.name("widgetData")
        nullableAlertDataAdapter.toJson(writer, value_.alertData)
        writer.name("authorData")
        nullableAuthorAdapter.toJson(writer, value_.authorData)
        writer.name("videoData")
        nullableVideoDataAdapter.toJson(writer, value_.videoData)
        writer.name("headerData")
        nullableHeaderDataAdapter.toJson(writer, value_.headerData)
        writer.name("podcastEpisodeData")
        nullablePodcastEpisodeDataAdapter.toJson(writer, value_.podcastEpisodeData)
        writer.name("podcastProgramInfoData")
        nullablePodcastProgramInfoDataAdapter.toJson(writer, value_.podcastProgramInfoData)
        writer.name("metaData")
        nullableMetaDataAdapter.toJson(writer, value_.metaData)
        writer.name("sectionMenuData")
        nullableSectionMenuDataAdapter.toJson(writer, value_.sectionMenuData)
        writer.name("tagData")
        nullableTagDataAdapter.toJson(writer, value_.tagData)
        writer.name("keywordStackData")
        nullableKeywordStackDataAdapter.toJson(writer, value_.keywordStackData)
        writer.name("ugcCampaignSubmissionData")
        nullableUGCCampaignSubmissionDataAdapter.toJson(writer, value_.ugcCampaignSubmissionData)
        writer.name("ugcCampaignData")
        nullableUGCCampaignDataAdapter.toJson(writer, value_.ugcCampaignData)
        writer.endObject()
    }

    /**
     * Capacity 30 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 8
     * for "CardItem" and 1 for ")".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("CardItem").append(')')
    }
}
