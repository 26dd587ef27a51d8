/*
 * Shows a modal dialog that asks the user to log in or subscribe. It has a close button, an image,
 * a title, a message, a login and a subscribe button, a divider and a clickable info line at the
 * bottom. GiftArticleLoginDialog keeps its own visibility flag, seeded from the caller's `state`,
 * and wraps GiftArticleDialogContent in a Dialog. The close, dismiss, login and subscribe
 * callbacks hide the dialog before calling the caller's handler; the info callback leaves it open.
 * GiftArticleDialogContent stacks the pieces top to bottom in a ConstraintLayout between side
 * guidelines.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.commonutil.screen.MainDevicesPreviews
import sg.com.selsadex.commonutil.screen.isCurrentScreenTablet

@Composable
fun GiftArticleLoginDialog(
    state: Boolean,
    onClose: () -> Unit,
    onClickLogin: () -> Unit,
    onClickSubscribe: () -> Unit,
    onClickInfo: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Keying remember on `state` resets the local flag whenever the caller passes a different
    // value. After the user closes the dialog, a caller that keeps passing true will not reopen
    // it; the value must change to false and back to true first.
    val dialogState = remember(state) { mutableStateOf(state) }
    // While the flag is false, nothing is composed, so no window is shown.
    if (dialogState.value) {
        // With dismissOnClickOutside off, a tap on the scrim is ignored. A back press still goes
        // through onDismissRequest, which hides the dialog and reports it as a close.
        Dialog(
            onDismissRequest = {
                dialogState.value = false
                onClose()
            },
            properties = DialogProperties(dismissOnClickOutside = false)
        ) {
            // Login and subscribe hide the dialog first, so the dialog is already gone when their
            // handler runs; info forwards only, so the dialog stays visible behind whatever it
            // opens.
            GiftArticleDialogContent(
                onClose = {
                    dialogState.value = false
                    onClose()
                },
                onClickLogin = {
                    dialogState.value = false
                    onClickLogin()
                },
                onClickSubscribe = {
                    dialogState.value = false
                    onClickSubscribe()
                },
                onClickInfo = {
                    onClickInfo()
                },
                modifier = modifier
            )
        }
    }
}

@Composable
fun GiftArticleDialogContent(
    onClose: () -> Unit,
    onClickLogin: () -> Unit,
    onClickSubscribe: () -> Unit,
    onClickInfo: () -> Unit,
    modifier: Modifier = Modifier
) {
    // On phones the bottom info line starts from fillMaxWidth; on tablets it gets no width
    // modifier here, and its width comes only from its constraints.
    val bottomInfoModifier = when {
        isCurrentScreenTablet() -> Modifier
        else -> Modifier.fillMaxWidth()
    }
    AppTheme {
        // Horizontal padding on the surface insets the rounded card from the dialog window's
        // sides; the shape gives its rounded corners.
        Surface(
            modifier = modifier.padding(
                start = AppTheme.dimens.giftArticleLoginDialogSurfacePadding,
                end = AppTheme.dimens.giftArticleLoginDialogSurfacePadding
            ),
            shape = RoundedCornerShape(AppTheme.dimens.giftArticleLoginDialogRadius)
        ) {
            ConstraintLayout(
                Modifier
                    .background(color = AppTheme.colors.giftArticleLoginDialogBackgroundColor)
                    .wrapContentHeight()
                    .padding(
                        top = AppTheme.dimens.giftArticleLoginDialogPadding,
                        bottom = AppTheme.dimens.giftArticleLoginDialogBottomPadding
                    )
            ) {
                // Guidelines sit at 5% of the layout width from each edge. Items linked to both of
                // them are centred within the middle 90%.
                val startGuideline = createGuidelineFromStart(0.05f)
                val endGuideline = createGuidelineFromEnd(0.05f)
                val (
                    closeButton, dialogImage, dialogTitle, dialogMsg, loginBtn,
                    subscribeBtn, bottomDivider, bottomInfo
                ) = createRefs()

                // The close button has no start link, so it hugs the top of the layout at the end
                // guideline.
                GiftArticleDialogCloseButton(
                    onClose = onClose,
                    modifier = Modifier.constrainAs(closeButton) {
                        top.linkTo(parent.top)
                        end.linkTo(endGuideline)
                    }
                )

                // Padding comes after size, so the top margin lies inside the fixed image size and
                // shrinks the area the image is fitted into, rather than adding space above it.
                Image(
                    painter = painterResource(id = R.drawable.img_epaper_login),
                    contentDescription = stringResource(id = R.string.gift_article_sender_dialog_title),
                    modifier = Modifier
                        .size(AppTheme.dimens.giftArticleLoginDialogImageSize)
                        .padding(top = AppTheme.dimens.giftArticleLoginDialogImageTopMargin)
                        .constrainAs(dialogImage) {
                            top.linkTo(closeButton.bottom)
                            start.linkTo(startGuideline)
                            end.linkTo(endGuideline)
                        },
                    contentScale = ContentScale.Fit
                )

                // The title and message each link start and end to the guidelines, which centres
                // them horizontally below the item above.
                GiftArticleSenderDialogTitle(
                    modifier = Modifier
                        .padding(top = AppTheme.dimens.giftArticleLoginDialogTitleTopMargin)
                        .constrainAs(dialogTitle) {
                            top.linkTo(dialogImage.bottom)
                            start.linkTo(startGuideline)
                            end.linkTo(endGuideline)
                        })

                GiftArticleDialogDescription(
                    stringResource(R.string.gift_article_subscriber_use_function_after_login),
                    modifier = Modifier
                        .padding(top = AppTheme.dimens.dimen10)
                        .constrainAs(dialogMsg) {
                            top.linkTo(dialogTitle.bottom)
                            start.linkTo(startGuideline)
                            end.linkTo(endGuideline)
                        }
                )

                // The login button is pinned to the start guideline, 24dp below the message, at a
                // fixed width.
                GiftArticleLoginButton(
                    onClickLogin,
                    Modifier
                        .width(AppTheme.dimens.giftArticleLoginDialogButtonWidth)
                        .constrainAs(loginBtn) {
                            top.linkTo(dialogMsg.bottom, margin = 24.dp)
                            start.linkTo(startGuideline)
                        }
                )

                // The subscribe button shares the login button's top offset and is placed between
                // a point 10dp past the login button's end and the end guideline. With its fixed
                // width, it is centred in that space rather than stretched.
                GiftArticleSubscribeButton(
                    onClickSubscribe,
                    Modifier
                        .width(AppTheme.dimens.giftArticleLoginDialogButtonWidth)
                        .constrainAs(subscribeBtn) {
                            top.linkTo(dialogMsg.bottom, margin = 24.dp)
                            start.linkTo(loginBtn.end, margin = 10.dp)
                            end.linkTo(endGuideline)
                        },
                    stringResource(R.string.gift_article_subscription)
                )

                // fillToConstraints stretches the divider from the login button's start to the
                // subscribe button's end, so it matches the span of the two buttons.
                GiftArticleDialogDivider(
                    Modifier
                        .padding(top = AppTheme.dimens.dimen20)
                        .constrainAs(bottomDivider) {
                            top.linkTo(loginBtn.bottom)
                            start.linkTo(loginBtn.start)
                            end.linkTo(subscribeBtn.end)
                            width = Dimension.fillToConstraints
                        }
                )

                // The info line sits 12dp below the divider and is stretched between the two
                // guidelines by fillToConstraints.
                GiftArticleDialogBottomInfo(
                    stringResource(R.string.gift_article_anonymous_user_bottom_info_label),
                    onClickInfo,
                    bottomInfoModifier
                        .padding(top = AppTheme.dimens.dimen12)
                        .constrainAs(bottomInfo) {
                            top.linkTo(bottomDivider.bottom)
                            start.linkTo(startGuideline)
                            end.linkTo(endGuideline)
                            width = Dimension.fillToConstraints
                        }
                )
            }
        }
    }
}

@MainDevicesPreviews
@Composable
fun GiftArticleDialogPreview() {
    // The preview passes state = true so that the dialog is composed and visible; every callback
    // does nothing.
    GiftArticleLoginDialog(
        state = true,
        onClose = { },
        onClickLogin = { },
        onClickSubscribe = { },
        onClickInfo = {}
    )
}
