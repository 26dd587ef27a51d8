package sg.com.selsadex.app.views.details.compose

import sg.com.selsadex.appbt.views.details.usecases.GiftArticleUseCase
import sg.com.selsadex.network.model.GiftArticleQuotaData

/**
 * UI state for the gift article drawer in Article Details.
 *
 * - [isVisible]: whether the drawer is shown.
 * - [isFetchingQuota]: whether the gift quota is being fetched.
 * - [isLoading]: loading flag forwarded to the gift article screen.
 * - [drawerInfo]/[quotaData]/[dialogState]/[isGiftLinkValid]: inputs passed through to the
 *   gift article screen as-is.
 */
data class GiftArticleUiState(
    val isVisible: Boolean = false,
    val isFetchingQuota: Boolean = false,
    val isLoading: Boolean = false,
    val drawerInfo: GiftArticleUseCase.GiftArticleDrawerInfo = GiftArticleUseCase.GiftArticleDrawerInfo(),
    val quotaData: GiftArticleQuotaData = GiftArticleQuotaData(),
    val dialogState: Boolean = false,
    val isGiftLinkValid: Boolean = false,
)
