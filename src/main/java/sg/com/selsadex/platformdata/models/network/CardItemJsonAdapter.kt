/*
 * Converts CardItem to and from JSON objects with Moshi, handing each of its 22 properties to a
 * per-type adapter obtained from the Moshi instance when the adapter is built. fromJson matches
 * keys against a fixed name table by index, fills local variables, and records in a bit mask which
 * properties appeared. It then builds the object through the primary constructor, or, when any key
 * was missing, through a reflectively found defaults constructor that is cached in a volatile
 * field. toJson writes every property back under the same keys the reader accepts, including
 * "data" and "widgetData", so written output reads back into the same properties.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All delegate adapters are resolved from the Moshi instance during construction, so a property
 * type with no available adapter makes creating this adapter throw rather than failing later
 * mid-parse.
 */
class CardItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CardItem>() {
  /**
   * Caches the defaults constructor once the first object with missing keys is read; it stays null
   * while every parsed object has all 22 keys. Volatile makes a constructor stored by one thread
   * visible to others, and concurrent first lookups each store an equivalent result.
   */
  @Volatile
  private var constructorRef: Constructor<CardItem>? = null

  override fun toString(): kotlin.String {
    // Capacity 30 is the exact length of "GeneratedJsonAdapter(CardItem)": 20 + 1 + 8 + 1
    // characters.
    return buildString(30) {
      append("GeneratedJsonAdapter").append("(").append("CardItem").append(")")
    }
  }

  /**
   * The position of each name is the index selectName returns, which picks the branch and the mask
   * bit in fromJson; index 9 is "data" and index 10 is "widgetData", which fill advertisementData
   * and alertData. Reordering this list without renumbering the branches and bits would route
   * values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("itemType", "socialData", "bannerData",
      "articleData", "webViewData", "sectionTitleData", "tagTitleData", "sectionFooterData",
      "tagFooterData", "data", "widgetData", "authorData", "videoData", "headerData",
      "podcastEpisodeData", "podcastProgramInfoData", "metaData", "sectionMenuData", "tagData",
      "keywordStackData", "ugcCampaignSubmissionData", "ugcCampaignData")

  /**
   * Used only for itemType; the last argument names the property for Moshi's error messages, while
   * the JSON key itself comes from options.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "itemType")

  private val nullableSocialDataAdapter: JsonAdapter<SocialData?> =
      moshi.adapter(SocialData::class.java, setOf(), "socialData")

  private val nullableBannerDataAdapter: JsonAdapter<BannerData?> =
      moshi.adapter(BannerData::class.java, setOf(), "bannerData")

  private val nullableArticleDataAdapter: JsonAdapter<ArticleData?> =
      moshi.adapter(ArticleData::class.java, setOf(), "articleData")

  private val nullableWebViewDataAdapter: JsonAdapter<WebViewData?> =
      moshi.adapter(WebViewData::class.java, setOf(), "webViewData")

  private val nullableSectionTitleDataAdapter: JsonAdapter<SectionTitleData?> =
      moshi.adapter(SectionTitleData::class.java, setOf(), "sectionTitleData")

  private val nullableTagTitleDataAdapter: JsonAdapter<TagTitleData?> =
      moshi.adapter(TagTitleData::class.java, setOf(), "tagTitleData")

  private val nullableSectionFooterDataAdapter: JsonAdapter<SectionFooterData?> =
      moshi.adapter(SectionFooterData::class.java, setOf(), "sectionFooterData")

  private val nullableTagFooterDataAdapter: JsonAdapter<TagFooterData?> =
      moshi.adapter(TagFooterData::class.java, setOf(), "tagFooterData")

  /**
   * Requested under the property name, but in fromJson and toJson it handles the key "data"; the
   * alertData adapter below likewise handles "widgetData".
   */
  private val nullableAdvertisementDataAdapter: JsonAdapter<AdvertisementData?> =
      moshi.adapter(AdvertisementData::class.java, setOf(), "advertisementData")

  private val nullableAlertDataAdapter: JsonAdapter<AlertData?> =
      moshi.adapter(AlertData::class.java, setOf(), "alertData")

  /**
   * Feeds the constructor parameter authorData, held in the local variable author while parsing.
   */
  private val nullableAuthorAdapter: JsonAdapter<Author?> =
      moshi.adapter(Author::class.java, setOf(), "authorData")

  private val nullableVideoDataAdapter: JsonAdapter<VideoData?> =
      moshi.adapter(VideoData::class.java, setOf(), "videoData")

  private val nullableHeaderDataAdapter: JsonAdapter<HeaderData?> =
      moshi.adapter(HeaderData::class.java, setOf(), "headerData")

  private val nullablePodcastEpisodeDataAdapter: JsonAdapter<PodcastEpisodeData?> =
      moshi.adapter(PodcastEpisodeData::class.java, setOf(), "podcastEpisodeData")

