/*
 * Shows a modal dialog that offers login or subscription. It has a close button, an image, a
 * title, a description, two action buttons side by side, a divider and a bottom info link.
 * GiftArticleLoginDialog keeps its own visibility state, seeded from showDialog. Both ways of
 * closing hide the dialog locally and then call onClose. GiftArticleDialogContent stacks the
 * pieces top to bottom in a ConstraintLayout between two guidelines set 5% in from each edge. The
 * preview renders the dialog already open with no-op callbacks.
 */
package sg.com.selsadex.app.views.giftarticle.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.platform.android.commonutil.screen.MainDevicesPreviews
import sg.com.selsadex.theme.AppTheme
import sg.com.selsadex.appbt.views.giftarticle.compose.GiftArticleLoginButton
import sg.com.selsadex.appbt.views.giftarticle.compose.GiftArticleSubscribeButton

@Composable
fun GiftArticleLoginDialog(
    showDialog: Boolean,
    onClose: () -> Unit,
    onClickLogin: () -> Unit,
    onClickSubscribe: () -> Unit,
    onClickInfo: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Local visibility, reset whenever showDialog changes.
    val dialogVisible = remember(showDialog) { mutableStateOf(showDialog) }

    // Because the state is keyed on showDialog, if the caller leaves showDialog true after a
    // close, the dialog stays hidden. It only reappears after showDialog changes to false and back
    // to true.
    if (dialogVisible.value) {
        // Taps outside the dialog do not dismiss it. With the Dialog default, a back press still
        // goes through onDismissRequest, so it takes the same path as the close button.
        Dialog(
            onDismissRequest = remember(dialogVisible, onClose) {
                {
                    // Local visibility is cleared before onClose runs, so the dialog leaves
                    // composition on the next recomposition even if the caller does nothing with
                    // the callback.
                    dialogVisible.value = false
                    onClose()
                }
            },
            properties =
            DialogProperties(
                dismissOnClickOutside = false,
            ),
            content = {
                GiftArticleDialogContent(
                    modifier = modifier,
                    onClose = {
                        dialogVisible.value = false
                        onClose()
                    },
                    onClickLogin = onClickLogin,
                    onClickSubscribe = onClickSubscribe,
                    onClickInfo = onClickInfo,
                )
            },
        )
    }
}

