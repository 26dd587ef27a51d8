/*
 * Draws the top block of a settings screen in one of three styles, chosen from the user's login
 * and subscription state. SettingTopLayout asks getUserUiType to classify the SettingItem, then
 * hands off to the matching Draw function. Each Draw function stacks a header, the shared
 * reader-club and bookmark row and, for registered non-subscribers only, a subscribe button over a
 * cropped background picture. Button clicks are wrapped in SettingsClickAction objects that carry
 * the listener, the item position and a per-button integer code; these are remembered against
 * listener and position. The last three functions are previews that render each style with no
 * listener.
 */
package sg.com.selsadex.app.widgets.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.app.views.bnavigation.account.GamificationUiState
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnReaderClubListener
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.app.views.compose.ZbButton
import sg.com.selsadex.app.widgets.SettingsClickAction
import sg.com.selsadex.loginmodule.external.data.SubscriberType
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.platformdata.enums.UserSettingUiType
import sg.com.selsadex.platformdata.enums.UserType
import sg.com.selsadex.theme.AppTheme

@Composable
fun SettingTopLayout(
    data: SettingItem,
    settingsClickListener: OnSettingsClickListener?,
    position: Int,
    modifier: Modifier = Modifier,
    readerClubListener: OnReaderClubListener? = null,
    gamificationUiState: GamificationUiState? = null,
) {
    // Classification happens on every recomposition, so a changed userType or subscriberType in a
    // new SettingItem switches the layout immediately.
    val type = getUserUiType(data)
    when (type) {
        // The subscriber style takes no position because none of its own buttons builds a
        // position-based click action.
        UserSettingUiType.SUBSCRIBER ->
            DrawSubscriberUI(
                data,
                settingsClickListener,
                modifier,
                readerClubListener,
                gamificationUiState
            )

        UserSettingUiType.REGISTERER ->
            DrawRegisterUI(
                data,
                settingsClickListener,
                position = position,
                modifier = modifier,
                readerClubListener = readerClubListener,
                gamificationUiState = gamificationUiState
            )

        UserSettingUiType.ANONYMOUS ->
            DrawAnonymousUI(
                settingsClickListener,
                position = position,
                modifier = modifier,
                readerClubListener = readerClubListener,
                gamificationUiState = gamificationUiState
            )

    }
}

@Composable
fun DrawAnonymousUI(
    settingsClickListener: OnSettingsClickListener?,
    position: Int,
    modifier: Modifier = Modifier,
    readerClubListener: OnReaderClubListener? = null,
    gamificationUiState: GamificationUiState? = null,
) {
    // The Box sizes itself to the Column; because the Image uses matchParentSize it adds nothing
    // to that size and is simply stretched over whatever the Column needs.
    Box(
        modifier = modifier.wrapContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Crop fills the whole Box and clips any overflow, so the picture never leaves gaps,
        // whatever the content height.
        Image(
            painter = painterResource(R.drawable.bg_setting_topbar_layout_anonymous),
            contentDescription = "Background image",
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )

        // Content column on top of the image
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This header is the only one built without data.title, since a logged-out user has no
            // name to show.
            TopBarLayoutAnonymousUser(
                position = position,
                settingsClickListener = settingsClickListener, modifier = Modifier.fillMaxWidth()
            )
            // When gamificationUiState is null, both flags fall back to true, so the row is
            // enabled and shows the red dot. The same defaults apply in all three styles.
            SettingsReaderClubAndBookmarkLayout(
                readerClubListener,
                settingsClickListener,
                enabled = gamificationUiState?.isEnabled ?: true,
                redDotShown = gamificationUiState?.isRedDotShown ?: true,
            )


        }
    }
}

@Composable
fun DrawRegisterUI(
    data: SettingItem,
    settingsClickListener: OnSettingsClickListener?,
    position: Int,
    modifier: Modifier = Modifier,
    readerClubListener: OnReaderClubListener? = null,
    gamificationUiState: GamificationUiState? = null,
) {
    // Same layering as the anonymous style; only the background picture and the column contents
    // differ.
    Box(
        modifier = modifier.wrapContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.drawable.bg_setting_topbar_layout_registered),
            contentDescription = "Background image",
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )

        // Content column on top of the image
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title comes from the SettingItem, while gamificationUiState and the listener are
            // passed on as is, with no null defaults applied.
            TopBarLayoutRegisteredUser(
                layoutTitle = data.title,
                state = gamificationUiState,
                listener = settingsClickListener,
            )
            SettingsReaderClubAndBookmarkLayout(
                readerClubListener,
                settingsClickListener,
                enabled = gamificationUiState?.isEnabled ?: true,
                redDotShown = gamificationUiState?.isRedDotShown ?: true,
            )
            // Only the registered non-subscriber style adds this extra subscribe entry below the
            // shared row.
            RegisteredUserTopBarSubscribe(
                onClick = remember(settingsClickListener, position) {
                    // The integer code 2 is what separates this click from the codes 3 and 4 used
                    // by the anonymous buttons.
                    SettingsClickAction(
                        settingsClickListener,
                        position,
                        2
                    )
                }
            )

        }
    }
}

