/*
 * Builds a Compose author card from one AuthorData: a profile picture, the name and position, an
 * optional collapsible description, and an email and follow row between dividers. Data only flows
 * down, and taps flow back up through callbacks that receive the same AuthorData. The follow icon
 * is drawn from data.isFollowed, so it changes only when the caller recomposes the card with
 * updated data. Only two pieces of UI state live here: a remembered flag that ties the followed
 * tooltip to a tap, and the description's expanded state with its last text layout.
 */
package sg.com.selsadex.android.card.compose.author

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.compose.author.component.ProfilePicture
import sg.com.selsadex.android.card.compose.theme.AppTheme
import sg.com.selsadex.commonutil.screen.MainDevicesPreviews
import sg.com.selsadex.platformdata.models.cards.AuthorData

/**
 * The default styles and colors read MaterialTheme and AppTheme during composition, so the theme
 * that wraps the call decides them. The whole card's background is taken from
 * headerStyle.background rather than from a separate parameter.
 */
@Composable
fun STAuthorCardView(
    data: AuthorData,
    modifier: Modifier = Modifier,
    headerStyle: TextStyle = TextStyle(
        color = MaterialTheme.colors.primary,
        fontSize = 24.sp,
        fontWeight = FontWeight.W500,
        background = MaterialTheme.colors.surface
    ),
    subHeaderStyle: TextStyle = TextStyle(
        color = MaterialTheme.colors.primary,
        fontSize = 20.sp,
        fontWeight = FontWeight.W500,
        background = MaterialTheme.colors.surface
    ),
    contentStyle: TextStyle = TextStyle(
        color = AppTheme.colors.card.textGambitCategory,
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        background = MaterialTheme.colors.surface
    ),
    profileBackgroundColor: Color = Color.Transparent,
    dividerColor: Color = MaterialTheme.colors.onSecondary,
    onEmailClick: (data: AuthorData) -> Unit = { _ -> },
    onUnfollowClicked: (data: AuthorData) -> Unit = { _ -> },
    onFollowClicked: (data: AuthorData) -> Unit = { _ -> },
    showFollowedAuthorTooltip: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(headerStyle.background),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.padding_small)
    ) {
        Spacer(Modifier.height(AppTheme.dimens.padding_medium))
        ProfilePicture(
            data.imageUrl,
            R.drawable.profile_image_placeholder,
            size = 109.dp,
            backgroundColor = profileBackgroundColor
        )
        ProfileContent(data, headerStyle = headerStyle, subHeaderStyle = subHeaderStyle)
        // The blank check runs on the raw HTML, so markup that renders to no text, such as an
        // empty paragraph, still shows the section with an empty body.
        if (data.description.isNotBlank()) {
            ProfileDescription(data.description, contentStyle = contentStyle, dividerColor = dividerColor)
        }
        FollowAndEmailAuthor(
            data = data,
            dividerColor = dividerColor,
            onEmailClick = onEmailClick,
            onFollowClicked = onFollowClicked,
            onUnfollowClicked = onUnfollowClicked,
            showFollowedAuthorTooltip = showFollowedAuthorTooltip,
        )
    }
}

@MainDevicesPreviews
@Composable
fun STAuthorPreview() {
    AppTheme {
        // A default AuthorData is used, so the preview shows the placeholder picture and the
        // not-followed icon.
        STAuthorCardView(
            data = AuthorData()
        )
    }
}

/**
 * The email icon sits at the start of the row, and the weighted spacer pushes the follow icon to
 * the end.
 */
