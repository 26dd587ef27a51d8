package sg.com.selsadex.app.views.bnavigation.account

import sg.com.selsadex.app.data.source.remote.GamificationUser

/**
 * What the account screen shows of the user's loyalty rewards: the user's details once loaded,
 * whether they are loading or failed, whether the rewards entry is offered and whether its red
 * dot has been shown.
 */
data class GamificationUiState(
    val user: GamificationUser? = null,
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val shouldShowGamificationDetails: Boolean = false,
    val shouldShowLoyaltyRedDot: Boolean = false
) {
    /** The rewards entry is offered. */
    val isEnabled: Boolean
        get() = shouldShowGamificationDetails

    val isRedDotShown: Boolean
        get() = shouldShowLoyaltyRedDot
}
