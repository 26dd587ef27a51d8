/*
 * Non-null campaign data, as produced by toCampaignResponse, with an empty string or zero wherever
 * the server sent nothing.
 */
package sg.com.selsadex.network.model.rewards

data class CampaignResponse(
    val name: String,
    val webViewURL: String,
    val height: Int,
    val minimumArticleThreshold: Int,
    val campaignType: CampaignType,
    val gamificationUrl: String,
    val publication: String,
    val analyticsCategoryName: String
)
