/*
 * Builds the Compose pieces for the top of a settings screen for three kinds of user: anonymous
 * users get a centered title and two pill buttons, registered users get a profile icon, a
 * user-type tag and their ID, and subscribers get the same row with a subscriber icon and tag.
 * Card strips offer a subscribe area and reader-club and bookmark entries. Taps are passed out
 * through nullable OnSettingsClickListener and OnReaderClubListener references using safe calls,
 * so a null listener makes the tap do nothing. TopLayoutButton is the shared pill button the
 * anonymous layout uses for both actions.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnReaderClubListener
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.appbt.views.bnavigation.account.views.BookmarkEntryView
import sg.com.selsadex.appbt.views.bnavigation.account.views.ReaderClubAppEntry
import sg.com.selsadex.theme.notoSansSCMedium

/**
 * A ConstraintLayout with a label pinned to the left and a "subscribe now" text sitting just left
 * of an arrow pinned to the right. All three items are linked to the parent's top and bottom,
 * which centers them vertically.
 */
val settingTopLayoutSubscriberLambda : @Composable () -> Unit = {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.settingRegisteredUserSubscriber)
            .padding(
                start = AppTheme.dimens.dimen16,
                end = AppTheme.dimens.dimen16
            )
    ) {
        // createRefs is destructured into three references, and each must be attached to exactly
        // one child through constrainAs.
        val (text, subscriberText, icon) = createRefs()
        Text(
            modifier = Modifier.constrainAs(text) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            text = stringResource(id = R.string.setting_page_top_layout_subscriber),
            style = MaterialTheme.typography.subtitle1.copy(color = Color.White)
        )
        Text(
            modifier = Modifier.constrainAs(subscriberText) {
                // Linking to icon.start rather than parent.end keeps the text directly beside the
                // arrow wherever the arrow ends up.
                end.linkTo(icon.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            text = stringResource(id = R.string.setting_page_subscribe_now),
            style = MaterialTheme.typography.body2.copy(color = Color.White)
        )
        // Padding is applied before size, so the icon's constrained box is dimen16 + dimen10 wide.
        // That start padding is the gap between the text and the arrow.
        Icon(
            modifier = Modifier
                .padding(
                    start = AppTheme.dimens.dimen16,
                    end = 0.dp
                )
                .size(
                    width = AppTheme.dimens.dimen10,
                    height = AppTheme.dimens.dimen18
                )
                .constrainAs(icon) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = stringResource(id = R.string.label_reader_club),
            tint = Color.White
        )
    }
}

@Composable
fun RegisteredUserTopBarSubscribe(
    onSubscribe: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding comes before clip and clickable, so the outer margin is neither rounded nor
    // tappable, and the click ripple stays inside the rounded 52 dp card.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = AppTheme.dimens.padding_medium,
                top = AppTheme.dimens.dimen12,
                end = AppTheme.dimens.padding_medium,
            )
            .clip(RoundedCornerShape(AppTheme.dimens.dimen8))
            .height(52.dp)
            .clickable {
                onSubscribe()
            },
    ) {}
}

@Composable
fun RegisteredUserTypeTag(modifier: Modifier = Modifier) {
    // The background is drawn before the padding, so the dimen10 horizontal padding sits inside
    // the colored pill and gives the label room.
    Text(
        text = stringResource(R.string.setting_page_top_layout_registered_user),
        modifier = modifier
            .clip(RoundedCornerShape(AppTheme.dimens.dimen10))
            .background(AppTheme.colors.settingUserTypeTagBackground)
            .padding(
                start = AppTheme.dimens.dimen10,
                end = AppTheme.dimens.dimen10,
            ),
        style = MaterialTheme.typography.body1.copy(
            color = AppTheme.colors.registeredUserText,
            fontWeight = FontWeight.Medium,
        ),
    )
}

@Composable
fun SettingsReaderClubAndBookmarkLayout(
    onReaderClickListener: OnReaderClubListener?,
    settingsClickListener: OnSettingsClickListener?,
    modifier: Modifier = Modifier
) {
    // The two entries each take weight(1f), so they split the card's width evenly. Each click goes
    // to a listener only if that listener is non-null.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = AppTheme.dimens.padding_medium,
                top = AppTheme.dimens.dimen12,
                end = AppTheme.dimens.padding_medium,
            )
            .clip(RoundedCornerShape(AppTheme.dimens.dimen8))
            .height(60.dp),
    ) {
        Row(
            modifier = Modifier.background(AppTheme.colors.settingReaderClubBookmarkBackground),
            horizontalArrangement = Arrangement.Start
        ) {
            ReaderClubAppEntry(
                modifier = Modifier
                    .weight(1f),
                onClick = { onReaderClickListener?.readerClubEntryPointClicked() })
            BookmarkEntryView(
                modifier = Modifier
                    .weight(1f),
                onBookmarkEntryClicked = { settingsClickListener?.showBookmarkDialog() }
            )
        }
    }
}

/**
 * position is forwarded unchanged to both listener callbacks.
 */
