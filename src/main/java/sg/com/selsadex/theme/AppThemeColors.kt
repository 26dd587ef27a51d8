/*
 * Gathers every colour the Compose screens read for one theme type into one object. Constructing
 * it fixes the type. The card, common and login groups, the zaobao set and the Material Colors are
 * built from that type at once. Each delegated property resolves its light/night pair through
 * ThemeColors.color. The trailing getters read straight through to the zaobao set, and two shared
 * instances are built at file level.
 */
package sg.com.selsadex.theme

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color
import sg.com.selsadex.theme.colors.ThemeColors
import sg.com.selsadex.theme.themecolors.CardThemeColors
import sg.com.selsadex.theme.themecolors.CommonThemeColors
import sg.com.selsadex.theme.themecolors.LoginThemeColors

/**
 * The app's colours of one theme: each is the light or the night value of its pair in ColorKt, picked by
 * type. The card, common and login groups and the Zaobao design colours follow the same type.
 */
class AppThemeColors(type: Type) : ThemeColors(type) {

    val card = CardThemeColors(type)
    val common = CommonThemeColors(type)
    val login = LoginThemeColors(type)
    /**
     * Only Type.DARK selects the dark set; any other type value falls to the light set.
     */
    val zaobao: ZaobaoColors = if (type == Type.DARK) ZaobaoDarkColors else ZaobaoLightColors

    /** The Material (2) colours that MaterialTheme takes. */
    val material: Colors = if (type == Type.DARK) {
        // The dark branch passes background explicitly. The light branch leaves background to
        // lightColors' own default, so light MaterialTheme's background does not come from this
        // class's background property.
        darkColors(primary = primaryColorNight, onPrimary = onPrimaryColorNight, secondary = secondaryColorNight,
            onSecondary = onSecondaryNight, surface = surfaceColorNight, onSurface = onSurfaceColorNight,
            background = backgroundColorNight)
    } else {
        // Light mode's onSecondary comes from onSecondary, and dark mode's from onSecondaryNight,
        // the name without the Color suffix used by the other arguments.
        lightColors(primary = primaryColor, onPrimary = onPrimaryColor, secondary = secondaryColor,
            onSecondary = onSecondary, surface = surfaceColor, onSurface = onSurfaceColor)
    }

