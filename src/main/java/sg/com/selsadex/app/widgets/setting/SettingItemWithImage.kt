/*
 * Draws one tappable setting row in a ConstraintLayout with an optional leading icon, a title, an
 * optional message under the title, an optional trailing image at the end, and a divider or a tiny
 * spacer at the bottom. An optional piece is drawn only when its resource id is non-zero or its
 * text is non-empty, and the constraints of the other pieces switch anchors to match. The three
 * previews show the row with and without a message, a trailing image and a divider.
 */
package sg.com.selsadex.app.widgets.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.theme.AppTheme

@Composable
fun SettingItemWithImage(data: SettingItem, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The click handler and background are on the layout itself, so a tap anywhere in the row,
    // including the images, calls onClick.
    ConstraintLayout(
        modifier = modifier
            .background(AppTheme.colors.getBackgroundPrimaryColor())
            .fillMaxWidth()
            .clickable {
                onClick.invoke()
            }
    ) {
        // All five refs are created up front, but the code links to icon, content or image only
        // under the same condition that draws them; for example, the title links to icon.end only
        // when iconResourceId is non-zero.
        val (icon, textTitle, content, image, spaceRef) = createRefs()
        val startAndEndMargin = 20.dp
        val iconSize = AppTheme.dimens.settingSmallIcon
        val endMargin = 20.dp
        // Dimensions are read here because the constrainAs blocks are not composable
        val paddingNormal = AppTheme.dimens.padding_normal
        val paddingTiny = AppTheme.dimens.padding_tiny
        val dimen28 = AppTheme.dimens.dimen28
        val dividerTopMargin = 12.dp

        // An id of 0 means no icon, and this test is repeated wherever the title and divider
        // choose their start anchor.
        if (data.iconResourceId != 0) {
            Image(
                painter = painterResource(id = data.iconResourceId),
                contentDescription = null,
                modifier = Modifier
                    .size(size = iconSize)
                    .constrainAs(icon) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start, margin = startAndEndMargin)
                    },
                contentScale = ContentScale.Fit
            )
        }

        Text(
            text = data.title,
            modifier = Modifier.constrainAs(textTitle) {
                // With an icon, the title starts paddingNormal after the icon's end; without one,
                // it starts 20.dp from the parent start. It always stops 20.dp before the parent
                // end, and fillToConstraints makes its width exactly that span, so long titles
                // wrap.
                linkTo(
                    start = if (data.iconResourceId != 0) icon.end else parent.start,
                    startMargin = if (data.iconResourceId != 0) {
                        paddingNormal
                    } else {
                        startAndEndMargin
                    },
                    end = parent.end,
                    endMargin = endMargin
                )
                top.linkTo(parent.top, margin = paddingNormal)
                width = Dimension.fillToConstraints
            },
            color = AppTheme.colors.getTextPrimaryColor(),
            style = AppTheme.typography.body2
        )

        if (data.message.isNotEmpty()) {
            Text(
                text = data.message,
                modifier = Modifier.constrainAs(content) {
                    start.linkTo(textTitle.start)
                    // The message stops dimen28 before the trailing image when there is one,
                    // otherwise dimen28 before the parent end, so its text does not run under the
                    // image.
                    if (data.resourceId != 0) {
                        end.linkTo(
                            anchor = image.start,
                            margin = dimen28
                        )
                    } else {
                        end.linkTo(
                            anchor = parent.end,
                            margin = dimen28
                        )
                    }
                    top.linkTo(textTitle.bottom, margin = paddingTiny)
                    width = Dimension.fillToConstraints
                },
                color = AppTheme.colors.zaobao.buttonGhost,
                style = AppTheme.typography.button2
            )
        }

        if (data.resourceId != 0) {
            Image(
                painter = painterResource(id = data.resourceId),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = AppTheme.dimens.padding_normal)
                    .constrainAs(image) {
                        // Linking to both top and bottom of the parent centres the image
                        // vertically in the row's height.
                        linkTo(
                            top = parent.top,
                            bottom = parent.bottom
                        )
                        // A bias of 1F pushes the image fully to the end side; together with the
                        // end padding above, it sits padding_normal plus paddingNormal from the
                        // parent end.
                        linkTo(
                            start = parent.start,
                            end = parent.end,
                            endMargin = paddingNormal,
                            bias = 1F
                        )
                    },
                contentScale = ContentScale.Fit
            )
        }

        // A row that is not last gets a divider 12.dp below the message, or below the title when
        // there is no message. It starts at the icon's start, or the title's start without an
        // icon, and fills to 20.dp before the parent end.
        if (data.isLast.not()) {
            SettingLineDivider(modifier = Modifier
                .constrainAs(spaceRef) {
                    top.linkTo(
                        if (data.message.isNotEmpty()) content.bottom else textTitle.bottom,
                        margin = dividerTopMargin
                    )
                    linkTo(
                        start = if (data.iconResourceId != 0) icon.start else textTitle.start,
                        end = parent.end,
                        endMargin = endMargin
                    )
                    width = Dimension.fillToConstraints
                }
            )
        } else {
            // A last row gets a dimen1-sized box 12.dp under the title in place of the divider; it
            // anchors to the title even when a message is shown.
            Box(
                modifier = Modifier
                    .height(AppTheme.dimens.dimen1)
                    .width(AppTheme.dimens.dimen1)
                    .constrainAs(spaceRef) {
                        top.linkTo(textTitle.bottom, margin = dividerTopMargin)
                    }
            )
        }
    }
}

@PhonePreviews
@Composable
fun PreviewSettingItemWithImageWithoutMessage() {
    AppTheme {
        SettingItemWithImage(
            data = SettingItem(
                title = "Setting title",
                message = "",
                iconResourceId = android.R.drawable.ic_dialog_info,
                resourceId = android.R.drawable.ic_menu_gallery,
                isLast = false
            ),
            onClick = {}
        )
    }
}

@PhonePreviews
@Composable
fun PreviewSettingItemWithImageWithMessage() {
    AppTheme {
        SettingItemWithImage(
            data = SettingItem(
                title = "Setting title",
                message = "Setting message",
                iconResourceId = android.R.drawable.ic_dialog_info,
                resourceId = android.R.drawable.ic_menu_gallery,
                isLast = false
            ),
            onClick = {}
        )
    }
}

/**
 * With resourceId 0 and isLast true, this preview shows the message ending at the parent end and
 * the spacer box in place of the divider.
 */
@PhonePreviews
@Composable
fun PreviewSettingItemWithImageWithoutImage() {
    AppTheme {
        SettingItemWithImage(
            data = SettingItem(
                title = "Setting title",
                message = "Setting message",
                iconResourceId = android.R.drawable.ic_dialog_info,
                resourceId = 0,
                isLast = true
            ),
            onClick = {}
        )
    }
}
