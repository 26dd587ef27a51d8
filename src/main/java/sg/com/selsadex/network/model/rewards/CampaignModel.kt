/*
 * Converts a server response with optional fields into CampaignResponse, replacing each missing
 * text with an empty string and each missing number with zero.
 */
package sg.com.selsadex.network.model.rewards

fun CampaignServerResponse.toCampaignResponse() = CampaignResponse(
    name = name ?: "",
    webViewURL = webViewURL ?: "",
    height = height ?: 0,
    minimumArticleThreshold = minimumArticleThreshold ?: 0,
    campaignType = campaignType.toCampaignType(),
    gamificationUrl = gamificationUrl ?: "",
    publication = publication ?: "",
    analyticsCategoryName = analyticsCategoryName ?: ""
)

/**
 * Only 2 maps to Gamification; null or any other number, such as 1, maps to Subscription.
 */
fun Int?.toCampaignType(): CampaignType {
    return if(this == null || this != 2){
        CampaignType.Subscription
    } else {
        CampaignType.Gamification
    }
}