    /**
     * Each delegate expression runs once while the instance is constructed, taking the light value
     * first and the night value second.
     */
    val connectedDevicesLabelColor: Color by color(connectedDevicesLabelColorLight, connectedDevicesLabelColorNight)
    val dividerColor: Color by color(dividerColorLight, dividerColorNight)
    /**
     * Same pair as primaryAccentColor, genericErrorPageTryAgainButton, notificationConfirmButton,
     * settingLoginRegisterButtonColor and giftArticleDialogIconColor. These are separate
     * properties, so keeping them matching means editing every one.
     */
    val primary: Color by color(primaryColor, primaryColorNight)
    /**
     * Same white-in-light pair as primaryBackgroundColor, genericErrorPageBackground and
     * zbLoginBackground.
     */
    val background: Color by color(colorWhite, backgroundColorNight)
    /**
     * Despite the name, the dark theme gets colorWhite here. The same swap is used by
     * navigationButtonTint and giftArticleDialogTitleTextColor.
     */
    val black: Color by color(colorBlack, colorWhite)
    /**
     * Read from this class's own pair, not from zaobao. getTextPrimaryColor below returns
     * zaobao.textPrimary instead, so the two can differ.
     */
    val textPrimary: Color by color(textPrimaryLight, textPrimaryNight)
    val topBarSurfaceColor: Color by color(topBarSurfaceColorLight, topBarSurfaceColorNight)
    val topBarOnSurfaceColor: Color by color(topBarOnSurfaceColorLight, topBarOnSurfaceColorNight)
    val splashScreenBackground: Color by color(splashBackgroundColor, splashBackgroundNight)
    val primaryAccentColor: Color by color(primaryColor, primaryColorNight)
    val primaryBackgroundColor: Color by color(colorWhite, backgroundColorNight)
    /**
     * grey300 on both sides, so this colour does not change with the theme.
     */
    val textBody1TertiaryColor: Color by color(grey300, grey300)
    val navigationButtonTint: Color by color(colorBlack, colorWhite)
    val sectionLabelColor: Color by color(sectionLabelColorLight, sectionLabelColorNight)
    val articleDetailsAuthorAndSourceColor: Color by color(grey400, grey250)
    val articleDetailsCustomByLineColor: Color by color(grey500, grey200)
    val emptyPageHeader: Color by color(grey500, colorWhite)
    val emptyPagePrimaryElement: Color by color(grey300, grey400)
    val genericErrorPageBackground: Color by color(colorWhite, backgroundColorNight)
    /**
     * The AlwaysDark variants put the night value on both sides, so screens using them look dark
     * whatever the type. Their plain twins above and below follow the theme. Example:
     * genericErrorPageTitleAlwaysDark is colorWhite even in a light palette.
     */
    val genericErrorPageBackgroundAlwaysDark: Color by color(backgroundColorNight, backgroundColorNight)
    val genericErrorPageTitle: Color by color(grey900, colorWhite)
    val genericErrorPageTitleAlwaysDark: Color by color(colorWhite, colorWhite)
    val genericErrorPageSubTitle: Color by color(grey400, grey250)
    val genericErrorPageSubTitleAlwaysDark: Color by color(grey250, grey250)
    val genericErrorPageTryAgainButton: Color by color(primaryColor, primaryColorNight)
    val genericErrorPageTryAgainButtonAlwaysDark: Color by color(primaryColorNight, primaryColorNight)
    val iapToolbarColor: Color by color(iapToolbarBackground, iapToolbarBackgroundNight)
    val iapTopLayoutTitle: Color by color(iapTopLayoutTitleColor, iapTopLayoutTitleNightColor)
    /**
     * Banner and product backgrounds share one pair, so they match in both themes.
     */
    val iapBannerBackground: Color by color(iapProductBackgroundColor, iapProductBackgroundNight)
    val iapProductBackground: Color by color(iapProductBackgroundColor, iapProductBackgroundNight)
    val iapProductPrice: Color by color(iapProductPriceLight, iapProductPriceNight)
    val iapProductCycle: Color by color(iapProductCycleLight, iapProductCycleNight)
    val iapSubscribeButton: Color by color(iapSubscribeButtonLight, iapSubscribeButtonNight)
    val iapItemDivider: Color by color(iapDividerLight, iapDividerNight)
    val iapProductTermOfUseColor: Color by color(iapProductTermOfUse, iapProductTermOfUseNight)
    val iapProductPriceInfo: Color by color(iapProductPriceInfoLight, iapProductPriceInfoNight)
    val iapProductItemBackground: Color by color(iapProductItemBackgroundLight, iapProductItemBackgroundNight)
    val iapProductItemBorder: Color by color(iapProductItemBorderLight, iapProductItemBorderNight)
    val iapProductItemDescription: Color by color(iapProductItemDescriptionLight, iapProductItemDescriptionNight)
    val reorderableScreenBackground: Color by color(reorderableScreenBackGroundLight, reorderableScreenBackgroundNight)
    val menuItemBackgroundColor: Color by color(menuItemBackgroundColorLight, menuItemBackgroundColorNight)
    val menuItemTextColor: Color by color(menuItemTextColorLight, menuItemTextColorNight)
    val reorderableScreenDeleteIconColor: Color by color(reorderableScreenDeleteIconColorLight, reorderableScreenDeleteIconColorNight)
    val reorderableScreenToggleButtonBackground: Color by color(reorderableScreenToggleButtonBackgroundLight, reorderableScreenToggleButtonBackgroundNight)
    val reorderableScreenTitleTextColor: Color by color(reorderableScreenTitleTextColorLight, reorderableScreenTitleTextColorNight)
    val reorderableScreenDividerColor: Color by color(reorderableScreenDividerColorLight, reorderableScreenDividerColorNight)
    val selectedMenuItemTextColor: Color by color(selectedMenuItemTextColorLight, selectedMenuItemTextColorNight)
    val reorderableHighlightedItemColor: Color by color(reorderableHighlightedItemColorLight, reorderableHighlightedItemColorNight)
    val reorderableScreenToggleButtonTitleTextColor: Color by color(reorderableScreenToggleButtonTitleTextColorLight, reorderableScreenToggleButtonTitleTextColorNight)
    val zbLoginBackground: Color by color(colorWhite, backgroundColorNight)
    val zbOnBoardingTextColor: Color by color(zbOnBoardingTextColorLight, zbOnBoardingTextColorNight)
    /**
     * Pairs whose two sides are the same Default value do not change with the theme. This applies
     * here and to the onboarding divider, settings seekbar, both switch tracks, both tag
     * backgrounds and the gift-article close icon, bottom label and tints below.
     */
    val zbOnBoardingLabelColor: Color by color(zbOnBoardingLabelColorDefault, zbOnBoardingLabelColorDefault)
    val zbOnBoardingSubscribeButtonColor: Color by color(zbOnBoardingSubscribeButtonColorLight, zbOnBoardingSubscribeButtonColorNight)
    val zbOnBoardingButtonBorderColor: Color by color(zbOnBoardingButtonBorderColorLight, zbOnBoardingButtonBorderColorNight)
    val zbOnBoardingButtonColor: Color by color(zbOnBoardingButtonColorLight, zbOnBoardingButtonColorNight)
    val zbOnBoardingDividerColor: Color by color(zbOnBoardingDividerColorDefault, zbOnBoardingDividerColorDefault)
    val zbNotificationPermissionsDialog: Color by color(zbNotificationPermissionsDialogLight, zbNotificationPermissionsDialogNight)
    val notificationConfirmButton: Color by color(primaryColor, primaryColorNight)
    val settingsText: Color by color(settingsTitleColorLight, settingsTitleColorNight)
    val settingsSwitchTitleColor: Color by color(settingsSwitchTitleColorLight, settingsSwitchTitleColorNight)
    val settingsAppearanceSeekbarColor: Color by color(settingsAppearanceSeekbarColorDefault, settingsAppearanceSeekbarColorDefault)
    val settingsAppearanceProgressbarColor: Color by color(settingsAppearanceProgressbarColorLight, settingsAppearanceProgressbarColorNight)
    val settingsCustomSwitchCheckedTrackColor: Color by color(settingsCustomSwitchCheckedTrackColorDefault, settingsCustomSwitchCheckedTrackColorDefault)
    val settingsCustomSwitchUncheckedTrackColor: Color by color(settingsCustomSwitchUncheckedTrackColorDefault, settingsCustomSwitchUncheckedTrackColorDefault)
    val settingUserTypeTagBackground: Color by color(settingUserTypeTagBackgroundDefault, settingUserTypeTagBackgroundDefault)
    val settingSubscriberTagBackground: Color by color(settingSubscriberTagBackgroundDefault, settingSubscriberTagBackgroundDefault)
    val settingReaderClubAndBookmarkLabel: Color by color(readerClubBookmarkColor, readerClubBookmarkNight)
    /**
     * Literal greys rather than a named pair: grey100 in light, grey600 in dark.
     */
    val settingReaderClubBookmarkBackground: Color by color(grey100, grey600)
    val settingLoginRegisterButtonColor: Color by color(primaryColor, primaryColorNight)
    /**
     * colorWhite on both sides, so this label stays white in either theme.
     */
    val settingLoginBtnTextColor: Color by color(colorWhite, colorWhite)
    /**
     * These three reuse the settingsTitleColor pair that settingsText uses.
     */
    val settingLoggedInUserName: Color by color(settingsTitleColorLight, settingsTitleColorNight)
    val settingRegisteredUserSubscriber: Color by color(settingsTitleColorLight, settingsTitleColorNight)
    val registeredUserText: Color by color(settingsTitleColorLight, settingsTitleColorNight)
    val giftArticleButtonColor: Color by color(giftArticleButtonBackgroundColorLight, giftArticleButtonBackgroundColorNight)
    val giftArticleLoginButtonColor: Color by color(giftArticleLoginButtonBackgroundLight, giftArticleLoginButtonBackgroundNight)
    val giftArticleLoginButtonTextColor: Color by color(giftArticleLoginButtonTextColorLight, giftArticleLoginButtonTextColorNight)
    /**
     * The login dialog and the plain dialog share this pair: white in light, the gift-article
     * night background in dark.
     */
    val giftArticleLoginDialogBackgroundColor: Color by color(colorWhite, giftArticleLoginDialogBackgroundNight)
    val giftArticleDialogBackgroundColor: Color by color(colorWhite, giftArticleLoginDialogBackgroundNight)
    val giftArticleDialogTitleTextColor: Color by color(colorBlack, colorWhite)
    val giftArticleDialogDescriptionTextColor: Color by color(grey500, colorWhite)
    val giftArticleDialogIconColor: Color by color(primaryColor, primaryColorNight)
    val giftArticleDialogDividerColor: Color by color(giftArticleDialogDividerLight, giftArticleDialogDividerNight)
    val giftArticleDialogCloseIconColor: Color by color(giftArticleDialogCloseIconColorDefault, giftArticleDialogCloseIconColorDefault)
    val giftArticleDialogBottomLabelTextColor: Color by color(giftArticleDialogBottomLabelTextColorDefault, giftArticleDialogBottomLabelTextColorDefault)
    /**
     * Both tints resolve to giftArticleInfoIconTintColorDefault in every theme.
     */
    val giftArticleDialogBottomIconTint: Color by color(giftArticleInfoIconTintColorDefault, giftArticleInfoIconTintColorDefault)
    val giftArticleInfoIconTintColor: Color by color(giftArticleInfoIconTintColorDefault, giftArticleInfoIconTintColorDefault)
    val permissionSurfaceColor: Color by color(permissionRationaleSurfaceColorLight, permissionRationaleSurfaceColorNight)
    val permissionLabelColor: Color by color(permissionRationaleLabelColorLight, permissionRationaleLabelColorNight)
    val positiveButtonColor: Color by color(positiveButtonColorLight, positiveButtonColorNight)
    val positiveButtonLabelColor: Color by color(positiveButtonLabelColorLight, positiveButtonLabelColorNight)
    val negativeButtonLabelColor: Color by color(negativeButtonLabelColorLight, negativeButtonLabelColorNight)
    val keywordSearchTextFieldFocusedBorderColor: Color by color(keywordSearchTextFieldFocusedBorderColorLight, keywordSearchTextFieldFocusedBorderColorNight)
    val keywordSearchTextFieldUnfocusedBorderColor: Color by color(keywordSearchTextFieldUnfocusedBorderColorLight, keywordSearchTextFieldUnfocusedBorderColorNight)
    val keywordItemFollowedBackgroundColor: Color by color(keywordItemFollowedBackgroundColorLight, keywordItemFollowedBackgroundColorNight)
    val keywordItemFollowedTextColor: Color by color(keywordItemFollowedTextColorLight, keywordItemFollowedTextColorNight)
    val keywordItemDefaultBackgroundColor: Color by color(keywordItemDefaultBackgroundColorLight, keywordItemDefaultBackgroundColorNight)
    val keywordItemBorderColor: Color by color(keywordItemBorderColorLight, keywordItemBorderColorNight)
    val keywordListingBackgroundColor: Color by color(keywordListingBackgroundColorLight, keywordListingBackgroundColorNight)

    /**
     * Custom getters read zaobao on every access rather than holding their own value.
     */
    val textSecondary: Color get() = zaobao.textSecondary
    val backgroundPrimary: Color get() = zaobao.backgroundPrimary
    val dividerPrimary: Color get() = zaobao.dividerPrimary

    /**
     * Each get…Color function returns the same value as the zaobao-backed property of the same
     * meaning. The exception is getTextPrimaryColor, whose property counterpart textPrimary uses a
     * different source.
     */
    fun getTextPrimaryColor(): Color = zaobao.textPrimary
    fun getTextSecondaryColor(): Color = zaobao.textSecondary
    fun getBackgroundPrimaryColor(): Color = zaobao.backgroundPrimary
    fun getDividerPrimaryColor(): Color = zaobao.dividerPrimary
}

/**
 * The top-level values are created when this file's class is first loaded; each builds its groups,
 * Material colours and all delegates eagerly.
 */
val lightColorPalette = AppThemeColors(ThemeColors.Type.LIGHT)
/**
 * The only palette whose material and zaobao take their dark side.
 */
val darkColorPalette = AppThemeColors(ThemeColors.Type.DARK)
