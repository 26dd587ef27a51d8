/*
 * Carries the arguments of one of three composable calls so Compose can call it again on
 * recomposition. Each constructor stores its arguments in the same generic fields; the first fixes
 * variant at 2, the second takes the variant from its last argument. invoke casts those fields
 * back to the types the chosen call expects, forwards the stored flags with the low bit set, and
 * returns Unit.
 */
package sg.com.selsadex.app.widgets.setting;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.appbt.model.SettingItem;
import sg.com.selsadex.app.views.bnavigation.account.GamificationUiState;
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnReaderClubListener;
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener;
import sg.com.selsadex.app.views.compose.ZbMobileBannerKt;

/**
 * Recompose callback: 0 = SettingTopLayout, 1 = DrawRegisterUI, otherwise ZbMobileBanner.
 */
public final class SettingWidgetLambda implements Function2 {
    /**
     * Selects the call in invoke; the banner constructor always sets 2, so a value of 0 or 1 only
     * comes from the settings constructor.
     */
    public final int variant;
    /**
     * Holds a SettingItem or a banner List depending on the constructor; the casts in invoke rely
     * on variant matching how the fields were filled.
     */
    public final Object data;
    public final Object primaryCallback;
    public final Modifier modifier;
    public final Object secondaryCallback;
    public final int index;
    public final Object extra;
    public final int changed;
    public final int defaultFlags;

    public SettingWidgetLambda(final List list, final Function2 function2, final Modifier modifier, final PagerState pagerState, final int n, final Function2 function3, final int n2, final int n3) {
        this.variant = 2;
        this.data = list;
        this.primaryCallback = function2;
        this.modifier = modifier;
        // A PagerState is stored in the slot that the settings variants read as the reader club
        // listener.
        this.secondaryCallback = pagerState;
        this.index = n;
        this.extra = function3;
        this.changed = n2;
        this.defaultFlags = n3;
    }

    public SettingWidgetLambda(final SettingItem settingItem, final OnSettingsClickListener onSettingsClickListener, final int n, final Modifier modifier, final OnReaderClubListener onReaderClubListener, final GamificationUiState gamificationUiState, final int n2, final int n3, final int n4) {
        this.variant = n4;
        this.data = settingItem;
        this.primaryCallback = onSettingsClickListener;
        this.index = n;
        this.modifier = modifier;
        this.secondaryCallback = onReaderClubListener;
        this.extra = gamificationUiState;
        this.changed = n2;
        this.defaultFlags = n3;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The second argument is unboxed but unused; the flags come from the changed field
        // captured at construction.
        switch (this.variant) {
            case 0: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                // Setting bit 0 of changed marks the call as forced, so the composable body runs
                // instead of skipping; for example changed 4 becomes 5.
                SettingTopLayoutKt.SettingTopLayout((SettingItem)this.data, (OnSettingsClickListener)this.primaryCallback, this.index, this.modifier, (OnReaderClubListener)this.secondaryCallback, (GamificationUiState)this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer2 = (Composer)o;
                ((Integer)o2).intValue();
                SettingTopLayoutKt.DrawRegisterUI((SettingItem)this.data, (OnSettingsClickListener)this.primaryCallback, this.index, this.modifier, (OnReaderClubListener)this.secondaryCallback, (GamificationUiState)this.extra, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer3 = (Composer)o;
                ((Integer)o2).intValue();
                ZbMobileBannerKt.ZbMobileBanner((List)this.data, (Function2)this.primaryCallback, this.modifier, (PagerState)this.secondaryCallback, this.index, (Function2)this.extra, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