  private val nullablePodcastProgramInfoDataAdapter: JsonAdapter<PodcastProgramInfoData?> =
      moshi.adapter(PodcastProgramInfoData::class.java, setOf(), "podcastProgramInfoData")

  private val nullableMetaDataAdapter: JsonAdapter<MetaData?> =
      moshi.adapter(MetaData::class.java, setOf(), "metaData")

  private val nullableSectionMenuDataAdapter: JsonAdapter<SectionMenuData?> =
      moshi.adapter(SectionMenuData::class.java, setOf(), "sectionMenuData")

  private val nullableTagDataAdapter: JsonAdapter<TagData?> = moshi.adapter(TagData::class.java,
      setOf(), "tagData")

  private val nullableKeywordStackDataAdapter: JsonAdapter<KeywordStackData?> =
      moshi.adapter(KeywordStackData::class.java, setOf(), "keywordStackData")

  private val nullableUGCCampaignSubmissionDataAdapter: JsonAdapter<UGCCampaignSubmissionData?> =
      moshi.adapter(UGCCampaignSubmissionData::class.java, setOf(), "ugcCampaignSubmissionData")

  private val nullableUGCCampaignDataAdapter: JsonAdapter<UGCCampaignData?> =
      moshi.adapter(UGCCampaignData::class.java, setOf(), "ugcCampaignData")

