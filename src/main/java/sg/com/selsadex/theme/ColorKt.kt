/*
 * Declares the app's Compose color palette as top-level Color constants, which are initialized in
 * source order. The first block holds opaque base swatches named by hue and step, plus OpacityNN
 * variants that keep a swatch's RGB and lower only the alpha byte. Later blocks give screen-level
 * names that either alias those swatches or repeat their literals, mostly in Light and Night
 * pairs. Each Color(Long) argument is 0xAARRGGBB, so the top byte is opacity; for example, 0x66 =
 * 102/255 ≈ 40%. Each alias refers to a val declared above it, and several chain through other
 * aliases, so repointing one can recolor many others.
 */
package sg.com.selsadex.theme

import androidx.compose.ui.graphics.Color

/**
 * Swatches from here through greyBlack have alpha 0xFF. In the grey ramp a higher step is always
 * darker, from grey50 at 0xF9 per channel down to grey900 at 0x1E.
 */
val blue100 = Color(0xFFEFF5FC)

val blue150 = Color(0xFFBECDDF)

val blue200 = Color(0xFFACC7E8)

val blue300 = Color(0xFF4DAEDA)

val blue400 = Color(0xFF6AD9D4)

val blue500 = Color(0xFF008BCA)

val blue900 = Color(0xFF003866)

val crimson100 = Color(0xFFFFDDE5)

val greyWhite = Color(0xFFFFFFFF)

val grey50 = Color(0xFFF9F9F9)

val grey100 = Color(0xFFF4F5F7)

val grey150 = Color(0xFFEAEAEA)

val grey200 = Color(0xFFE0E0E0)

val grey250 = Color(0xFFCCCCCC)

val grey300 = Color(0xFF9E9E9E)

val grey400 = Color(0xFF767676)

val grey500 = Color(0xFF464646)

val grey600 = Color(0xFF383838)

val grey700 = Color(0xFF323232)

val grey800 = Color(0xFF2A2A2A)

val grey900 = Color(0xFF1E1E1E)

val greyBlack = Color(0xFF000000)

/**
 * Opacity variants copy the named swatch's RGB and change only the alpha byte. 0x66 is 102/255 ≈
 * 40% and 0x1F is 31/255 ≈ 12%, so grey200Opacity12 draws E0E0E0 at about 12% over whatever lies
 * beneath.
 */
val greyWhiteOpacity40 = Color(0x66FFFFFF)

val grey200Opacity12 = Color(0x1FE0E0E0)

val grey200Opacity40 = Color(0x66E0E0E0)

val grey300Opacity40 = Color(0x669E9E9E)

val grey500Opacity12 = Color(0x1F464646)

val grey500Opacity40 = Color(0x66464646)

/**
 * 0xB3 = 179/255 ≈ 70%. The 0x26 used by grey600Opacity15 below is 38/255 ≈ 15%.
 */
val grey800Opacity70 = Color(0xB32A2A2A)

val grey600Opacity15 = Color(0x26383838)

val grey900Opacity40 = Color(0x661E1E1E)

/**
 * 0x33 = 51/255 = 20% exactly. The 0xD9 in greyBlackOpacity85 is 217/255 ≈ 85%.
 */
val greyBlackOpacity20 = Color(0x33000000)

val greyBlackOpacity40 = Color(0x66000000)

val greyBlackOpacity85 = Color(0xD9000000)

val crimson200 = Color(0xFFFF6F86)

val crimson300 = Color(0xFFCC596B)

val crimson500 = Color(0xFFCC0F2E)

val crimson600 = Color(0xFFA30C25)

val crimson900 = Color(0xFF662C36)

val pink100 = Color(0xFFFFF8F8)

val red100 = Color(0xFFF6E6EB)

val red150 = Color(0xFFFFB3BF)

val red200 = Color(0xFFFF96A7)

val red250 = Color(0xFFC38196)

val red300 = Color(0xFFC96685)

val red350 = Color(0xFFFF405F)

/**
 * Same value as primaryColorNight and the many night colors written as the literal 0xFFE90044.
 * Those literals are separate copies, so editing red400 does not change them.
 */
val red400 = Color(0xFFE90044)

val red450 = Color(0xFFCC334C)

