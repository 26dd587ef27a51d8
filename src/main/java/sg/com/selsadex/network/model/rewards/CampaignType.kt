/*
 * Assigns each campaign kind an integer code: 1 for Subscription and 2 for Gamification.
 */
package sg.com.selsadex.network.model.rewards

enum class CampaignType(val type: Int) {
    Subscription(type = 0x1),
    Gamification(0x2)
}
