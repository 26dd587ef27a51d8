/*
 * Compose widgets that draw the rows of a settings list from SettingItem data: a toggle row, a
 * section header, text rows, a subscription row, an image row, and a top banner. Most rows follow
 * the same pattern: an image appears only when its resource id is non-zero, the title and message
 * are placed with ConstraintLayout, and a divider is drawn unless the item is marked isLast.
 * CustomSwitch holds no state of its own. It draws whatever `checked` value it is given and
 * reports the inverted value through its callback, so the caller must pass the updated value back
 * in for the thumb to move. TopLayout picks its background and its inner layout from the item's
 * userType and subscriberType.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import sg.com.selsadex.app.R
import sg.com.selsadex.appbt.domains.enums.ChineseLanguageOption
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.app.utils.LocaleManager
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnReaderClubListener
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.loginmodule.external.data.SubscriberType
import sg.com.selsadex.platformdata.enums.UserType
import sg.com.selsadex.theme.AppTheme
import sg.com.selsadex.theme.notoSansSCMedium
import sg.com.selsadex.theme.notoSansSCRegular
import sg.com.selsadex.appbt.widgets.RegisteredUserTopBarSubscribe
import sg.com.selsadex.appbt.widgets.SettingsReaderClubAndBookmarkLayout
import sg.com.selsadex.appbt.widgets.TopBarLayoutAnonymousUser
import sg.com.selsadex.appbt.widgets.TopBarLayoutRegisteredUser
import sg.com.selsadex.appbt.widgets.TopBarLayoutSubscribers

@Composable
fun ToggleItem(
    data: SettingItem,
    modifier: Modifier = Modifier,
    onValueChanged: (Boolean) -> Unit = {},
) {
    // Theme dimensions are read into locals here so the non-composable constrainAs lambdas below
    // can use them as margins.
    val normalPadding = AppTheme.dimens.padding_normal
    val mediumPadding = AppTheme.dimens.padding_medium
    val dimen16 = AppTheme.dimens.dimen16
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = AppTheme.dimens.settingItemStart,
                top = AppTheme.dimens.padding_tiny
            )
    ) {
        // All four refs are created whether or not the icon is emitted, so the title and the
        // divider always link to imageView, even when the branch below draws nothing.
        val (imageView, title, switchView, divider) = createRefs()
        // A resource id of 0 means the item has no icon. When present, the icon is centred
        // vertically against the whole row.
        if (data.iconResourceId != 0) {
            Image(
                painter = painterResource(data.iconResourceId),
                contentDescription = null,
                modifier = Modifier
                    .size(AppTheme.dimens.settingSmallIcon)
                    .constrainAs(imageView) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    },
                contentScale = ContentScale.Fit
            )
        }
        Text(
            text = data.title,
            modifier = Modifier.constrainAs(title) {
                // The title and the switch share the same top margin, so their tops line up.
                top.linkTo(parent.top, margin = mediumPadding)
                start.linkTo(imageView.end, margin = normalPadding)
            },
            color = AppTheme.colors.settingsSwitchTitleColor,
            style = MaterialTheme.typography.body2.copy(fontSize = 16.sp),
        )
        // The switch is controlled: it shows data.isChecked, so it only flips once the caller
        // changes the item in response to onValueChanged.
        CustomSwitch(
            modifier = Modifier.constrainAs(switchView) {
                top.linkTo(parent.top, margin = mediumPadding)
                end.linkTo(parent.end)
            },
            checked = data.isChecked,
            onCheckedChanged = { onValueChanged(it) }
        )
        // The last row gets an invisible 1x1 box at the divider's position instead of a line, so
        // it keeps the same dimen16 gap below the title as the other rows.
        if (!data.isLast) {
            DividerLine(Modifier.constrainAs(divider) {
                top.linkTo(title.bottom, margin = dimen16)
                start.linkTo(imageView.start)
                end.linkTo(parent.end, margin = mediumPadding)
            })
        } else Box(modifier = Modifier
            .height(AppTheme.dimens.dimen1)
            .width(AppTheme.dimens.dimen1)
            .constrainAs(divider) {
                top.linkTo(title.bottom, margin = dimen16)
                start.linkTo(parent.start)
            })
    }
}

@Composable
fun CustomSwitch(
    onCheckedChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    checked:Boolean = false,
    width: Dp = AppTheme.dimens.settingCustomSwitchWidth,
    height: Dp = AppTheme.dimens.settingCustomSwitchHeight,
    checkedTrackColor: Color = AppTheme.colors.settingsCustomSwitchCheckedTrackColor,
    uncheckedTrackColor: Color = AppTheme.colors.settingsCustomSwitchUncheckedTrackColor,
    gapBetweenThumbAndTrackEdge: Dp = AppTheme.dimens.dimen2,
    cornerSize: Int = 50,
    iconInnerPadding: Dp = AppTheme.dimens.settingCustomSwitchIconInnerPadding,
    thumbSize: Dp = AppTheme.dimens.settingCustomSwitchThumb
) {
    // Remembered so the same interaction source survives recomposition. Because the clickable
    // below passes a null indication, a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // A horizontal bias of -1 places the thumb at the start edge and 1 at the end edge. For
    // example, checked = true gives 1f, and the thumb animates to the end.
    val alignment = if (checked) 1f else -1f
    val thumbAlignment by animateAlignmentAsState(alignment)

    // With the default cornerSize of 50 percent, the corner radius is half the track's shorter
    // side, which gives fully rounded ends. The track colour switches at once; only the thumb
    // position animates.
    Box(
        modifier = modifier
            .size(width, height)
            .clip(RoundedCornerShape(percent = cornerSize))
            .background(color = if (checked)
                checkedTrackColor
            else
                uncheckedTrackColor
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) { onCheckedChanged.invoke(!checked) },
        contentAlignment = Alignment.Center
    ) {
        // This inner box is inset by the gap on both sides. At bias -1 or 1 the thumb therefore
        // stops gapBetweenThumbAndTrackEdge short of the track's rounded ends.
        Box(
            modifier = Modifier
                .padding(start = gapBetweenThumbAndTrackEdge, end = gapBetweenThumbAndTrackEdge)
                .fillMaxSize(),
            contentAlignment = thumbAlignment
        ) {
            // The thumb is a white circle of thumbSize. The track's centre alignment keeps it
            // centred vertically.
            Box(
                modifier = Modifier
                    .size(thumbSize)
                    .background(Color.White, shape = CircleShape)
                    .padding(all = iconInnerPadding)
            )
        }
    }
}

// Animates the horizontal bias of the switch thumb between start (-1) and end (1).
@Composable
private fun animateAlignmentAsState(targetBiasValue: Float): State<BiasAlignment> {
    // animateFloatAsState moves smoothly towards each new target when the checked value changes.
    // Reading it here makes the derived alignment update on every frame of that animation.
    val bias by animateFloatAsState(targetBiasValue)
    // Vertical bias 0 keeps the thumb centred vertically, while the horizontal bias follows the
    // animated value.
    return derivedStateOf { BiasAlignment(horizontalBias = bias, verticalBias = 0f) }
}



@Composable
fun Line(modifier: Modifier = Modifier) {
    // A full-width separator line in the divider colour with settingDividerHeight thickness.
    // WithTextItem places it under every row.
    Box(
        modifier = modifier
            .background(AppTheme.colors.zaobao.dividerPrimary)
            .height(AppTheme.dimens.settingDividerHeight)
            .fillMaxWidth()
            .padding(
                start = AppTheme.dimens.settingDividerSides,
                end = AppTheme.dimens.settingDividerSides
            )
    )
}

@Composable
fun HeaderItem(
    data: SettingItem,
    modifier: Modifier = Modifier
) {
    // The padding is chained after the caller's modifier with then, so any caller modifiers apply
    // outside the header's own insets.
    val textModifier = Modifier.padding(
        start = AppTheme.dimens.settingHeaderStartEnd,
        top = AppTheme.dimens.settingHeaderTop,
        end = AppTheme.dimens.settingHeaderStartEnd
    )
    Text(
        modifier = modifier.then(textModifier),
        text = data.title,
        color = colorResource(id = R.color.settings_title),
        fontFamily = notoSansSCMedium,
        style = MaterialTheme.typography.button.copy(fontSize = 18.sp)
    )
}

@Composable
fun WithTextItem(
    data: SettingItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding comes before clickable in this chain, so the tappable area is the padded inner
    // region, not the outer margin.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = AppTheme.dimens.settingParentSideText,
                top = AppTheme.dimens.settingTopBottomText,
                bottom = AppTheme.dimens.settingTopBottomText,
                end = AppTheme.dimens.settingParentSideText
            )
            .clickable {
                onClick()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title, message and subtitle sit side by side in one row. SpaceBetween spreads out
        // whatever room the row has left.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = data.title,
                color = colorResource(id = R.color.settings_title),
                modifier = Modifier.padding(
                    start = AppTheme.dimens.settingSideText,
                    end = AppTheme.dimens.settingSideText
                ),
                style = MaterialTheme.typography.body1
            )
            Text(
                text = data.message,
                color = colorResource(id = R.color.settings_title),
                modifier = Modifier.padding(
                    start = AppTheme.dimens.settingSideText,
                    end = AppTheme.dimens.settingSideText
                ),
                style = MaterialTheme.typography.subtitle1
            )
            // An empty subTitle produces no Text at all, so it takes up no padding either.
            if (data.subTitle.isNotEmpty()) {
                Text(
                    text = data.subTitle,
                    color = AppTheme.colors.settingsText,
                    modifier = Modifier.padding(
                        start = AppTheme.dimens.settingSideText,
                        end = AppTheme.dimens.settingSideText
                    ),
                    style = MaterialTheme.typography.body2
                )
            }
        }
        // Unlike the other row types, this row always draws its separator, whatever the value of
        // isLast.
        Spacer(modifier = Modifier.height(AppTheme.dimens.dimen12))
        Line()
    }
}

@Composable
fun Subscription(
    data: SettingItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                onClick()
            },
    ) {

        // In this row, trailingIcon is the image at the start, drawn from iconResourceId.
        // leadingIcon is drawn from resourceId. The title, message and divider are placed relative
        // to trailingIcon.
        val (trailingIcon, title, manage, message, leadingIcon, divider) = createRefs()

        // Read here, outside the constraint lambdas, because dimensionResource is a composable
        // call.
        val itemStart = dimensionResource(id = R.dimen.settings_item_start)
        val tinyPadding = AppTheme.dimens.padding_tiny
        val normalPadding = AppTheme.dimens.padding_normal
        val mediumPadding = AppTheme.dimens.padding_medium
        val dimen12 = AppTheme.dimens.dimen12
        val dimen5 = AppTheme.dimens.dimen5

        // The end padding is applied inside the padding_large size, so it shrinks the painted
        // image rather than adding space around it.
        if (data.resourceId != 0) {
            Image(
                painter = painterResource(data.resourceId),
                contentDescription = null,
                modifier = Modifier
                    .size(AppTheme.dimens.padding_large)
                    .padding(end = AppTheme.dimens.padding_normal)
                    .constrainAs(leadingIcon) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    },
                contentScale = ContentScale.Fit
            )
        }

        // The title's top hangs from the parent and its bottom links to the manage label's top,
        // while that label's top links back to the title's bottom. The two are therefore tied to
        // each other vertically.
        Text(
            text = data.title,
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top, margin = mediumPadding)
                start.linkTo(trailingIcon.end, margin = normalPadding)
                bottom.linkTo(manage.top)
                end.linkTo(parent.end, margin = itemStart)
            },
            color = colorResource(id = R.color.settings_title),
            style = MaterialTheme.typography.body2,
        )

        // This text shows subTitle, not message. Its bottom margin to the parent sets the row's
        // bottom spacing.
        Text(
            text = data.subTitle,
            modifier = Modifier.constrainAs(message) {
                top.linkTo(title.bottom)
                start.linkTo(trailingIcon.end, margin = dimen12)
                bottom.linkTo(parent.bottom, margin = mediumPadding)
            },
            color = colorResource(id = R.color.settings_message),
            style = MaterialTheme.typography.body2
        )

        // The label text is a fixed string resource, not taken from data. It starts at
        // leadingIcon's end, while the title and message start after trailingIcon.
        Text(
            text = stringResource(id = R.string.manage_subscription),
            modifier = Modifier.constrainAs(manage) {
                top.linkTo(title.bottom, margin = tinyPadding)
                start.linkTo(leadingIcon.end)
            },
            color = colorResource(id = R.color.settings_message),
            style = MaterialTheme.typography.body2
        )

        // A last item simply has no divider here. Unlike ToggleItem and WithImageItem, no
        // placeholder box is drawn.
        if (!data.isLast) {
            DividerLine(Modifier.constrainAs(divider) {
                start.linkTo(title.start)
                end.linkTo(parent.end)
                top.linkTo(trailingIcon.bottom, margin = mediumPadding)
            })
        }

        // This image is declared last, but placement depends only on constraints, not on
        // declaration order. It sits itemStart from the parent start, centred vertically, and the
        // title and message start after it.
        if (data.iconResourceId != 0) {
            Image(
                painter = painterResource(data.iconResourceId),
                contentDescription = null,
                modifier = Modifier
                    .size(AppTheme.dimens.padding_large)
                    .constrainAs(trailingIcon) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start, margin = itemStart)
                    },
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * Height comes from dimen1 and the colour from a resource. Position and width come entirely from
 * the modifier the caller supplies.
 */
