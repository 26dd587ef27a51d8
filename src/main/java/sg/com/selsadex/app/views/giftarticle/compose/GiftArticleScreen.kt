/*
 * Renders a gift-article drawer by choosing a receiver, login, registered-user or subscriber view
 * from the drawer info, and fires a one-shot callback when some of those views first appear. Each
 * view checks the device type. On tablets it wraps its content in a tablet template. On phones it
 * uses a bottom-sheet template that gets a sheet state, and its close action hides the sheet
 * before calling the caller's onClose. Inputs flow down as parameters; the only state held here is
 * a coroutine scope and a saveable dismissed flag in each phone branch.
 */
package sg.com.selsadex.app.views.giftarticle.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch

import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.details.usecases.GiftArticleUseCase
import sg.com.selsadex.network.model.GiftArticleQuotaData
import sg.com.selsadex.platform.android.commonutil.screen.MainDevicesPreviews
import sg.com.selsadex.platformdata.enums.UserType

/**
 * Stateless entry point: every user action is forwarded through the lambdas, and the branch shown
 * depends only on drawerInfo's view type and user type.
 */
@Composable
fun GiftArticleScreen(
    drawerInfo: GiftArticleUseCase.GiftArticleDrawerInfo,
    quotaData: GiftArticleQuotaData,
    isLoading: Boolean,
    isGiftLinkValid: Boolean,
    onClose: () -> Unit,
    showLogin: () -> Unit,
    showFAQPage: () -> Unit,
    showSubscriptionPage: () -> Unit,
    sendGiftArticleUrl: () -> Unit,
    onShowLoginDialog: () -> Unit,
    onShowQuotaDialog: () -> Unit,
    onStartReading: () -> Unit,
    onShowReceiveView: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Branches are tested in order, so a RECEIVE view type wins over any user type; for example, a
    // logged-out user opening a gift link sees the receiver view, not the login dialog.
    when {
        drawerInfo.viewType == GiftArticleUseCase.GiftArticleViewType.RECEIVE -> {
            // Keyed on Unit, so this runs once when the branch enters composition and reports the
            // isGiftLinkValid value seen at that moment; later changes to that flag do not call it
            // again.
            LaunchedEffect(Unit) {
                onShowReceiveView(isGiftLinkValid)
            }
            GiftArticleReceiverView(
                isLoading = isLoading,
                isGiftLinkValid = isGiftLinkValid,
                onClose = onClose,
                onClickInfo = showFAQPage,
                startReading = onStartReading,
                onSubscribe = showSubscriptionPage,
                modifier = modifier
            )
        }
        // Only reached when the view type is not RECEIVE; the login callback fires once per entry
        // into this branch.
        drawerInfo.userType == UserType.LOGGED_OUT -> {
            LaunchedEffect(Unit) {
                onShowLoginDialog()
            }
            GiftArticleLoginDialog(
                isLoading = isLoading,
                onClose = onClose,
                onClickLogin = showLogin,
                onClickSubscribe = showSubscriptionPage,
                onClickInfo = showFAQPage,
                modifier = modifier
            )
        }
        // Unlike the other branches, this one has no LaunchedEffect and fires no one-shot
        // callback.
        drawerInfo.userType == UserType.REGISTERED -> {
            GiftArticleRegisterUserView(
                isLoading = isLoading,
                onClose = onClose,
                onClickSubscribe = showSubscriptionPage,
                onClickInfo = showFAQPage,
                modifier = modifier
            )
        }
        else -> {
            // Catches every user type not matched above; the quota callback fires once when this
            // branch is first composed.
            LaunchedEffect(Unit) {
                onShowQuotaDialog()
            }
            GiftArticleSubscriberView(
                isLoading = isLoading,
                quotaData = quotaData,
                onClose = onClose,
                onClickInfo = showFAQPage,
                onClickGiftArticle = sendGiftArticleUrl,
                modifier = modifier
            )
        }
    }
}

@MainDevicesPreviews
@Composable
fun GiftArticleScreenPreview() {
    // Both arguments use their default constructors, so the branch previewed is whatever those
    // defaults select.
    val drawerInfo = GiftArticleUseCase.GiftArticleDrawerInfo()
    val quotaData = GiftArticleQuotaData()
    GiftArticleScreen(
        drawerInfo = drawerInfo,
        quotaData = quotaData,
        isLoading = false,
        isGiftLinkValid = true,
        onClose = {},
        showLogin = {},
        showFAQPage = {},
        showSubscriptionPage = {},
        sendGiftArticleUrl = {},
        onShowLoginDialog = {},
        onShowQuotaDialog = {},
        onStartReading = {},
        onShowReceiveView = {},
    )
}

