/*
 * Holds the spacing and size values of the Compose screens as one immutable class with a default
 * for every parameter. The phone set keeps all the defaults. The tablet sets copy them and change
 * only four values: the two spellings of the medium padding and the two settings-text side
 * paddings. Every other size therefore stays the same on all devices. The padding_* and camelCase
 * names are separate parameters with equal defaults, so a new set that changes one spelling must
 * also change its twin to keep them equal.
 */
package sg.com.selsadex.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Dimension properties of the app's Compose screens: phones take defaultDimensions, tablets the
 * SW600 set of their orientation.
 */
class Dimensions(
    val padding_tiny: Dp = 4.dp,
    val padding_small: Dp = 6.dp,
    val padding_normal: Dp = 8.dp,
    val padding_medium: Dp = 16.dp,
    val padding_large: Dp = 24.dp,
    val paddingSmall: Dp = 6.dp,
    val paddingNormal: Dp = 8.dp,
    val paddingMedium: Dp = 16.dp,
    val paddingLarge: Dp = 24.dp,
    val dimenHalf: Dp = 0.5.dp,
    val line: Dp = 1.dp,
    val dimen1: Dp = 1.dp,
    val dimen2: Dp = 2.dp,
    val dimen4: Dp = 4.dp,
    val dimen5: Dp = 5.dp,
    val dimen6: Dp = 6.dp,
    val dimen8: Dp = 8.dp,
    val dimen10: Dp = 10.dp,
    val dimen12: Dp = 12.dp,
    val dimen16: Dp = 16.dp,
    val dimen20: Dp = 20.dp,
    val dimen28: Dp = 28.dp,
    val dimen30: Dp = 30.dp,
    val dimen42: Dp = 42.dp,
    val dialogDimAmount: Float = 0.6f,
    val settingSideText: Dp = 16.dp,
    val settingTopBottomText: Dp = 12.dp,
    val settingParentSideText: Dp = 16.dp,
    val settingSmallIcon: Dp = 24.dp,
    val settingDividerSides: Dp = 16.dp,
    val settingDividerHeight: Dp = 1.dp,
    val settingItemStart: Dp = 16.dp,
    val settingHeaderStartEnd: Dp = 16.dp,
    val settingHeaderTop: Dp = 24.dp,
    val settingCustomSwitchWidth: Dp = 52.dp,
    val settingCustomSwitchHeight: Dp = 32.dp,
    val settingCustomSwitchThumb: Dp = 24.dp,
    val settingCustomSwitchIconInnerPadding: Dp = 4.dp,
    val onBoardingIconSize: Dp = 64.dp,
    val onBoardingButtonWidth: Dp = 280.dp,
    val onBoardingDividerWidth: Dp = 120.dp,
    val permissionDialogMaxWidth: Dp = 400.dp,
    val notificationPermissionDialogButtonWidth: Dp = 240.dp,
    val iapProductItemMargin: Dp = 16.dp,
    val iapBannerImageAndTitleSpace: Dp = 12.dp,
    val giftArticleDialogTabletViewWidth: Dp = 480.dp,
    val giftArticleDialogTitleIconSize: Dp = 24.dp,
    val giftArticleDividerMarginTop: Dp = 16.dp,
    val giftArticleBottomSheetDialogStartEndPadding: Dp = 16.dp,
    val giftArticleBottomSheetDialogTopPadding: Dp = 24.dp,
    val giftArticleBottomSheetDialogBottomPadding: Dp = 32.dp,
    val giftArticleLoginDialogRadius: Dp = 8.dp,
    val giftArticleLoginDialogButtonWidth: Dp = 150.dp,
    val giftArticleLoginDialogPadding: Dp = 24.dp,
    val giftArticleLoginDialogTitleTopMargin: Dp = 16.dp,
    val giftArticleLoginDialogImageTopMargin: Dp = 24.dp,
    val giftArticleLoginDialogImageSize: Dp = 96.dp,
    val giftArticleLoginDialogBottomPadding: Dp = 24.dp,
    val giftArticleLoginDialogSurfacePadding: Dp = 16.dp,
    val giftArticleButtonWidth: Dp = 240.dp,
    val padding_xlarge: Dp = 32.dp,
    val dimen7: Dp = 7.dp,
    val dimen18: Dp = 18.dp,
    val dimen21: Dp = 21.dp,
    val dimen60: Dp = 60.dp,
    val connectedDevicePadding: Dp = 16.dp,
    val keywordItemContentPadding: Dp = 8.dp,
    val iapAnonymousButtonWidth: Dp = 240.dp,
    val iapAnonymousButtonHeight: Dp = 48.dp,
    val settingIconProfileSize: Dp = 48.dp,
    val settingSliderHeight: Dp = 40.dp,
    val splashBottomMargin: Dp = 48.dp,
    val bookmarkMarginWeight: Float = 0.05f,
    val bookmarkListingWeight: Float = 0.9f,
)

/**
 * All defaults, for example padding_medium 16.dp and settingSideText 16.dp.
 */
val defaultDimensions = Dimensions()

/**
 * Portrait tablets raise four values from 16.dp to 24.dp. Both padding_medium and paddingMedium
 * are set so the two spellings agree.
 */
val SW600PortraitDimensions = Dimensions(
    padding_medium = 24.dp,
    paddingMedium = 24.dp,
    settingSideText = 24.dp,
    settingParentSideText = 24.dp,
)

/**
 * Landscape raises the same four values to 32.dp; every other parameter keeps its default.
 */
val SW600LandscapeDimensions = Dimensions(
    padding_medium = 32.dp,
    paddingMedium = 32.dp,
    settingSideText = 32.dp,
    settingParentSideText = 32.dp,
)

/** Tablets of the publications that keep one set for both orientations. */
val SW600Dimensions = SW600PortraitDimensions