/**
 * Same value as primaryColor, onSurfaceColor and the many light colors written as the literal
 * 0xFFA80034. Changing red500 alone leaves those copies untouched.
 */
val red500 = Color(0xFFA80034)

val red550 = Color(0xFF84002A)

val red600 = Color(0xFF771828)

val red900 = Color(0xFF5B212B)

val red400Opacity12 = Color(0x1FE90044)

val red400Opacity40 = Color(0x66E90044)

val red500Opacity12 = Color(0x1FA80034)

val red500Opacity40 = Color(0x66A80034)

val pink200 = Color(0xFFFFD1E8)

val pink300 = Color(0xFFFFAED7)

val pink500 = Color(0xFFFF8BC6)

val pink900 = Color(0xFF66384F)

val yellow100 = Color(0xFFFFFBE8)

val yellow200 = Color(0xFFFFF3A3)

val yellow500 = Color(0xFFFFB500)

val yellow700 = Color(0xFFB39412)

val yellow900 = Color(0xFF66550A)

/**
 * Alpha colors
 */
val crimson200Opacity40 = Color(0x66FF6F86)

val crimson500Opacity40 = Color(0x66CC0F2E)

val colorWhite = Color(0xFFFFFFFF)

val colorBlack = Color(0xFF000000)

/**
 * Equal in value to grey500 but declared as its own literal, so the two can drift apart if either
 * is edited.
 */
val colorGrey = Color(0xFF464646)

/**
 * Light theme colors
 */
val primaryColor = Color(0xFFA80034)

val secondaryColor = Color(0xFF000000)

val onPrimaryColor = colorWhite

val surfaceColor = colorWhite

val onSurfaceColor = Color(0xFFA80034)

val onSecondary = Color(0xFF848484)

/**
 * Dark theme colors
 */
val primaryColorNight = Color(0xFFE90044)

val secondaryColorNight = Color(0xFFFFFFFF)

/**
 * The night value reuses the light one, so onPrimary is white in both modes.
 */
val onPrimaryColorNight = onPrimaryColor

/**
 * 0xFF2B2B2B is written separately here, in backgroundColorNight, splashBackgroundNight,
 * iapToolbarBackgroundNight, iapProductBackgroundNight and reorderableScreenBackgroundNight. Only
 * vals that alias backgroundColorNight follow it when it changes.
 */
val surfaceColorNight = Color(0xFF2B2B2B)

val onSurfaceColorNight = Color(0xFFE90044)

val onSecondaryNight = Color(0xFFDDDDDD)

/**
 * Background color for Dark mode
 */
val backgroundColorNight = Color(0xFF2B2B2B)

/**
 * SplashScreen colors
 */
val splashBackgroundColor = colorWhite

val splashBackgroundNight = Color(0xFF2B2B2B)

val splashDividerColor = grey150

val splashDividerColorNight = grey600

/**
 * IAPScreen Layout color
 */
val iapTopLayoutTitleColor = colorBlack

/**
 * Resolves to white through splashBackgroundColor → colorWhite. iapToolbarBackground,
 * iapProductItemBackgroundLight, iapProductItemBorderLight, positiveButtonLabelColorLight and
 * several keyword colors all inherit white through this val, so repointing it recolors all of
 * them.
 */
val iapTopLayoutTitleNightColor = splashBackgroundColor

val iapToolbarBackground = iapTopLayoutTitleNightColor

val iapToolbarBackgroundNight = Color(0xFF2B2B2B)

val iapProductBackgroundColor = Color(0xFFE5E5E5)

val iapProductBackgroundNight = Color(0xFF2B2B2B)

val iapProductPriceLight = grey500

val iapProductPriceNight = colorWhite

val iapProductCycleLight = Color(0xFF2E2E2E)

val iapProductCycleNight = Color(0xFFD9D9D9)

val iapSubscribeButtonLight = Color(0xFFA80034)

val iapSubscribeButtonNight = Color(0xFFE90044)

val iapDividerLight = Color(0xFFD7D7D7)

val iapDividerNight = Color(0xFF585858)

val iapRestorePurchase = Color(0xFF0089C3)

val iapProductTermOfUse = Color(0xFF9C9C9C)

val iapProductTermOfUseNight = Color(0xFFD9D9D9)

val iapProductPriceInfoLight = grey300

