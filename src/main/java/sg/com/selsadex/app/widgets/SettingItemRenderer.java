/*
 * Captures the arguments of one clickable setting-row call so that it can be replayed against a
 * composer later. Unlike SettingItemComposable, the caller passes kind directly. Kind 0 replays
 * SubscriptionSetting, 1 replays SettingItemWithImage, and any other value replays
 * SettingItemWithText. All three targets get the same item, click callback, modifier and defaults
 * in the same order, along with the stored changed flags after their lowest bit is set and they
 * pass through updateChangedFlags.
 */
package sg.com.selsadex.app.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.appbt.model.SettingItem;
import sg.com.selsadex.app.widgets.setting.SettingItemWithImageKt;
import sg.com.selsadex.app.widgets.setting.SettingItemWithTextKt;

public final class SettingItemRenderer implements Function2 {
    /**
     * The value is not checked, so an out-of-range kind such as 5 renders the text row.
     */
    public final int kind;
    public final SettingItem item;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * Kind is the last parameter here, after changed and defaults, so callers must put it in that
     * position.
     */
    public SettingItemRenderer(SettingItem item, Function0 onClick, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.item = item;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags come from the stored changed value, not from the second argument of
                // invoke.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SubscriptionSettingKt.SubscriptionSetting(this.item, this.onClick, this.modifier, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SettingItemWithImageKt.SettingItemWithImage(this.item, this.onClick, this.modifier, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SettingItemWithTextKt.SettingItemWithText(this.item, this.onClick, this.modifier, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
