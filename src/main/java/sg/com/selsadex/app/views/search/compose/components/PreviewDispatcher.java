/*
 * Runs one of thirty functions that take a Composer and a flags mask, chosen by the dispatcher
 * code fixed at construction, drawn from the search screen, shared widgets, settings widgets, the
 * quota-exceeded screen and the custom tab. invoke uses its first argument as the Composer and
 * ignores the second. Every branch passes the stored $changed1 with its lowest bit set, run
 * through RecomposeScopeImplKt.updateChangedFlags, so repeated calls on one instance hand the same
 * flags to the target. Codes 0 to 28 each select a single function; any other value, negatives
 * included, runs CustomTabPreview.
 */
package sg.com.selsadex.app.views.search.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.widgets.ChineseLanguageSettingKt;
import sg.com.selsadex.app.widgets.FontSizeAdjustmentKt;
import sg.com.selsadex.app.widgets.SegmentedControlKt;
import sg.com.selsadex.app.widgets.SimpleTopBarKt;
import sg.com.selsadex.app.widgets.SubscriptionSettingKt;
import sg.com.selsadex.app.widgets.setting.SettingGamificationCoinKt;
import sg.com.selsadex.app.widgets.setting.SettingHeaderItemKt;
import sg.com.selsadex.app.widgets.setting.SettingItemWithImageKt;
import sg.com.selsadex.app.widgets.setting.SettingItemWithTextKt;
import sg.com.selsadex.app.widgets.setting.SettingItemWithToggleKt;
import sg.com.selsadex.app.widgets.setting.SettingSectionDividerKt;
import sg.com.selsadex.app.widgets.setting.SettingTopLayoutKt;
import sg.com.selsadex.app.widgets.tab.CustomTabKt;
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.QuotaExceededScreenKt;

public final class PreviewDispatcher implements Function2 {
    /**
     * Final, so a given instance always runs the same target function.
     */
    public final int dispatcher;
    /**
     * Mask saved at construction; invoke never changes it and ORs in bit 0 on each call before
     * passing it on.
     */
    public final int $changed1;

    /**
     * Arguments arrive as flags first, then the dispatcher code, the reverse of the field order.
     */
    public PreviewDispatcher(int $changed1, int dispatcher) {
        this.dispatcher = dispatcher;
        this.$changed1 = $changed1;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Each branch casts the first argument to Composer, so any other object there throws
        // ClassCastException in whichever branch runs.
        switch (dispatcher) {
            // Codes 0 to 5 are the six SearchLandingContentKt targets; their order mixes the light
            // and dark variants, so each code must be matched to its own case rather than inferred
            // from a pattern.
            case 0 -> {
                SearchLandingContentKt.SearchLandingContentDarkPreview((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
            case 1 -> {
                SearchLandingContentKt.SearchLandingContentPreview((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }

            case 2 -> {
                SearchLandingContentKt.SearchLandingContentLoadingDarkPreview((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
            case 3 -> {
                SearchLandingContentKt.SearchLandingContentEmptyPreview((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
            case 4 -> {
                SearchLandingContentKt.SearchLandingContentEmptyDarkPreview((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
            case 5 -> {
                SearchLandingContentKt.SearchLandingContentLoadingPreview((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
            // Codes 6 and 7 are the two SearchTopBarKt targets, plain and active.
            case 6 -> {
                SearchTopBarKt.PreviewSearchTopBar((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
            case 7 -> {
                SearchTopBarKt.PreviewSearchTopBarActive((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
            // Codes 8 to 13 reach the app's widgets package, with 9 and 10 both in
            // FontSizeAdjustmentKt.
            case 8 -> {
                ChineseLanguageSettingKt.PreviewChineseLanguageSettings((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
            case 9 -> {
                FontSizeAdjustmentKt.PreviewFontSizeAdjustmentForArticlePage((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
            case 10 -> {
                FontSizeAdjustmentKt.PreviewFontSizeAdjustmentInSettingsPage((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
            case 11 -> {
                SegmentedControlKt.SegmentedControlPreview((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
            case 12 -> {
                SimpleTopBarKt.DefaultPreviewDarkMode((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
            case 13 -> {
                SubscriptionSettingKt.PreviewSubscriptionSetting((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
            // Codes 14 to 26 reach the setting widgets: 16 to 18 share SettingItemWithImageKt, 20
            // to 22 share SettingItemWithToggleKt, and 24 to 26 call SettingTopLayoutKt.
            case 14 -> {
                SettingGamificationCoinKt.PreviewSettingGamificationCoin((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
            case 15 -> {
                SettingHeaderItemKt.PreviewSettingHeaderItem((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
            case 16 -> {
                SettingItemWithImageKt.PreviewSettingItemWithImageWithoutMessage((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
            case 17 -> {
                SettingItemWithImageKt.PreviewSettingItemWithImageWithoutImage((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
            case 18 -> {
                SettingItemWithImageKt.PreviewSettingItemWithImageWithMessage((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
            case 19 -> {
                SettingItemWithTextKt.PreviewSettingItemWithText((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
            case 20 -> {
                SettingItemWithToggleKt.PreviewSettingItemWithToggleCheckedForVideoAutoplay((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
            case 21 -> {
                SettingItemWithToggleKt.PreviewSettingItemWithToggleUnchecked((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
            case 22 -> {
                SettingItemWithToggleKt.PreviewSettingItemWithToggleChecked((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
            case 23 -> {
                SettingSectionDividerKt.PreviewSettingLineDivider((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
            case 24 -> {
                SettingTopLayoutKt.Registered((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
            case 25 -> {
                SettingTopLayoutKt.Subscriber((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
            case 26 -> {
                SettingTopLayoutKt.Anonymous((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
            // Codes 27 and 28 call into QuotaExceededScreenKt in the login module, the only
            // targets outside the app package.
            case 27 -> {
                QuotaExceededScreenKt.SystemUiController((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
            case 28 -> {
                QuotaExceededScreenKt.QuotaExceededScreenPreview((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
            // This branch catches 29 and every code not listed above, so a new target needs an
            // explicit case placed before it.
            default -> {
                CustomTabKt.CustomTabPreview((Composer) o, RecomposeScopeImplKt.updateChangedFlags($changed1 | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
