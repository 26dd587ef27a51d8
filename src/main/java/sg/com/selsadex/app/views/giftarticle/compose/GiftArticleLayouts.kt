/*
 * Compose building blocks for the gift-article dialogs: a tinted divider, icon-and-text titles for
 * the sender and receiver variants, a close button, a centred description and a bottom row with a
 * label beside an info icon. Colours and sizes come from AppTheme.colors and AppTheme.dimens. The
 * divider, close button and bottom row wrap themselves in AppTheme, while the title and
 * description rely on whatever theme encloses them. Callers position each piece through its
 * Modifier and handle taps through the lambdas passed in. Previews render the pieces in light and
 * dark mode.
 */
package sg.com.selsadex.app.views.giftarticle.compose

import android.content.res.Configuration
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import sg.com.selsadex.app.R
import sg.com.selsadex.theme.AppTheme

@Composable
internal fun GiftArticleDialogDivider(
    modifier: Modifier = Modifier,
) {
    // Entering AppTheme here means the divider colour resolves the same way whether or not the
    // caller has already applied the theme.
    AppTheme {
        Divider(
            modifier = modifier,
            color = AppTheme.colors.giftArticleDialogDividerColor,
        )
    }
}

@Composable
internal fun GiftArticleSenderDialogTitle(modifier: Modifier = Modifier) {
    GiftArticleDialogTitle(
        title = R.string.gift_article_sender_dialog_title,
        modifier = modifier,
    )
}

@Composable
internal fun GiftArticleReceiverDialogTitle(modifier: Modifier = Modifier) {
    GiftArticleDialogTitle(
        title = R.string.gift_article_receiver_dialog_title,
        modifier = modifier,
    )
}

/**
 * Shared by both title variants, which differ only in the string resource they pass.
 */
@Composable
internal fun GiftArticleDialogTitle(
    @StringRes title: Int,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The title string serves as the icon's content description as well as the visible text
        // below.
        Icon(
            painter = painterResource(id = R.drawable.ic_gift_article),
            contentDescription = stringResource(title),
            modifier = Modifier.size(AppTheme.dimens.giftArticleDialogTitleIconSize),
            tint = AppTheme.colors.giftArticleDialogIconColor,
        )
        // Start padding, rather than left, keeps the gap between icon and text on the correct side
        // in right-to-left layouts.
        Text(
            text = stringResource(title),
            modifier = Modifier.padding(start = AppTheme.dimens.padding_normal),
            style = MaterialTheme.typography.displaySmall.copy(
                color = AppTheme.colors.giftArticleDialogTitleTextColor
            ),
        )
    }
}

@Preview(showBackground = true, name = "Light Mode")
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES, name = "Dark Mode")
@Composable
fun GiftArticleDialogTitlePreview() {
    // Both titles are stacked in one Column so a single preview shows the sender and receiver
    // variants together.
    AppTheme {
        Column {
            GiftArticleSenderDialogTitle()
            GiftArticleReceiverDialogTitle()
        }
    }
}

@Composable
internal fun GiftArticleDialogCloseButton(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AppTheme {
        // onClose runs on every tap, and the icon inside carries no content description.
        IconButton(
            modifier = modifier,
            onClick = onClose,
        ) {
            Icon(
                modifier = Modifier,
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                tint = AppTheme.colors.navigationButtonTint,
            )
        }
    }
}

@Preview(showBackground = true, name = "Light Mode")
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES, name = "Dark Mode")
@Composable
fun GiftArticleCloseButtonPreview() {
    // Unlike the title preview, no AppTheme wrapper is needed because the close button applies
    // AppTheme itself.
    GiftArticleDialogCloseButton(
        onClose = {}
    )
}

@Composable
internal fun GiftArticleDialogDescription(
    description: String,
    modifier: Modifier = Modifier,
) {
    // Centre alignment only shows when the modifier gives the text more width than its content
    // needs.
    Text(
        modifier = modifier,
        text = description,
        style = MaterialTheme.typography.bodyMedium.copy(
            color = AppTheme.colors.giftArticleDialogDescriptionTextColor,
            textAlign = TextAlign.Center,
        )
    )
}

@Composable
internal fun GiftArticleDialogBottomInfo(
    infoLabel: String,
    onClickInfo: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AppTheme {
        // The icon is pinned to the parent's end and the label is chained to the icon's start, so
        // the pair hugs the trailing edge.
        ConstraintLayout(modifier = modifier) {
            val (infoLabelRef, infoIconRef) = createRefs()
            val infoLabelTextStyle = MaterialTheme.typography.bodyMedium.copy(
                color = AppTheme.colors.giftArticleDialogBottomLabelTextColor
            )

            // In left-to-right layouts both paddings fall on the right, giving a two-step dimen4
            // gap before the icon; in right-to-left layouts the end padding moves to the left
            // while absolutePadding stays right.
            Text(
                modifier = Modifier
                    .absolutePadding(right = AppTheme.dimens.dimen4)
                    .constrainAs(infoLabelRef) {
                        // Only the end edge is constrained, so the label keeps its wrap-content
                        // width and grows toward the start.
                        end.linkTo(infoIconRef.start)
                    }
                    .padding(end = AppTheme.dimens.dimen4),
                text = infoLabel,
                style = infoLabelTextStyle,
                textAlign = TextAlign.Center,
                lineHeight = 17.sp,
            )

            // size(dimen12) fixes the button's box at that dimension rather than the default
            // button size.
            IconButton(
                onClick = onClickInfo,
                modifier = Modifier
                    .size(AppTheme.dimens.dimen12)
                    .constrainAs(infoIconRef) {
                        end.linkTo(parent.end)
                    },
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_info_circle),
                        contentDescription = null,
                        tint = AppTheme.colors.giftArticleDialogBottomIconTint,
                    )
                },
            )
        }
    }
}

@Preview(showBackground = true, name = "Light Mode")
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES, name = "Dark Mode")
@Composable
fun GiftArticleDialogBottomInfoPreview() {
    // The preview reads a real string resource so the label shows realistic length and wrapping.
    val infoLabel = stringResource(id = R.string.gift_article_can_subscribe_up_to_5_article_per_month)

    GiftArticleDialogBottomInfo(infoLabel = infoLabel, onClickInfo = {})
}