val iapProductPriceInfoNight = grey300

val iapProductSummary = Color(0xFF009AE0)

val iapProductRenewable = grey300

val iapProductItemBackgroundLight = iapToolbarBackground

val iapProductItemBackgroundNight = grey500

val iapProductItemBorderLight = iapProductItemBackgroundLight

val iapProductItemBorderNight = grey500

val iapProductItemDescriptionLight = grey500

val iapProductItemDescriptionNight = colorWhite

/**
 * Bookmark color
 */
val readerClubBookmarkColor = grey500

val readerClubBookmarkNight = grey200

/**
 * 0xDD = 221/255 ≈ 87% black, the same value as textPrimaryLight. The night variant keeps that
 * alpha over white.
 */
val sectionLabelColorLight = Color(0xDD000000)

val sectionLabelColorNight = Color(0xDDFFFFFF)

val dividerColorLight = Color(0xFFB4B4B4)

val dividerColorNight = Color(0xFF5C5C5C)

val connectedDevicesLabelColorLight = grey500

val connectedDevicesLabelColorNight = colorWhite

val reorderableScreenBackGroundLight = greyWhite

val reorderableScreenBackgroundNight = Color(0xFF2B2B2B)

val menuItemBackgroundColorLight = grey100

val menuItemBackgroundColorNight = grey500

val menuItemTextColorLight = grey500

val menuItemTextColorNight = colorWhite

val reorderableScreenDeleteIconColorLight = Color(0xFFA80034)
val reorderableScreenDeleteIconColorNight = Color(0xFFE90044)

val reorderableScreenToggleButtonBackgroundLight = Color(0xFFA80034)

val reorderableScreenToggleButtonBackgroundNight = Color(0xFFE90044)

val reorderableScreenTitleTextColorLight = grey500

val reorderableScreenTitleTextColorNight = colorWhite

val reorderableScreenDividerColorLight = grey100

val reorderableScreenDividerColorNight = grey600

val selectedMenuItemTextColorLight = grey300

val selectedMenuItemTextColorNight = grey150

/**
 * Reorderable item highlight color
 */
val reorderableHighlightedItemColorLight = Color(0xFFA80034)

val reorderableHighlightedItemColorNight = Color(0xFFE90044)

val reorderableScreenToggleButtonTitleTextColorLight = grey500

val reorderableScreenToggleButtonTitleTextColorNight = colorWhite

val zbOnBoardingTextColorLight = grey500

val zbOnBoardingTextColorNight = colorWhite

val zbOnBoardingLabelColorDefault = grey300

val zbOnBoardingSubscribeButtonColorLight = grey500

val zbOnBoardingSubscribeButtonColorNight = greyBlack

val zbOnBoardingButtonBorderColorLight = Color(0xFFA80034)

val zbOnBoardingButtonBorderColorNight = Color(0xFFE90044)

val zbOnBoardingButtonColorLight = colorWhite

val zbOnBoardingButtonColorNight = backgroundColorNight

val zbOnBoardingDividerColorDefault = grey150

val zbNotificationPermissionsDialogLight = colorWhite

val zbNotificationPermissionsDialogNight = backgroundColorNight

val settingsTitleColorLight = grey500

val settingsTitleColorNight = colorWhite

val settingsSwitchTitleColorLight = Color(0xFF464646)

val settingsSwitchTitleColorNight = colorWhite

val settingsAppearanceDividerColor = grey150

val settingsAppearanceDividerColorNight = Color(0xFF696969)

val settingsAppearanceSeekbarColorDefault = grey150

val settingsChineseLanguageEnabledColorLight = Color(0xFFA80034)

val settingsChineseLanguageEnabledColorNight = Color(0xFFE90044)

val settingsAppearanceProgressbarColorLight = Color(0xFFA80034)

val settingsAppearanceProgressbarColorNight = Color(0xFFE90044)

/**
 * Colors ending in Default have no Light or Night partner declared in this file.
 */
val settingsCustomSwitchCheckedTrackColorDefault = Color(0xFF35C759)

val settingsCustomSwitchUncheckedTrackColorDefault = Color(0xFFE8E9EB)

val settingUserTypeTagBackgroundDefault = grey150

val settingSubscriberTagBackgroundDefault = Color(0xFFFF8BC6)

