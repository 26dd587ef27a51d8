/*
 * Bundles title texts, link strings, a background image and a list of UGCCampaign entries into one
 * mutable data class.
 */
package sg.com.selsadex.platformdata.models.cards

import sg.com.selsadex.platformdata.models.network.BackgroundImageUrl

/**
 * Each property has an empty default, so an instance can be built with no arguments and filled in
 * afterwards.
 */
data class UGCCampaignSubmissionData(
    var id: String = "",
    var backgroundUrl: BackgroundImageUrl = BackgroundImageUrl(),
    var title: String = "",
    var subtitle: String = "",
    var description: String = "",
    var privacyUrl: String = "",
    var tncUrl: String = "",
    var imageUrl: String = "",
    var campaigns: List<UGCCampaign> = listOf(),
)