@Composable
fun GiftArticleDialogContent(
    onClose: () -> Unit,
    onClickLogin: () -> Unit,
    onClickSubscribe: () -> Unit,
    onClickInfo: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // On phones the bottom info starts from fillMaxWidth. On tablets it starts from a plain
    // Modifier, and only the constraints below shape its width.
    val bottomInfoModifier = if (Utils.isTablet()) Modifier else Modifier.fillMaxWidth()

    AppTheme {
        ConstraintLayout(modifier = modifier) {
            // Guidelines sit at a fraction of the layout width. For example, a 400dp wide layout
            // gives 20dp margins on each side and a 360dp content band.
            val startGuideline = createGuidelineFromStart(0.05f)
            val endGuideline = createGuidelineFromEnd(0.05f)
            // Eight references are created, and each one is bound to exactly one child through
            // constrainAs below.
            val (closeButton, image, senderTitle, description, leftButton, rightButton, divider, bottomInfo) = createRefs()

            GiftArticleDialogCloseButton(
                onClose = onClose,
                modifier =
                Modifier.constrainAs(closeButton) {
                    // Pins the close button to the top edge and the end guideline, so it sits in
                    // the top end corner inside the margin.
                    top.linkTo(parent.top)
                    end.linkTo(endGuideline)
                },
            )

            // Padding comes after size, so the top margin is carved out of the fixed image size
            // rather than added above it.
            Image(
                modifier =
                Modifier
                    .size(AppTheme.dimens.giftArticleLoginDialogImageSize)
                    .padding(top = AppTheme.dimens.giftArticleLoginDialogImageTopMargin)
                    .constrainAs(image) {
                        top.linkTo(closeButton.bottom)
                        start.linkTo(startGuideline)
                        end.linkTo(endGuideline)
                        // fillToConstraints lets the constraint band between the guidelines decide
                        // the width instead of the width requested earlier in the chain.
                        width = Dimension.fillToConstraints
                    },
                painter = painterResource(AppResources.drawable.img_epaper_login),
                contentDescription = stringResource(AppResources.string.gift_article_sender_dialog_title),
                contentScale = ContentScale.Fit,
            )

            GiftArticleSenderDialogTitle(
                modifier =
                Modifier
                    .padding(top = AppTheme.dimens.giftArticleLoginDialogTitleTopMargin)
                    .constrainAs(senderTitle) {
                        top.linkTo(image.bottom)
                        start.linkTo(startGuideline)
                        end.linkTo(endGuideline)
                        width = Dimension.fillToConstraints
                    },
            )

            GiftArticleDialogDescription(
                modifier =
                Modifier
                    .padding(top = AppTheme.dimens.dimen10)
                    .constrainAs(description) {
                        top.linkTo(senderTitle.bottom)
                        start.linkTo(startGuideline)
                        end.linkTo(endGuideline)
                        width = Dimension.fillToConstraints
                    },
                description = stringResource(AppResources.string.gift_article_subscriber_use_function_after_login),
            )

            // The login button has a fixed width and anchors to the start guideline. The subscribe
            // button then fills the row to its right.
            GiftArticleLoginButton(
                modifier =
                Modifier
                    .width(AppTheme.dimens.giftArticleLoginDialogButtonWidth)
                    .constrainAs(leftButton) {
                        top.linkTo(description.bottom)
                        start.linkTo(startGuideline)
                    },
                onClickLogin = onClickLogin,
            )

            GiftArticleSubscribeButton(
                modifier =
                Modifier
                    .width(AppTheme.dimens.giftArticleLoginDialogButtonWidth)
                    .constrainAs(rightButton) {
                        // With both start and end linked and a fixed width, ConstraintLayout
                        // centres the subscribe button in the space between the login button and
                        // the end guideline.
                        top.linkTo(description.bottom)
                        start.linkTo(leftButton.end)
                        end.linkTo(endGuideline)
                    },
                onClickSubscribe = onClickSubscribe,
                subscriptionLabel = stringResource(AppResources.string.gift_article_subscription),
            )

            GiftArticleDialogDivider(
                modifier =
                Modifier
                    .padding(top = AppTheme.dimens.dimen20)
                    .constrainAs(divider) {
                        // The divider follows the button row, spanning from the login button's
                        // start to the subscribe button's end. It is placed under the login
                        // button's bottom edge.
                        top.linkTo(leftButton.bottom)
                        start.linkTo(leftButton.start)
                        end.linkTo(rightButton.end)
                        width = Dimension.fillToConstraints
                    },
            )

            GiftArticleDialogBottomInfo(
                modifier =
                bottomInfoModifier
                    .padding(top = AppTheme.dimens.dimen12)
                    .constrainAs(bottomInfo) {
                        // The bottom info is the last child, below the divider, and is stretched
                        // between the guidelines like the text above.
                        top.linkTo(divider.bottom)
                        start.linkTo(startGuideline)
                        end.linkTo(endGuideline)
                        width = Dimension.fillToConstraints
                    },
                infoLabel = stringResource(AppResources.string.gift_article_anonymous_user_bottom_info_label),
                onClickInfo = onClickInfo,
            )
        }
    }
}

@MainDevicesPreviews
@Composable
fun GiftArticleDialogPreview() {
    // showDialog is true, so the preview shows the dialog content straight away.
    GiftArticleLoginDialog(
        showDialog = true,
        onClose = {},
        onClickLogin = {},
        onClickSubscribe = {},
        onClickInfo = {},
    )
}