  /**
   * Expects the reader at the start of a JSON object; keys may come in any order. A repeated key
   * overwrites the earlier value while its bit simply stays cleared, so the last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): CardItem = reader.run {
    // Each bit stays set while the matching property is absent from the JSON.
    var mask0 = -1
    // A JSON null is rejected in branch 0, so after the loop null here only means the key never
    // appeared.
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
    var author: Author? = null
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
    beginObject()
    while (hasNext()) {
      // selectName compares the next key with the prepared options and returns its index, or -1
      // when the key is not listed.
      when (selectName(options)) {
        0 -> {
          // A present but null itemType fails with a JsonDataException naming the property and
          // reader path, rather than being treated like a missing key.
          itemType = stringAdapter.fromJson(this ) ?: throw Util.unexpectedNull("itemType", "itemType",
              this )
          // Worked example: clearing bit 0 takes mask0 from -1 to -2.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          socialData = nullableSocialDataAdapter.fromJson(this )
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          // A JSON null is accepted here and still clears the bit, so an explicit null reaches the
          // constructor as null instead of falling back to the parameter's default; the other
          // nullable branches behave the same way.
          bannerData = nullableBannerDataAdapter.fromJson(this )
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          articleData = nullableArticleDataAdapter.fromJson(this )
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          webViewData = nullableWebViewDataAdapter.fromJson(this )
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          sectionTitleData = nullableSectionTitleDataAdapter.fromJson(this )
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          tagTitleData = nullableTagTitleDataAdapter.fromJson(this )
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          sectionFooterData = nullableSectionFooterDataAdapter.fromJson(this )
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          tagFooterData = nullableTagFooterDataAdapter.fromJson(this )
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          // Filled from the key "data", index 9 in options.
          advertisementData = nullableAdvertisementDataAdapter.fromJson(this )
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          // Filled from the key "widgetData", index 10 in options.
          alertData = nullableAlertDataAdapter.fromJson(this )
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          author = nullableAuthorAdapter.fromJson(this )
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          videoData = nullableVideoDataAdapter.fromJson(this )
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          headerData = nullableHeaderDataAdapter.fromJson(this )
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          podcastEpisodeData = nullablePodcastEpisodeDataAdapter.fromJson(this )
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          podcastProgramInfoData = nullablePodcastProgramInfoDataAdapter.fromJson(this )
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          metaData = nullableMetaDataAdapter.fromJson(this )
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          sectionMenuData = nullableSectionMenuDataAdapter.fromJson(this )
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          tagData = nullableTagDataAdapter.fromJson(this )
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          keywordStackData = nullableKeywordStackDataAdapter.fromJson(this )
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          ugcCampaignSubmissionData = nullableUGCCampaignSubmissionDataAdapter.fromJson(this )
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          ugcCampaignData = nullableUGCCampaignDataAdapter.fromJson(this )
          // Bit 21 is the highest one used; bits 22 to 31 are never cleared.
          mask0 = mask0 and (1 shl 21).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so an unlisted
          // key does not disturb reading the keys after it.
          skipValue()
        }
      }
    }
    endObject()
    // All 22 properties present: call the primary constructor directly.
    if (mask0 == -4194304) {
      // The cast of itemType cannot fail here, because bit 0 is cleared only by branch 0, which
      // rejects null.
      CardItem(
        itemType = itemType as String,
        socialData = socialData,
        bannerData = bannerData,
        articleData = articleData,
        webViewData = webViewData,
        sectionTitleData = sectionTitleData,
        tagTitleData = tagTitleData,
        sectionFooterData = sectionFooterData,
        tagFooterData = tagFooterData,
        advertisementData = advertisementData,
        alertData = alertData,
        authorData = author,
        videoData = videoData,
        headerData = headerData,
        podcastEpisodeData = podcastEpisodeData,
        podcastProgramInfoData = podcastProgramInfoData,
        metaData = metaData,
        sectionMenuData = sectionMenuData,
        tagData = tagData,
        keywordStackData = keywordStackData,
        ugcCampaignSubmissionData = ugcCampaignSubmissionData,
        ugcCampaignData = ugcCampaignData)
    } else {
      // Some properties are missing: use the synthetic defaults constructor with the mask.
      val localConstructor: Constructor<CardItem> = constructorRef
          ?: CardItem::class.java.getDeclaredConstructor(String::class.java, SocialData::class.java,
              BannerData::class.java, ArticleData::class.java, WebViewData::class.java,
              SectionTitleData::class.java, TagTitleData::class.java, SectionFooterData::class.java,
              TagFooterData::class.java, AdvertisementData::class.java, AlertData::class.java,
              Author::class.java, VideoData::class.java, HeaderData::class.java,
              PodcastEpisodeData::class.java, PodcastProgramInfoData::class.java, MetaData::class.java,
              SectionMenuData::class.java, TagData::class.java, KeywordStackData::class.java,
              UGCCampaignSubmissionData::class.java, UGCCampaignData::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Stores the looked-up constructor so later objects with missing keys skip the
            // reflective lookup.
            constructorRef = it
          }
      // Argument order must match the parameter types listed above: the 22 values, then the mask,
      // whose set bits mark parameters to default, then null for the marker. Example: JSON with
      // only itemType and bannerData clears bits 0 and 2, giving mask0 = -6, so the other 20
      // parameters take their defaults.
      localConstructor.newInstance(
        itemType,
        socialData,
        bannerData,
        articleData,
        webViewData,
        sectionTitleData,
        tagTitleData,
        sectionFooterData,
        tagFooterData,
        advertisementData,
        alertData,
        author,
        videoData,
        headerData,
        podcastEpisodeData,
        podcastProgramInfoData,
        metaData,
        sectionMenuData,
        tagData,
        keywordStackData,
        ugcCampaignSubmissionData,
        ugcCampaignData,
        mask0,
        null)
    }
  }

  /**
   * Writes all 22 keys in a fixed order, null values included; whether a name with a null value
   * actually appears in the output is decided by the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: CardItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    value_.run {
      writer.run {
        beginObject()
        name("itemType")
        stringAdapter.toJson(this , itemType)
        name("socialData")
        nullableSocialDataAdapter.toJson(this , socialData)
        name("bannerData")
        nullableBannerDataAdapter.toJson(this , bannerData)
        name("articleData")
        nullableArticleDataAdapter.toJson(this , articleData)
        name("webViewData")
        nullableWebViewDataAdapter.toJson(this , webViewData)
        name("sectionTitleData")
        nullableSectionTitleDataAdapter.toJson(this , sectionTitleData)
        name("tagTitleData")
        nullableTagTitleDataAdapter.toJson(this , tagTitleData)
        name("sectionFooterData")
        nullableSectionFooterDataAdapter.toJson(this , sectionFooterData)
        name("tagFooterData")
        nullableTagFooterDataAdapter.toJson(this , tagFooterData)
        // Written as "data" so the output parses back into advertisementData through index 9 of
        // options.
        name("data")
        nullableAdvertisementDataAdapter.toJson(this , advertisementData)
        // Written as "widgetData" so it parses back into alertData through index 10.
        name("widgetData")
        nullableAlertDataAdapter.toJson(this , alertData)
        name("authorData")
        // Reads the authorData property and writes it under the same key that fromJson reads into
        // author.
        nullableAuthorAdapter.toJson(this , authorData)
        name("videoData")
        nullableVideoDataAdapter.toJson(this , videoData)
        name("headerData")
        nullableHeaderDataAdapter.toJson(this , headerData)
        name("podcastEpisodeData")
        nullablePodcastEpisodeDataAdapter.toJson(this , podcastEpisodeData)
        name("podcastProgramInfoData")
        nullablePodcastProgramInfoDataAdapter.toJson(this , podcastProgramInfoData)
        name("metaData")
        nullableMetaDataAdapter.toJson(this , metaData)
        name("sectionMenuData")
        nullableSectionMenuDataAdapter.toJson(this , sectionMenuData)
        name("tagData")
        nullableTagDataAdapter.toJson(this , tagData)
        name("keywordStackData")
        nullableKeywordStackDataAdapter.toJson(this , keywordStackData)
        name("ugcCampaignSubmissionData")
        nullableUGCCampaignSubmissionDataAdapter.toJson(this , ugcCampaignSubmissionData)
        name("ugcCampaignData")
        nullableUGCCampaignDataAdapter.toJson(this , ugcCampaignData)
        endObject()
      }
    }
  }
}
