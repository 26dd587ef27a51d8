/*
 * Replays one of two composable calls with arguments captured at construction, choosing by kind,
 * which each constructor fixes. The List constructor sets kind 0 and replays PlaybackSpeedMenu;
 * the String constructor sets kind 1 and replays BulletPointList. The fields are typed Object so
 * both argument sets fit, and invoke casts them back to the types the matching constructor stored.
 * In both cases the incoming Int is discarded. The stored changed flags, with their lowest bit
 * set, pass through updateChangedFlags alongside the stored default flags.
 */
package sg.com.selsadex.app.views.brightcove;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.widgets.setting.BulletPointListKt;

public final class SettingsComposable implements Function2 {

    public final int kind;
    /**
     * Holds the speed list for kind 0 and the text for kind 1.
     */
    public final Object items;
    /**
     * Holds a Function1 speed callback for kind 0 and a TextStyle for kind 1.
     */
    public final Object style;
    public final Modifier $modifier;
    /**
     * Holds a Function0 for kind 0 and a String for kind 1.
     */
    public final Object label;
    public final float $headerSize;
    public final int $$changed;
    public final int $$default;

    public SettingsComposable(String items, TextStyle style, Modifier modifier, String label, float headerSize,
            int changed, int defaults) {
        this.kind = 1;
        this.items = items;
        this.style = style;
        this.$modifier = modifier;
        this.label = label;
        this.$headerSize = headerSize;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    public SettingsComposable(List items, float headerSize, Function1 style, Function0 label, Modifier modifier,
            int changed, int defaults) {
        this.kind = 0;
        this.items = items;
        this.$headerSize = headerSize;
        this.style = style;
        this.label = label;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    // invoke: (Composer?, Int) -> Unit
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object speed;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                // These unchecked casts hold only because kind 0 is set solely by the List
                // constructor.
                PlaybackSpeedMenuKt.PlaybackSpeedMenu((List<Float>) this.items, $headerSize, (Function1<Float, Unit>) this.style, (Function0<Unit>) this.label, $modifier, composer, updatedFlags, $$default);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                speed = items;
                BulletPointListKt.BulletPointList_FJfuzF0((String)speed, (TextStyle) style, $modifier, (String) label, $headerSize, composer, updatedFlags, $$default);
                return Unit.INSTANCE;
            }
        }
    }
}
