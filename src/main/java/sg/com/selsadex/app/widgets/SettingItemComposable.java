/*
 * Holds the arguments of one setting-row composable call so that the call can be replayed later
 * against a given composer. The constructor used sets type. The one taking the modifier before the
 * listener sets 1 and replays SettingItemWithToggle. The one taking the listener first sets 0 and
 * replays ChineseLanguageSettings. Both branches pass the same captured item, listener, modifier
 * and defaults, and only the argument order changes to match each target.
 */
package sg.com.selsadex.app.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.appbt.model.SettingItem;
import sg.com.selsadex.app.widgets.setting.SettingItemWithToggleKt;

public final class SettingItemComposable implements Function2 {
    /**
     * Set only by the constructors, to 0 or 1, and read by invoke to pick the composable.
     */
    public final int type;
    public final SettingItem builder;
    public final Modifier modifier;
    public final Function1 valueChangedListener;
    /**
     * The changed flags from the first call; invoke sets their lowest bit and passes the result
     * through updateChangedFlags before handing it on.
     */
    public final int changed;
    public final int defaults;

    /**
     * The Modifier and Function1 parameters swap places between the two constructors, so the
     * argument order a caller uses decides which composable is replayed.
     */
    public SettingItemComposable(SettingItem builder, Modifier modifier, Function1 valueChangedListener, int changed, int defaults) {
        this.type = 1;
        this.builder = builder;
        this.modifier = modifier;
        this.valueChangedListener = valueChangedListener;
        this.changed = changed;
        this.defaults = defaults;
    }

    public SettingItemComposable(SettingItem builder, Function1 valueChangedListener, Modifier modifier, int changed, int defaults) {
        this.type = 0;
        this.builder = builder;
        this.valueChangedListener = valueChangedListener;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any type other than 0 goes to the toggle row, although the constructors only ever store
        // 0 or 1.
        switch (this.type) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChineseLanguageSettingKt.ChineseLanguageSettings(this.builder, this.valueChangedListener, this.modifier, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SettingItemWithToggleKt.SettingItemWithToggle(this.builder, this.modifier, this.valueChangedListener, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