@Composable
internal fun DividerLine(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(color = colorResource(id = R.color.ellipse_color))
            .height(AppTheme.dimens.dimen1)
    )
}

@Composable
fun WithImageItem(
    data: SettingItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The top padding is applied before clickable, so that top strip does not respond to taps.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = AppTheme.dimens.padding_normal)
            .clickable { onClick() },
    ) {

        val (icon, title, message, image, divider) = createRefs()

        val itemStart = AppTheme.dimens.settingItemStart
        val mediumPadding = AppTheme.dimens.padding_medium
        val normalPadding = AppTheme.dimens.padding_normal
        val tinyPadding = AppTheme.dimens.padding_tiny
        val dimen28 = AppTheme.dimens.dimen28
        val dimen16 = AppTheme.dimens.dimen16

        // The constraints below repeat this same iconResourceId check, so nothing links to the
        // icon ref when no icon is emitted.
        if (data.iconResourceId != 0) {
            Image(
                painter = painterResource(data.iconResourceId),
                contentDescription = null,
                modifier = Modifier
                    .size(AppTheme.dimens.settingSmallIcon)
                    .constrainAs(icon) {
                        start.linkTo(parent.start, margin = itemStart)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                contentScale = ContentScale.Fit
            )
        }

        Text(
            text = data.title,
            color = colorResource(id = R.color.settings_title),
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                // The title's bottom links to the message only when a message exists. Otherwise
                // only its top is pinned, and the title hugs the row top.
                if (data.message.isNotEmpty()) {
                    bottom.linkTo(message.top)
                }
                // Without an icon the title takes the icon's place. For example, iconResourceId =
                // 0 puts the title itemStart from the parent start.
                if (data.iconResourceId != 0) {
                    start.linkTo(icon.end, margin = normalPadding)
                } else {
                    start.linkTo(parent.start, margin = itemStart)
                }
                end.linkTo(parent.end, margin = mediumPadding)
            },
            style = MaterialTheme.typography.body1.copy(fontSize = 16.sp)
        )

        // fillToConstraints stretches the message across the span between the title's start and
        // its end anchor, so long text wraps inside that width.
        if (data.message.isNotEmpty()) {
            Text(
                text = data.message,
                color = colorResource(id = R.color.settings_message),
                modifier = Modifier.constrainAs(message) {
                    top.linkTo(title.bottom, margin = tinyPadding)
                    start.linkTo(title.start)
                    // When resourceId is non-zero the end image exists, so the message stops
                    // dimen28 short of it. Otherwise it stops dimen28 short of the parent's end.
                    if (data.resourceId != 0) {
                        end.linkTo(image.start, margin = dimen28)
                    } else {
                        end.linkTo(parent.end, margin = dimen28)
                    }
                    width = Dimension.fillToConstraints
                },
                style = MaterialTheme.typography.body2
            )
        }

        // This end image is centred vertically and sits normalPadding from the parent's end. Its
        // own end padding shrinks the painted image inside the padding_large size.
        if (data.resourceId != 0) {
            Image(
                painter = painterResource(data.resourceId),
                contentDescription = null,
                modifier = Modifier
                    .size(AppTheme.dimens.padding_large)
                    .padding(end = AppTheme.dimens.padding_normal)
                    .constrainAs(image) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end, margin = normalPadding)
                    },
                contentScale = ContentScale.Fit
            )
        }

        // The divider starts under the icon when there is one, otherwise under the title. A last
        // item gets a 1x1 placeholder at the same dimen16 offset, which keeps the row height the
        // same.
        if (!data.isLast) {
            DividerLine(Modifier.constrainAs(divider) {
                if (data.iconResourceId != 0) {
                    start.linkTo(icon.start)
                } else {
                    start.linkTo(title.start)
                }
                end.linkTo(parent.end, margin = mediumPadding)
                top.linkTo(title.bottom, margin = dimen16)
            })
        } else {
            Box(
                modifier = Modifier
                    .height(AppTheme.dimens.dimen1)
                    .width(AppTheme.dimens.dimen1)
                    .constrainAs(divider) {
                        top.linkTo(title.bottom, margin = dimen16)
                        start.linkTo(parent.start)
                    }
            )
        }
    }
}

