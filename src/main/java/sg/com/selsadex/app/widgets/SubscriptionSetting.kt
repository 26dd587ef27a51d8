/*
 * Draws one clickable settings row for a subscription inside a ConstraintLayout. The row has an
 * optional leading icon, a title stacked above a subtitle, a fixed "manage subscription" label and
 * an optional trailing image. A zero icon or resource ID in the SettingItem leaves out that image.
 * When the icon is missing, the start links of the texts and the divider fall back to the parent
 * edge. A divider sits under the row unless the item is marked last.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import sg.com.selsadex.app.R
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.app.widgets.setting.SettingLineDivider
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.theme.AppTheme
import sg.com.selsadex.theme.notoSansSCRegular

@PhonePreviews
@Composable
fun PreviewSubscriptionSetting() {
    AppTheme {}
}

@Composable
fun SubscriptionSetting(
    data: SettingItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The background and the click target cover the full row width, so a tap anywhere on the row
    // calls onClick.
    ConstraintLayout(
        modifier = modifier
            .background(AppTheme.colors.backgroundPrimary)
            .fillMaxWidth()
            .clickable(onClick = onClick)
    ) {
        // Refs are created for all six children, including the ones that may not be composed.
        val (imageTitle, tvTitle, manageSubscription, tvSubTitle, imageEnd, imageDivider) = createRefs()
        val paddingTopBottom = AppTheme.dimens.padding_normal
        val paddingIcon = AppTheme.dimens.padding_medium
        // The leading icon is sized with this value.
        val chevronSize = AppTheme.dimens.settingSmallIcon
        val paddingStart = 20.dp
        val paddingBottom = 12.dp

        // A zero ID means no icon. The same check guards every start link, so no child anchors to
        // an icon that was never placed.
        if (data.iconResourceId != 0) {
            Image(
                modifier = Modifier
                    .size(chevronSize)
                    .constrainAs(imageTitle) {
                        // Linking both top and bottom to the parent centres the icon vertically in
                        // the row.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start, margin = paddingStart)
                    },
                painter = painterResource(id = data.iconResourceId),
                contentDescription = null,
                contentScale = ContentScale.Fit
            )
        }

        Text(
            modifier = Modifier.constrainAs(tvTitle) {
                top.linkTo(parent.top, margin = paddingTopBottom)
                // Without an icon the title starts at the parent's edge
                start.linkTo(
                    if (data.iconResourceId != 0) imageTitle.end else parent.start,
                    margin = paddingStart
                )
                // The title's end is bounded by the start of the manage label.
                end.linkTo(manageSubscription.start)
                // This link ties the title to the subtitle in a vertical chain between
                // paddingTopBottom at the top and paddingBottom at the bottom.
                bottom.linkTo(tvSubTitle.top)
            },
            text = data.title,
            style = AppTheme.typography.body2.copy(
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.W400,
                fontFamily = notoSansSCRegular
            )
        )

        Text(
            modifier = Modifier.constrainAs(tvSubTitle) {
                top.linkTo(tvTitle.bottom)
                // The subtitle uses the same start rule as the title, so the two stay left-aligned
                // with each other.
                start.linkTo(
                    if (data.iconResourceId != 0) imageTitle.end else parent.start,
                    margin = paddingStart
                )
                bottom.linkTo(parent.bottom, margin = paddingBottom)
            },
            text = data.subTitle,
            style = AppTheme.typography.label4.copy(
                color = AppTheme.colors.textSecondary,
                fontWeight = FontWeight.W400,
                fontFamily = notoSansSCRegular
            )
        )

        // The manage label is vertically centred and ends where the trailing image starts.
        Text(
            modifier = Modifier.constrainAs(manageSubscription) {
                bottom.linkTo(parent.bottom)
                top.linkTo(parent.top)
                end.linkTo(imageEnd.start)
            },
            text = stringResource(R.string.manage_subscription),
            style = AppTheme.typography.button2.copy(
                color = AppTheme.colors.textSecondary,
                fontWeight = FontWeight.W400,
                fontFamily = notoSansSCRegular
            )
        )

        // The trailing image is vertically centred at the parent's end, inset by paddingTopBottom
        // through its own padding.
        if (data.resourceId != 0) {
            Image(
                modifier = Modifier
                    .padding(end = paddingTopBottom)
                    .constrainAs(imageEnd) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    },
                painter = painterResource(id = data.resourceId),
                contentDescription = null,
                contentScale = ContentScale.Fit
            )
        }

        if (!data.isLast) {
            // For example, with an icon the divider starts paddingIcon past the icon's start, and
            // the icon is 20dp from the edge, so the divider starts at 20dp plus padding_medium.
            // Without an icon it starts at padding_medium.
            SettingLineDivider(
                Modifier.constrainAs(imageDivider) {
                    // The divider sits paddingBottom below the subtitle.
                    top.linkTo(tvSubTitle.bottom, margin = paddingBottom)
                    start.linkTo(
                        if (data.iconResourceId != 0) imageTitle.start else parent.start,
                        margin = paddingIcon
                    )
                    end.linkTo(parent.end)
                    // The divider is linked to both the subtitle above it and the parent bottom.
                    bottom.linkTo(parent.bottom)
                }
            )
        }
    }
}