val textPrimaryLight = Color(0xDD000000)

/**
 * Every byte is 0xE0, giving grey200's RGB at 224/255 ≈ 88% opacity.
 */
val textPrimaryNight = Color(0xE0E0E0E0)

val topBarSurfaceColorLight = surfaceColor

val topBarSurfaceColorNight = surfaceColorNight

val topBarOnSurfaceColorLight = onSurfaceColor

val topBarOnSurfaceColorNight = onSurfaceColorNight

val connectedDevicesBackgroundLight = greyWhite

val connectedDevicesBackgroundNight = backgroundColorNight

val giftArticleLoginButtonBackgroundLight = grey500

/**
 * Alpha 0x00 makes this fully transparent, so in night mode the button area shows whatever is
 * drawn behind it.
 */
val giftArticleLoginButtonBackgroundNight = Color(0x00000000)

val giftArticleLoginButtonTextColorLight = colorWhite

val giftArticleLoginButtonTextColorNight = colorWhite

val giftArticleButtonBackgroundColorLight = Color(0xFFA80034)

val giftArticleButtonBackgroundColorNight = Color(0xFFE90044)

val giftArticleDialogBottomLabelTextColorDefault = grey300

val giftArticleDialogCloseIconColorDefault = grey300

val giftArticleDialogDividerLight = grey150

val giftArticleDialogDividerNight = grey600

val giftArticleLoginDialogBackgroundNight = Color(0xFF1E1E1E)

val giftArticleInfoIconTintColorDefault = grey300

val permissionRationaleSurfaceColorLight = greyWhite

val permissionRationaleSurfaceColorNight = backgroundColorNight

val permissionRationaleLabelColorLight = grey500

val permissionRationaleLabelColorNight = colorWhite

val positiveButtonColorLight = primaryColor

val positiveButtonColorNight = primaryColorNight

val positiveButtonLabelColorLight = iapProductItemBorderLight

/**
 * Resolves to white through positiveButtonLabelColorLight → iapProductItemBorderLight →
 * iapProductItemBackgroundLight → iapToolbarBackground → colorWhite. negativeButtonLabelColorNight
 * copies this value, so both labels are white at night.
 */
val positiveButtonLabelColorNight = positiveButtonLabelColorLight

val negativeButtonLabelColorLight = grey300

val negativeButtonLabelColorNight = positiveButtonLabelColorNight

/**
 * Quota Exceeded Screen
 */
val quotaExceededTitleColorLight = grey500

val quotaExceededCheckboxColorLight = primaryColor

val quotaExceededCheckboxBorderColorLight = grey500

val quotaExceededTextColorLight = grey500

val quotaExceededDeviceColorLight = grey500

val quotaExceededLastActiveColorLight = grey300

val quotaExceededUnselectedDeviceBorderColorLight = grey150

val quotaExceededSelectedDeviceBorderColorLight = grey500

val quotaExceededBorderColorLight = grey500

val quotaExceededBorderTextColorLight = grey500

val quotaExceededFillColorLight = primaryColor

val quotaExceededFillTextColorLight = colorWhite

val quotaExceededCSTextColorLight = grey300

val quotaExceededContactTextColorLight = grey500

/**
 * Color.White is the Compose opaque white constant, equal in value to colorWhite.
 */
val quotaExceededSurfaceColorLight = Color.White

val quotaExceededBorderFillColorLight = Color.White

val quotaExceededCheckmarkColorLight = Color.White

val quotaExceededFillStartColorLight = primaryColor

// Dark mode colors
val quotaExceededTitleColorNight = grey200

val quotaExceededTextColorNight = grey200

val quotaExceededDeviceColorNight = grey200

val quotaExceededUnselectedDeviceBorderColorNight = grey700

val quotaExceededSelectedDeviceBorderColorNight = grey200

val quotaExceededLastActiveColorNight = grey300

/**
 * Same value as red350, also used by quotaExceededFillColorNight and
 * quotaExceededFillStartColorNight as separate literals.
 */
val quotaExceededCheckboxColorNight = Color(0xFFFF405F)

val quotaExceededCheckboxBorderColorNight = grey200

val quotaExceededBorderColorNight = grey500

val quotaExceededBorderTextColorNight = Color(0xFF1E1E1E)