@Composable
fun GiftArticleSubscriberView(
    isLoading: Boolean,
    quotaData: GiftArticleQuotaData,
    onClose: () -> Unit,
    onClickInfo: () -> Unit,
    onClickGiftArticle: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The tablet template receives the screen-level isLoading, while the content receives
    // quotaData.isLoading, so the two loading flags can differ.
    if (Utils.isTablet()) {
        GiftArticleTabletTemplateView(isLoading, modifier) {
            GiftArticleSubscriberContentView(
                remainingQuota = quotaData.remainingQuota,
                giftUrl = quotaData.giftUrl.orEmpty(),
                isLoading = quotaData.isLoading,
                onClose = onClose,
                onClickInfo = onClickInfo,
                onClickGiftArticle = onClickGiftArticle
            )
        }
    } else {
        val scope = rememberCoroutineScope()
        // rememberSaveable keeps the flag across configuration changes; here it is passed to the
        // mobile template so the sheet can stay dismissed after close is tapped.
        var isDismissed by rememberSaveable { mutableStateOf(false) }
        // The template supplies the sheet state, so the close action can animate the sheet away
        // itself instead of only signalling the caller.
        GiftArticleMobileTemplateView(modifier, isDismissed) { sheetState ->
            GiftArticleSubscriberContentView(
                remainingQuota = quotaData.remainingQuota,
                giftUrl = quotaData.giftUrl.orEmpty(),
                isLoading = quotaData.isLoading,
                onClose = {
                    isDismissed = true
                    // Hide the bottom sheet before closing the drawer
                    scope.launch { sheetState.hide() }.invokeOnCompletion { onClose() }
                },
                onClickInfo = onClickInfo,
                onClickGiftArticle = onClickGiftArticle
            )
        }
    }
}

/**
 * Chooses between the quota-limit and has-quota layouts from the remaining count and the gift URL,
 * which callers turn from null into "".
 */
@Composable
fun GiftArticleSubscriberContentView(
    remainingQuota: Int,
    giftUrl: String,
    isLoading: Boolean,
    onClose: () -> Unit,
    onClickInfo: () -> Unit,
    onClickGiftArticle: () -> Unit,
    modifier: Modifier = Modifier
) {
    // No gift link yet and nothing left to gift: show the quota limit
    if (giftUrl.isEmpty() && remainingQuota == 0) {
        GiftArticleSubscriberQuotaLimitView(onClose, onClickInfo)
    } else {
        // Also reached when remainingQuota is 0 but a URL already exists, so an already generated
        // link stays visible; because the test is == 0, a negative count also lands here.
        GiftArticleSubscriberHasQuotaView(
            remainingQuota,
            isLoading,
            giftUrl,
            onClose,
            onClickGiftArticle,
            onClickInfo
        )
    }
}

/**
 * Same tablet and phone split as the subscriber view, but without quota data; its content offers
 * close, subscribe and info actions.
 */
@Composable
fun GiftArticleRegisterUserView(
    isLoading: Boolean,
    onClose: () -> Unit,
    onClickSubscribe: () -> Unit,
    onClickInfo: () -> Unit,
    modifier: Modifier = Modifier
) {
    if (Utils.isTablet()) {
        GiftArticleTabletTemplateView(isLoading, modifier) {
            GiftArticleRegisterUserContentView(
                onClose = onClose,
                onClickSubscribe = onClickSubscribe,
                onClickInfo = onClickInfo
            )
        }
    } else {
        // invokeOnCompletion runs onClose once the hide coroutine ends, whether it finishes or is
        // cancelled, so the drawer is closed only after the sheet animation stops.
        val scope = rememberCoroutineScope()
        var isDismissed by rememberSaveable { mutableStateOf(false) }
        GiftArticleMobileTemplateView(modifier) { sheetState ->
            GiftArticleRegisterUserContentView(
                onClose = {
                    isDismissed = true
                    // Hide the bottom sheet before closing the drawer
                    scope.launch { sheetState.hide() }.invokeOnCompletion { onClose() }
                },
                onClickSubscribe = onClickSubscribe,
                onClickInfo = onClickInfo
            )
        }
    }
}

@MainDevicesPreviews
@Composable
fun GiftArticleRegisterUserViewPreview() {
    GiftArticleRegisterUserView(
        isLoading = false,
        onClose = {},
        onClickSubscribe = {},
        onClickInfo = {},
    )
}

/**
 * isGiftLinkValid is forwarded unchanged to the content, which uses it together with the read and
 * subscribe actions.
 */
@Composable
fun GiftArticleReceiverView(
    isLoading: Boolean,
    isGiftLinkValid: Boolean,
    onClose: () -> Unit,
    onClickInfo: () -> Unit,
    startReading: () -> Unit,
    onSubscribe: () -> Unit,
    modifier: Modifier = Modifier
) {
    if (Utils.isTablet()) {
        GiftArticleTabletTemplateView(isLoading, modifier) {
            GiftArticleReceiverContentView(
                isGiftLinkValid = isGiftLinkValid,
                onClose = onClose,
                onClickInfo = onClickInfo,
                startReading = startReading,
                onSubscribe = onSubscribe
            )
        }
    } else {
        // The close path matches the other phone branches: mark dismissed, hide the sheet, then
        // call onClose on completion.
        val scope = rememberCoroutineScope()
        var isDismissed by rememberSaveable { mutableStateOf(false) }
        GiftArticleMobileTemplateView(modifier) { sheetState ->
            GiftArticleReceiverContentView(
                isGiftLinkValid = isGiftLinkValid,
                onClose = {
                    isDismissed = true
                    // Hide the bottom sheet before closing the drawer
                    scope.launch { sheetState.hide() }.invokeOnCompletion { onClose() }
                },
                onClickInfo = onClickInfo,
                startReading = startReading,
                onSubscribe = onSubscribe
            )
        }
    }
}

@MainDevicesPreviews
@Composable
fun GiftArticleReceiverViewPreview() {
    // Previews the receiver with an invalid gift link and no-op callbacks.
    GiftArticleReceiverView(
        isLoading = false,
        isGiftLinkValid = false,
        onClose = {},
        onClickInfo = {},
        startReading = {},
        onSubscribe = {},
    )
}
