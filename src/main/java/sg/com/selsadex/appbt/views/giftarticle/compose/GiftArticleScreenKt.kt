/*
 * Picks and lays out the gift-article dialog for the current user and the kind of link.
 * GiftArticleScreen branches first on the drawer info's view type and then on the user type. Some
 * branches fire a one-time callback, and each branch hands off to a receiver, login,
 * registered-user or subscriber view. Each of those views checks isCurrentScreenTablet to choose a
 * tablet dialog or a mobile bottom sheet. It then wraps the content's close callback so the
 * container is dismissed along with calling onClose. The subscriber content also chooses between a
 * quota-limit layout and a has-quota layout.
 */
@file:JvmName("GiftArticleScreenKt")

package sg.com.selsadex.appbt.views.giftarticle.compose

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.views.details.usecases.GiftArticleUseCase
import sg.com.selsadex.commonutil.screen.MainDevicesPreviews
import sg.com.selsadex.commonutil.screen.isCurrentScreenTablet
import sg.com.selsadex.loginmodule.external.data.UserType
import sg.com.selsadex.network.model.GiftArticleQuotaData

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GiftArticleReceiverView(
    dialogState: Boolean,
    isReceiveGiftLinkValid: Boolean,
    onClose: () -> Unit,
    onClickInfo: () -> Unit,
    startReading: () -> Unit,
    onSubscribe: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This is evaluated on every recomposition, so the tablet dialog or mobile sheet choice
    // follows the current screen. The dialog width and corner radius come from the theme dimens.
    if (isCurrentScreenTablet()) {
        GiftArticleTabletTemplateView(
            dialogState = dialogState,
            modifier = modifier,
        ) {
            Surface(
                modifier = Modifier.width(AppTheme.dimens.giftArticleDialogTabletViewWidth),
                shape = RoundedCornerShape(AppTheme.dimens.giftArticleLoginDialogRadius),
            ) {
                // Closing the tablet dialog also hides it
                GiftArticleReceiverContentView(
                    isReceiveGiftLinkValid,
                    {
                        // The value of the lambda's parameter is set to false before onClose runs.
                        // The dismissal therefore happens even if onClose itself does nothing, as
                        // in the previews.
                        it.value = false
                        onClose()
                    },
                    onClickInfo,
                    startReading,
                    onSubscribe
                )
            }

        }
    } else {
        // sheetState.hide() is a suspend call and can't run directly from a click lambda. The
        // remembered scope lives as long as this composable, so a hide that is still running is
        // cancelled if the view leaves composition.
        val coroutineScope = rememberCoroutineScope()
        GiftArticleMobileTemplateView(
            modifier = modifier,
        ) { sheetState ->
            // Hides the bottom sheet before closing
            val onCloseSheet: () -> Unit = {
                coroutineScope.launch { sheetState.hide() }
                onClose()
            }
            // launch returns at once, so onClose in onCloseSheet runs while the hide animation is
            // still going, not after it ends.
            GiftArticleReceiverContentView(
                isReceiveGiftLinkValid,
                onCloseSheet,
                onClickInfo,
                startReading,
                onSubscribe
            )
        }
    }
}