@Composable
fun FollowAndEmailAuthor(
    data: AuthorData,
    modifier: Modifier = Modifier,
    dividerColor: Color = MaterialTheme.colors.surface,
    onEmailClick: (data: AuthorData) -> Unit = { _ -> },
    onFollowClicked: (data: AuthorData) -> Unit = { _ -> },
    onUnfollowClicked: (data: AuthorData) -> Unit = { _ -> },
    showFollowedAuthorTooltip: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(color = dividerColor)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.padding_medium),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Image(painter = painterResource(id = R.drawable.gambit_ic_email),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(22.dp)
                    .clickable {
                        onEmailClick(data)
                    },
                contentDescription = stringResource(R.string.content_desc_email_icon))

            Spacer(modifier = Modifier.weight(1f))
            // The author's follow state as the card data carries it.
            val isFollowed = data.isFollowed
            // The remembered flag survives recomposition and marks a follow that began from this
            // icon. Without it, the tooltip would also show for data that arrives already
            // followed.
            var isFollowIconClicked by remember {
                mutableStateOf(false)
            }
            // Show the tooltip once the follow triggered by the icon has taken effect
            if (isFollowed == true && isFollowIconClicked) {
                // The flag is cleared inside composition before the tooltip call, so later
                // recompositions that still see isFollowed true do not show it again. For example,
                // a tap while not followed sets the flag and calls onFollowClicked. The caller
                // then passes isFollowed = true, this branch runs once and the tooltip shows once.
                isFollowIconClicked = false
                showFollowedAuthorTooltip()
            }

            Image(
                modifier = Modifier
                    .size(22.dp)
                    .clickable {
                        // The value tested here was captured when the row last composed. A null
                        // isFollowed counts as not followed, so a tap then calls onFollowClicked.
                        if (isFollowed == true) {
                            onUnfollowClicked.invoke(data)
                        } else {
                            isFollowIconClicked = true
                            onFollowClicked.invoke(data)
                        }
                    },
                painter = painterResource(
                    id = if (isFollowed == true) {
                        R.drawable.ic_follow_check
                    } else {
                        R.drawable.ic_follow_add
                    }
                ),
                contentDescription = null,
            )
        }
        Divider(color = dividerColor)
    }
}

/**
 * Both texts are centered and always drawn, so an empty name or position still takes up a line's
 * spacing in the column.
 */
@Composable
fun ProfileContent(
    data: AuthorData,
    modifier: Modifier = Modifier,
    headerStyle: TextStyle = TextStyle(),
    subHeaderStyle: TextStyle = TextStyle()
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.padding_normal)
    ) {
        Text(
            text = data.name,
            textAlign = TextAlign.Center,
            style = headerStyle
        )
        Text(
            text = data.position,
            textAlign = TextAlign.Center,
            style = subHeaderStyle
        )
    }
}

@Composable
fun ProfileDescription(
    description: String,
    modifier: Modifier = Modifier,
    contentStyle: TextStyle = TextStyle(),
    dividerColor: Color = MaterialTheme.colors.surface
) {
    // The HTML becomes plain text, which drops markup and link spans. The trim removes whitespace
    // at either end, such as the newlines a closing paragraph leaves behind.
    val text = HtmlCompat.fromHtml(
        description,
        HtmlCompat.FROM_HTML_MODE_LEGACY
    ).toString().trim()

    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    var isExpanded by remember { mutableStateOf(false) }
    // This is true only when the three-line cap cut the text. Before the first layout the result
    // is null, which counts as false, so the button can only appear after the text has been
    // measured once.
    val isClickable = textLayoutResult?.didOverflowHeight ?: false
    // Once expanded, maxLines is unlimited and nothing overflows, so isExpanded keeps the button
    // on screen for collapsing. For example, five lines of text collapsed to three overflow and
    // show Read more. After expanding, overflow is false but isExpanded is true, so Show less
    // shows.
    val isShowButton = isClickable || isExpanded

    // The 100 ms size animation smooths the height change when maxLines flips between 3 and
    // unlimited.
    Column(
        modifier = modifier
            .padding(AppTheme.dimens.padding_medium, 0.dp)
            .animateContentSize(animationSpec = tween(100)),
        verticalArrangement = Arrangement.Top,
    ) {

        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (isExpanded) Int.MAX_VALUE else 3,
            onTextLayout = { textLayoutResult = it },
            style = contentStyle,
        )
        if (isShowButton) {
            TextButton(
                onClick = { isExpanded = !isExpanded }
            ) {

                Text(
                    text = stringResource(if (isExpanded) R.string.show_less else R.string.read_more),
                    color = AppTheme.colors.card.stAuthorCardMoreLessTextColor,
                    style = contentStyle,
                )
                // The arrow takes its tint from dividerColor rather than from the label's
                // more/less text color.
                Icon(
                    modifier = Modifier,
                    painter = painterResource(if (isExpanded) R.drawable.ic_collapse else R.drawable.ic_expand),
                    contentDescription = stringResource(R.string.drop_down_icon),
                    tint = dividerColor
                )
            }
        }
    } //Column
}
