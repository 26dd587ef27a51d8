/*
 * Models one card item read from JSON by Moshi: an itemType string alongside one nullable payload
 * object per card kind, such as social, banner, article, video, podcast, tag or campaign data. Any
 * payload whose key is missing from the JSON stays null.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class, and defaults apply only when a key is absent, so a
 * missing itemType becomes an empty string while an explicit JSON null yields null. Two payloads
 * come from keys unlike their property names: advertisementData from "data" and alertData from
 * "widgetData".
 */
@JsonClass(generateAdapter = true)
data class CardItem(

  @Json(name = "itemType")
  val itemType: String? = "",

  @Json(name = "socialData")
  val socialData: SocialData? = null,

  @Json(name = "bannerData")
  val bannerData: BannerData? = null,

  @Json(name = "articleData")
  val articleData: ArticleData? = null,

  @Json(name = "webViewData")
  val webViewData: WebViewData? = null,

  @Json(name = "sectionTitleData")
  val sectionTitleData: SectionTitleData? = null,

  @Json(name = "tagTitleData")
  val tagTitleData: TagTitleData? = null,

  @Json(name = "sectionFooterData")
  val sectionFooterData: SectionFooterData? = null,

  @Json(name = "tagFooterData")
  val tagFooterData: TagFooterData? = null,

  @Json(name = "data")
  val advertisementData: AdvertisementData? = null,

  @Json(name = "widgetData")
  val alertData: AlertData? = null,

  @Json(name = "authorData")
  val authorData: Author? = null,

  @Json(name = "videoData")
  val videoData: VideoData? = null,

  @Json(name = "headerData")
  val headerData: HeaderData? = null,

  @Json(name = "podcastEpisodeData")
  val podcastEpisodeData: PodcastEpisodeData? = null,

  @Json(name = "podcastProgramInfoData")
  val podcastProgramInfoData: PodcastProgramInfoData? = null,

  @Json(name = "metaData")
  val metaData: MetaData? = null,

  @Json(name = "sectionMenuData")
  val sectionMenuData: SectionMenuData? = null,

  @Json(name = "tagData")
  val tagData: TagData? = null,

  @Json(name = "keywordStackData")
  val keywordStackData: KeywordStackData? = null,

  @Json(name = "ugcCampaignSubmissionData")
  val ugcCampaignSubmissionData: UGCCampaignSubmissionData? = null,

  @Json(name = "ugcCampaignData")
  val ugcCampaignData: UGCCampaignData? = null
)
