/*
 * Builds the reusable pieces of a gift-article dialog in Jetpack Compose: a header with an icon
 * and a title, a centered description, a bottom info row with an icon button, a close button and a
 * divider. Each piece takes its colors and sizes from AppTheme tokens. The sender and receiver
 * titles differ only in the string resource they pass to the shared title composable. The bottom
 * info row, close button and divider wrap themselves in AppTheme, while the title and description
 * do not. The button icons come from prebuilt lambdas in GiftArticleLayoutsComposableSingletons,
 * and the previews show each piece in light and dark mode.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

import android.content.res.Configuration
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme

@Composable
fun GiftArticleDialogBottomInfo(
    infoLabel: String,
    onClickInfo: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AppTheme {
        ConstraintLayout(
            modifier = modifier
                .padding(
                    start = AppTheme.dimens.dimen10,
                    end = AppTheme.dimens.dimen10,
                ),
        ) {
            // The two references link the constraints together: the text's end is tied to the
            // button's start, so the label gets the width that remains beside the icon.
            val (textRef, iconBtnRef) = createRefs()
            Text(
                modifier = Modifier
                    .absolutePadding(right = AppTheme.dimens.dimen4)
                    .constrainAs(textRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(iconBtnRef.start)
                        bottom.linkTo(parent.bottom)
                        // fillToConstraints stretches the text from the parent start to the button
                        // start, so a long label breaks onto more lines instead of running under
                        // the icon.
                        width = Dimension.fillToConstraints
                    }
                    .padding(end = AppTheme.dimens.dimen4),
                text = infoLabel,
                textAlign = TextAlign.Center,
                lineHeight = 17.sp,
                style = MaterialTheme.typography.body2.copy(
                    color = AppTheme.colors.giftArticleDialogBottomLabelTextColor,
                )
            )
            // The button is pinned only to the top and end of the parent, so when the label spans
            // several lines the icon stays beside the first line instead of centering vertically.
            IconButton(
                modifier = Modifier
                    .size(AppTheme.dimens.dimen12)
                    .constrainAs(iconBtnRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                onClick = onClickInfo,
                content = GiftArticleLayoutsComposableSingletons.lambda2,
            )
        }
    }
}

@Composable
fun GiftArticleSenderDialogTitle(modifier: Modifier = Modifier) {
    // Only the string resource differs from the receiver variant below.
    GiftArticleDialogTitle(
        title = R.string.gift_article_sender_dialog_title,
        modifier = modifier,
    )
}

@Composable
fun GiftArticleReceiverDialogTitle(modifier: Modifier = Modifier) {
    // Same layout as the sender title, with the receiver string resource.
    GiftArticleDialogTitle(
        title = R.string.gift_article_receiver_dialog_title,
        modifier = modifier,
    )
}

@Composable
fun GiftArticleDialogTitle(@StringRes title: Int, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // contentDescription reuses the title string, so the icon is announced with the same text
        // that the Text next to it shows.
        Icon(
            painter = painterResource(R.drawable.ic_gift_article),
            contentDescription = stringResource(title),
            modifier = Modifier.size(AppTheme.dimens.giftArticleDialogTitleIconSize),
            tint = AppTheme.colors.giftArticleDialogIconColor,
        )
        Text(
            text = stringResource(title),
            modifier = Modifier.padding(start = AppTheme.dimens.padding_normal),
            style = MaterialTheme.typography.h3.copy(
                color = AppTheme.colors.giftArticleDialogTitleTextColor,
            ),
        )
    }
}

@Composable
fun GiftArticleDialogDescription(description: String, modifier: Modifier = Modifier) {
    // Center alignment is set inside the copied style rather than as a parameter. Its effect shows
    // only when the caller's modifier gives the text more width than its lines need.
    Text(
        text = description,
        modifier = modifier,
        style = MaterialTheme.typography.body2.copy(
            color = AppTheme.colors.giftArticleDialogDescriptionTextColor,
            textAlign = TextAlign.Center,
        ),
    )
}

@Composable
fun GiftArticleDialogCloseButton(onClose: () -> Unit, modifier: Modifier = Modifier) {
    AppTheme {
        // The caller's modifier comes first and the fixed dimen16 size is applied after it.
        IconButton(
            modifier = modifier.size(AppTheme.dimens.dimen16),
            onClick = onClose,
            content = GiftArticleLayoutsComposableSingletons.lambda3,
        )
    }
}

@Preview(name = "Light Mode", showBackground = true)
@Preview(name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun GiftArticleDialogTitlePreview() {
    AppTheme {
        GiftArticleDialogTitle(R.string.gift_article_sender_dialog_title)
    }
}

@Preview(name = "Light Mode", showBackground = true)
@Preview(name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun GiftArticleCloseButtonPreview() {
    // An empty lambda is passed so the preview renders the button without any action.
    GiftArticleDialogCloseButton({})
}

@Preview(name = "Light Mode", showBackground = true)
@Preview(name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun GiftArticleDialogBottomInfoPreview() {
    // The preview loads its label from a real string resource, so it shows how the row wraps
    // realistic text beside the icon.
    GiftArticleDialogBottomInfo(
        infoLabel = stringResource(R.string.gift_article_can_subscribe_up_to_5_article_per_month),
        onClickInfo = {},
    )
}

@Composable
fun GiftArticleDialogDivider(modifier: Modifier = Modifier) {
    AppTheme {
        // fillMaxWidth is appended after the caller's modifier, so the divider spans all the width
        // left once any padding from the caller is applied.
        Divider(
            modifier = modifier.fillMaxWidth(),
            color = AppTheme.colors.giftArticleDialogDividerColor,
            thickness = AppTheme.dimens.dimen1,
        )
    }
}