val quotaExceededFillColorNight = Color(0xFFFF405F)

val quotaExceededFillTextColorNight = Color(0xFF1E1E1E)

val quotaExceededCSTextColorNight = grey300

val quotaExceededContactTextColorNight = grey200

/**
 * Same value as grey900 and giftArticleLoginDialogBackgroundNight, each written as its own
 * literal.
 */
val quotaExceededSurfaceColorNight = Color(0xFF1E1E1E)

val quotaExceededBorderFillColorNight = grey200

val quotaExceededCheckmarkColorNight = Color(0xFF1E1E1E)

val quotaExceededFillStartColorNight = Color(0xFFFF405F)

/**
 * Keyword following screen
 */
val keywordSearchTextFieldBackgroundColorLight = negativeButtonLabelColorNight

val keywordSearchTextFieldBackgroundColorNight = Color(0xFF2C2C2E)

val keywordSearchTextFieldUnfocusedBorderColorLight = Color(0xFFD9D9D9)

val keywordSearchTextFieldUnfocusedBorderColorNight = Color(0xFF1C1C1E)

/**
 * The light-mode focused border and label take backgroundColorNight, which is dark grey
 * 0xFF2B2B2B.
 */
val keywordSearchTextFieldFocusedBorderColorLight = backgroundColorNight

val keywordSearchTextFieldFocusedBorderColorNight = Color(0xFF8D8D93)

val keywordSearchTextFieldFocusedLabelColorLight = backgroundColorNight

val keywordSearchTextFieldFocusedLabelColorNight = keywordSearchTextFieldBackgroundColorLight

val keywordSearchTextFieldUnfocusedLabelColorLight = Color(0xFF8C8C8C)

val keywordSearchTextFieldUnfocusedLabelColorNight = Color(0xFF8E8E93)

/**
 * The keyword item colors below form an alias chain that swaps between modes. The followed
 * background is black in light mode and white at night. Default items take the opposite mode's
 * followed background, so a default item is black-bordered black text on white in light mode and
 * white-bordered white text on black at night.
 */
val keywordItemFollowedBackgroundColorLight = iapTopLayoutTitleColor

val keywordItemFollowedBackgroundColorNight = keywordSearchTextFieldFocusedLabelColorNight

val keywordItemFollowedTextColorLight = Color(0xFFF5F5F5)

val keywordItemFollowedTextColorNight = Color(0xFF2C2C2E)

val keywordItemDefaultBackgroundColorLight = keywordItemFollowedBackgroundColorNight

val keywordItemDefaultBackgroundColorNight = keywordItemFollowedBackgroundColorLight

val keywordItemBorderColorLight = keywordItemDefaultBackgroundColorNight

val keywordItemBorderColorNight = keywordItemDefaultBackgroundColorLight

val keywordItemDefaultTextColorLight = keywordItemBorderColorLight

val keywordItemDefaultTextColorNight = keywordItemBorderColorNight

val keywordListingBackgroundColorLight = Color(0xFFF5F5F5)

val keywordListingBackgroundColorNight = Color(0xFF2C2C2E)

val keywordFooterBorderColorLight = Color(0xFFE6E6E6)

val keywordFooterBorderColorNight = Color(0xFF4E4E4E)

val keywordDividerColorLight = Color(0xFFE6E6E6)

/**
 * 0x99 = 153/255 = 60% opacity. The same value is repeated for
 * keywordProgressBackgroundColorNight.
 */
val keywordDividerColorNight = Color(0x99545458)

val keywordProgressColorLight = backgroundColorNight

val keywordProgressColorNight = Color(0xFF8D8D93)

val keywordProgressBackgroundColorLight = Color(0xFFD9D9D9)

val keywordProgressBackgroundColorNight = Color(0x99545458)

val keywordButtonColorLight = colorBlack

val keywordButtonColorNight = Color(0xFFF2F2F2)

val keywordButtonLabelColorLight = Color(0xFFFEFEFE)

val keywordButtonLabelColorNight = colorBlack

/**
 * Author Card
 */
val authorCardBackgroundColorLight = grey100

val authorCardBackgroundColorNight = grey500

val authorContentTextColorLight = grey500

val authorContentTextColorNight = colorWhite

/**
 * DefaultTint
 */
val defaultTintLight = grey300