@Composable
fun TopBarLayoutAnonymousUser(
    position: Int,
    settingsClickListener: OnSettingsClickListener?,
    modifier: Modifier = Modifier
) {
    // The column aligns children to the start, but the title and button row each override this
    // with CenterHorizontally.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.setting_top_layout_title),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = AppTheme.colors.iapTopLayoutTitle,
            style = MaterialTheme.typography.h2
        )
        Row(
            modifier = Modifier
                .padding(top = AppTheme.dimens.dimen20)
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start
        ) {
            // The caller's defaultMinSize is applied before TopLayoutButton's own, so these larger
            // minimums take effect.
            TopLayoutButton(
                textId = R.string.login_n_register,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = AppTheme.colors.settingLoginRegisterButtonColor,
                    contentColor = AppTheme.colors.settingLoginBtnTextColor
                ),
                modifier = Modifier
                    .defaultMinSize(
                        minWidth = AppTheme.dimens.iapAnonymousButtonWidth,
                        minHeight = AppTheme.dimens.iapAnonymousButtonHeight
                    )
            ) {
                settingsClickListener?.clicked(position)
            }
            // The start padding is applied before the minimum size, so the dimen12 gap between the
            // buttons lies outside the button's minimum box.
            TopLayoutButton(
                textId = R.string.subscribe,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = AppTheme.colors.primary,
                    contentColor = Color.White
                ),
                modifier = Modifier
                    .padding(start = AppTheme.dimens.dimen12)
                    .defaultMinSize(
                        minWidth = AppTheme.dimens.iapAnonymousButtonWidth,
                        minHeight = AppTheme.dimens.iapAnonymousButtonHeight
                    )
            ) {
                settingsClickListener?.subscribeClicked(position)
            }
        }
    }
}

@Composable
fun TopBarLayoutRegisteredUser(
    loggedInUserID: String,
    modifier: Modifier = Modifier
) {
    // The registered-user row has a profile icon, the shared RegisteredUserTypeTag and the user ID
    // in that order, all centered vertically.
    Row(
        modifier = modifier.padding(
            start = AppTheme.dimens.padding_medium,
            end = AppTheme.dimens.padding_medium,
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // width and height come before padding, so the end padding is taken out of
        // settingIconProfileSize and the image is drawn in settingIconProfileSize −
        // padding_medium. There is no extra gap outside the icon.
        Image(
            painter = painterResource(id = R.drawable.ic_profile_free_registered),
            contentDescription = stringResource(R.string.content_description_registered_user_profile),
            modifier = Modifier
                .width(AppTheme.dimens.settingIconProfileSize)
                .height(AppTheme.dimens.settingIconProfileSize)
                .padding(
                    end = AppTheme.dimens.padding_medium,
                )
        )
        RegisteredUserTypeTag()
        Text(
            text = loggedInUserID,
            modifier = Modifier.padding(start = AppTheme.dimens.padding_medium),
            color = AppTheme.colors.settingLoggedInUserName,
            style = MaterialTheme.typography.body1,
        )
    }
}

@Composable
fun TopBarLayoutSubscribers(
    loggedInUserID: String,
    modifier: Modifier = Modifier,
) {
    // Same structure as TopBarLayoutRegisteredUser, but with the subscriber icon, an inline tag on
    // settingSubscriberTagBackground, and white text.
    Row(
        modifier = modifier.padding(
            start = AppTheme.dimens.padding_medium,
            end = AppTheme.dimens.padding_medium,
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_profile_subscriber),
            contentDescription = stringResource(R.string.content_description_subscriber_profile),
            modifier = Modifier
                .width(AppTheme.dimens.settingIconProfileSize)
                .height(AppTheme.dimens.settingIconProfileSize)
                .padding(
                    end = AppTheme.dimens.padding_medium,
                )
        )
        Text(
            text = stringResource(R.string.setting_page_subscriber_user_tag),
            modifier = Modifier
                .clip(RoundedCornerShape(AppTheme.dimens.dimen10))
                .background(AppTheme.colors.settingSubscriberTagBackground)
                .padding(
                    start = AppTheme.dimens.dimen10,
                    end = AppTheme.dimens.dimen10,
                ),
            style = MaterialTheme.typography.body1.copy(
                color = Color.White,
                fontWeight = FontWeight.Medium,
            ),
        )

        Text(
            text = loggedInUserID,
            modifier = Modifier.padding(start = AppTheme.dimens.padding_medium),
            color = Color.White,
            style = MaterialTheme.typography.body1,
        )
    }
}

/**
 * textId is a string resource id resolved with stringResource. The default content padding is
 * padding_large horizontally and padding_tiny vertically.
 */
@Composable
fun TopLayoutButton(
    textId: Int,
    colors: ButtonColors,
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues =
        PaddingValues(
            start = AppTheme.dimens.padding_large,
            top = AppTheme.dimens.padding_tiny,
            end = AppTheme.dimens.padding_large,
            bottom = AppTheme.dimens.padding_tiny
        ),
    onClick: () -> Unit
) {
    // defaultMinSize only acts when no minimum is already set, so a minimum from the caller's
    // modifier wins. Otherwise dimen1 is set ahead of Button's own default minimum, letting the
    // button shrink to its text plus padding. RoundedCornerShape(50) is 50 percent, which makes
    // fully rounded pill ends.
    Button(
        onClick = onClick,
        modifier = modifier
            .defaultMinSize(
                minWidth = AppTheme.dimens.dimen1,
                minHeight = AppTheme.dimens.dimen1
            ),
        shape = RoundedCornerShape(50),
        colors = colors,
        contentPadding = contentPaddingValues,
    ) {
        // The explicit fontFamily replaces the one from typography.button, while the rest of that
        // style still applies.
        Text(
            text = stringResource(textId),
            fontFamily = notoSansSCMedium,
            style = MaterialTheme.typography.button,
            textAlign = TextAlign.Center
        )
    }
}