// Preview methods
@MainDevicesPreviews
@Composable
fun GiftArticleReceiverViewPreview() {
    // The preview uses a hidden dialog state and an invalid gift link, with no-op callbacks for
    // onClose, onClickInfo, startReading and onSubscribe.
    GiftArticleReceiverView(
        false,
        false,
        { },
        { },
        { },
        { }
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GiftArticleRegisterUserView(
    dialogState: Boolean,
    onClose: () -> Unit,
    onClickSubscribe: () -> Unit,
    onClickInfo: () -> Unit,
    modifier: Modifier = Modifier
) {
    if (isCurrentScreenTablet()) {
        GiftArticleTabletTemplateView(
            dialogState = dialogState,
            modifier = modifier,
        ) {
            Surface(
                modifier = Modifier.width(AppTheme.dimens.giftArticleDialogTabletViewWidth),
                shape = RoundedCornerShape(AppTheme.dimens.giftArticleLoginDialogRadius),
            ) {
                // Closing the tablet dialog also hides it
                GiftArticleRegisteredUserContentView(
                    {
                        it.value = false
                        onClose()
                    },
                    onClickSubscribe,
                    onClickInfo
                )
            }

        }
    } else {
        val coroutineScope = rememberCoroutineScope()
        GiftArticleMobileTemplateView(
            modifier = modifier,
        ) { sheetState ->
            // Hides the bottom sheet before closing
            val onCloseSheet: () -> Unit = {
                coroutineScope.launch { sheetState.hide() }
                onClose()
            }
            GiftArticleRegisteredUserContentView(
                onCloseSheet,
                onClickSubscribe,
                onClickInfo
            )
        }
    }
}

// Preview methods
@MainDevicesPreviews
@Composable
fun GiftArticleRegisterUserViewPreview() {
    GiftArticleRegisterUserView(
        false,
        { },
        { },
        { }
    )
}

@Composable
fun GiftArticleScreen(
    drawerInfo: GiftArticleUseCase.GiftArticleDrawerInfo,
    quotaData: GiftArticleQuotaData,
    dialogState: Boolean,
    isGiftLinkValid: Boolean,
    onClose: () -> Unit,
    showLogin: () -> Unit,
    showFAQPage: () -> Unit,
    showSubscriptionPage: () -> Unit,
    sendGiftArticleUrl: () -> Unit,
    onShowLoginDialog: () -> Unit,
    onShowQuotaDialog: () -> Unit,
    onStartReading: () -> Unit,
    onShowReceiveView: (dialogState: Boolean) -> Unit,
    modifier: Modifier = Modifier,
    ) {
    // The RECEIVE view type is checked before the user type. Anyone opening a received gift link
    // gets the receiver view, whatever their login state.
    if (drawerInfo.viewType == GiftArticleUseCase.GiftArticleViewType.RECEIVE) {
        // LaunchedEffect keyed on Unit runs once, when this branch enters composition. It reports
        // isGiftLinkValid as it was at that moment and does not run again if the flag changes
        // later.
        LaunchedEffect(Unit) {
            onShowReceiveView(isGiftLinkValid)
        }
        GiftArticleReceiverView(
            dialogState,
            isGiftLinkValid,
            onClose,
            showFAQPage,
            onStartReading,
            showSubscriptionPage,
            modifier = modifier
        )
    } else {
        // There are three outcomes. LOGGED_OUT gets the login dialog, REGISTERED gets the
        // registered-user view, and any other user type falls through to the subscriber view.
        if (drawerInfo.userType == UserType.LOGGED_OUT) {
            LaunchedEffect(Unit) {
                onShowLoginDialog()
            }

            GiftArticleLoginDialog(
                dialogState,
                onClose,
                showLogin,
                showSubscriptionPage,
                showFAQPage,
                modifier = modifier
            )
        } else if (drawerInfo.userType == UserType.REGISTERED) {
            // Unlike the other two user branches, this one fires no one-time show callback.
            GiftArticleRegisterUserView(
                dialogState,
                onClose,
                showSubscriptionPage,
                showFAQPage,
                modifier = modifier
            )
        } else {
            // This reports the quota dialog once, when the subscriber branch first composes, just
            // like the login branch above.
            LaunchedEffect(Unit) {
                onShowQuotaDialog()
            }
            GiftArticleSubscriberView(
                dialogState,
                quotaData,
                onClose,
                showFAQPage,
                sendGiftArticleUrl,
                modifier = modifier
            )
        }
    }
}

// Preview methods
@MainDevicesPreviews
@Composable
fun GiftArticleScreenPreview() {
    GiftArticleScreen(
        GiftArticleUseCase.GiftArticleDrawerInfo(),
        GiftArticleQuotaData(),
        false,
        true,
        { },
        { },
        { },
        { },
        { },
        { },
        { },
        { },
        { }
    )
}

/**
 * The subscriber body is shared by the tablet and mobile containers. Its onClose is already
 * wrapped by the caller to dismiss that container.
 */
@Composable
fun GiftArticleSubscriberContentView(
    remainingQuota: Int,
    giftUrl: String,
    isSendLinkExpired: Boolean,
    onClose: () -> Unit,
    onClickInfo: () -> Unit,
    onClickGiftArticle: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The quota-limit view needs both conditions. For example, a quota of 0 with an existing
    // giftUrl still shows the has-quota view with that link. A quota of 2 with an empty url also
    // shows the has-quota view. Only a quota of 0 with an empty url shows the limit view.
    if (giftUrl.isEmpty() && remainingQuota == 0) {
        GiftArticleSubscriberQuotaLimitView(onClose, onClickInfo)
    } else {
        GiftArticleSubscriberHasQuotaView(
            remainingQuota,
            isSendLinkExpired,
            giftUrl,
            onClose,
            onClickGiftArticle,
            onClickInfo
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GiftArticleSubscriberView(
    dialogState: Boolean,
    quotaData: GiftArticleQuotaData,
    onClose: () -> Unit,
    onClickInfo: () -> Unit,
    onClickGiftArticle: () -> Unit,
    modifier: Modifier = Modifier
) {
    if (isCurrentScreenTablet()) {
        // On tablet, remainingQuota, giftUrl and isExpired are passed straight from quotaData into
        // the content view.
        GiftArticleTabletTemplateView(
            dialogState = dialogState,
            modifier = modifier,
        ) {
            Surface(
                modifier = Modifier.width(AppTheme.dimens.giftArticleDialogTabletViewWidth),
                shape = RoundedCornerShape(AppTheme.dimens.giftArticleLoginDialogRadius),
            ) {
                // Closing the tablet dialog also hides it
                GiftArticleSubscriberContentView(
                    quotaData.remainingQuota,
                    quotaData.giftUrl,
                    quotaData.isExpired,
                    {
                        // As in the other tablet views, the dialog state is set to false before
                        // the caller's onClose.
                        it.value = false
                        onClose()
                    },
                    onClickInfo,
                    onClickGiftArticle
                )
            }

        }
    } else {
        val coroutineScope = rememberCoroutineScope()
        GiftArticleMobileTemplateView(
            modifier = modifier,
        ) { sheetState ->
            val remainingQuota = quotaData.remainingQuota
            // These reads happen inside the sheet content lambda, so they pick up the quotaData
            // from the latest recomposition of this view.
            val giftUrl = quotaData.giftUrl
            val expired = quotaData.isExpired
            // Hides the bottom sheet before closing
            val onCloseSheet: () -> Unit = {
                coroutineScope.launch { sheetState.hide() }
                onClose()
            }
            // The close callback passed here is onCloseSheet, which starts the sheet hide and then
            // calls onClose, instead of the raw onClose.
            GiftArticleSubscriberContentView(
                remainingQuota,
                giftUrl,
                expired,
                onCloseSheet,
                onClickInfo,
                onClickGiftArticle
            )
        }
    }
}