@Composable
fun TopLayout(
    data: SettingItem,
    settingsClickListener: OnSettingsClickListener?,
    position: Int,
    modifier: Modifier = Modifier,
    onReaderClickListener: OnReaderClubListener? = null
) {
    // LOGGED_OUT gets the anonymous background. REGISTERED gets the subscribers background when
    // subscriberType is anything other than NON, and the registered background otherwise. Every
    // other user type falls to the subscribers background.
    val imageResource: Int = when (data.userType) {
        UserType.LOGGED_OUT -> {
            R.drawable.bg_setting_topbar_layout_anonymous
        }

        UserType.REGISTERED -> {
            if (data.subscriberType != SubscriberType.NON)
                R.drawable.bg_setting_topbar_layout_subscribers
            else R.drawable.bg_setting_topbar_layout_registered
        }

        else -> {
            R.drawable.bg_setting_topbar_layout_subscribers
        }
    }
    // The Box is sized by the Column. matchParentSize lets the background image fill that size
    // without affecting it, and Crop scales the image to cover it fully.
    Box(
        modifier = modifier.wrapContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = imageResource),
            contentDescription = "Background image",
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(top = 35.dp, bottom = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Any user type other than LOGGED_OUT takes the else branch, and within it the layout
            // is chosen by subscriberType alone.
            when (data.userType) {
                UserType.LOGGED_OUT -> {
                    TopBarLayoutAnonymousUser(
                        position,
                        settingsClickListener,
                        Modifier.fillMaxWidth()
                    )

                    SettingsReaderClubAndBookmarkLayout(
                        onReaderClickListener,
                        settingsClickListener
                    )
                }

                else -> {
                    // Non-subscribers get the registered top bar, the reader club and bookmark
                    // block, and a subscribe prompt. Subscribers get only the top bar and that
                    // block.
                    if (data.subscriberType == SubscriberType.NON) {
                        TopBarLayoutRegisteredUser(
                            data.title
                        )
                        SettingsReaderClubAndBookmarkLayout(onReaderClickListener, settingsClickListener)
                        RegisteredUserTopBarSubscribe(
                            {
                                // The row's position is forwarded with the click. If the listener
                                // is null, the safe call makes the tap do nothing.
                                settingsClickListener?.subscribeClicked(position)
                            }
                        )
                    } else {
                        TopBarLayoutSubscribers(data.title)
                        SettingsReaderClubAndBookmarkLayout(onReaderClickListener, settingsClickListener)
                    }
                }
            }
        }
    }
}