@Composable
fun DrawSubscriberUI(
    data: SettingItem,
    settingsClickListener: OnSettingsClickListener?,
    modifier: Modifier = Modifier,
    readerClubListener: OnReaderClubListener? = null,
    gamificationUiState: GamificationUiState? = null,
) {
    // Same layering again, with the subscriber background and no subscribe button.
    Box(
        modifier = modifier.wrapContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.drawable.bg_setting_topbar_layout_subscribers),
            contentDescription = "Background image",
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )

        // Content column on top of the image
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopBarLayoutSubscribers(
                data.title,
                state = gamificationUiState,
                listener = settingsClickListener,
            )
            SettingsReaderClubAndBookmarkLayout(
                readerClubListener,
                settingsClickListener,
                enabled = gamificationUiState?.isEnabled ?: true,
                redDotShown = gamificationUiState?.isRedDotShown ?: true,
            )

        }
    }
}

/**
 * Centres a title and two side-by-side buttons. Both buttons report clicks through the same
 * listener and position, told apart only by their codes.
 */
@Composable
fun TopBarLayoutAnonymousUser(
    position: Int,
    settingsClickListener: OnSettingsClickListener?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 16dp top padding puts space between the title and the top of the background.
        Text(
            text = stringResource(R.string.setting_top_layout_title),
            modifier = Modifier
                .padding(top = 16.dp)
                .align(Alignment.CenterHorizontally),
            color = AppTheme.colors.zaobao.textPrimary,
            style = AppTheme.typography.header1,
        )

        // The Row is centred as a whole, while its children are laid out from the start edge.
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .wrapContentHeight()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Each button is at least 115dp wide. The 8dp end padding here plus the 8dp start
            // padding on the next button leaves a 16dp gap between them.
            ZbButton(
                modifier = Modifier
                    .defaultMinSize(minWidth = 115.dp)
                    .padding(end = 8.dp),
                size = ZbButton.Size.MEDIUM,
                hierarchy = ZbButton.Hierarchy.SECONDARY,
                text = stringResource(R.string.setting_top_layout_register_login),
                onClick = remember(settingsClickListener, position) {
                    // The action is remembered on the same keys as in DrawRegisterUI, so it is
                    // rebuilt only when listener or position changes.
                    SettingsClickAction(settingsClickListener, position, 3)
                }
            )
            // This button uses the PRIMARY hierarchy and the code 4; the login button beside it
            // uses SECONDARY and 3.
            ZbButton(
                modifier = Modifier
                    .defaultMinSize(minWidth = 115.dp)
                    .padding(start = 8.dp),
                size = ZbButton.Size.MEDIUM,
                hierarchy = ZbButton.Hierarchy.PRIMARY,
                text = stringResource(R.string.setting_top_layout_subscribe),
                onClick = remember(settingsClickListener, position) {
                    SettingsClickAction(settingsClickListener, position, 4)
                }
            )
        }
    }

}

/**
 * Plain function, not composable, so the same rule can be called and checked outside Compose.
 */
fun getUserUiType(data: SettingItem): UserSettingUiType =
    when (data.userType) {
        // A logged-out user always gets the anonymous style, whatever subscriberType holds.
        UserType.LOGGED_OUT -> UserSettingUiType.ANONYMOUS
        UserType.REGISTERED -> {
            // For REGISTERED users, any subscriberType other than NON counts as a subscriber. For
            // example, DIGITAL maps to SUBSCRIBER and NON maps to REGISTERER.
            if (data.subscriberType != SubscriberType.NON) {
                UserSettingUiType.SUBSCRIBER
            } else {
                UserSettingUiType.REGISTERER
            }
        }

        else -> UserSettingUiType.SUBSCRIBER
    }


/**
 * Preview with a null listener and position 0, so the buttons render but their clicks go to no
 * listener.
 */
@PhonePreviews
@Composable
fun Anonymous() {
    AppTheme {
        DrawAnonymousUI(
            null,
            0
        )
    }
}

@PhonePreviews
@Composable
fun Registered() {
    AppTheme {
        // This item pairs REGISTERED with NON, which getUserUiType would also map to the
        // registered style.
        DrawRegisterUI(
            SettingItem(
                userType = UserType.REGISTERED,
                title = "Jamie",
                subscriberType = SubscriberType.NON
            ),
            null, 0
        )
    }
}

@PhonePreviews
@Composable
fun Subscriber() {
    AppTheme {
        // DIGITAL with REGISTERED matches the case getUserUiType maps to SUBSCRIBER, so this
        // preview shows what such a user sees.
        DrawSubscriberUI(
            SettingItem(
                userType = UserType.REGISTERED,
                title = "Jamie",
                subscriberType = SubscriberType.DIGITAL
            ),
            null,
        )
    }
}
