package sg.com.selsadex.app.views.bnavigation.account

/**
 * The setting entry that opened the rewards page.
 */
enum class LoyaltyEntryFrom {
    LOYALTY_POINTS,
    REDEMPTION_MALL,
}
