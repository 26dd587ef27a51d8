/*
 * Captures every argument of one MenuLayoutItem call and replays them on invoke: a menu item's
 * title, colors, icon size, editing, enable and check flags, and three gesture callbacks. Colors
 * are held in their packed long form and passed straight through. The parameters need two change
 * masks. Only the first gets the force bit ORed in, while the second is just run through
 * updateChangedFlags.
 */
package sg.com.selsadex.app.reorderablemenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MenuLayoutItemComposable implements Function2<Composer, Integer, Unit> {
    public final long $backgroundColor;
    public final boolean $checked;
    public final float $closdeIconSize;
    public final long $deleteColor;
    public final boolean $enable;
    public final boolean $isEditing;
    public final Function0<Unit> $onClick;
    public final Function0<Unit> $onDrag;
    public final Function0<Unit> $onLongPress;
    public final long $textColor;
    public final String $title;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * Constructor order matches the callee's parameter order, not the field declaration order. It
     * runs title, text color, modifier, background, delete color and icon size, then the three
     * flags, then the click, long-press and drag callbacks.
     */
    public MenuLayoutItemComposable(String str, long j, Modifier modifier, long j2, long j3, float f, boolean z, boolean z2, boolean z3, Function0<Unit> function0, Function0<Unit> function02, Function0<Unit> function03, int i, int i2, int i3) {
        this.$title = str;
        this.$textColor = j;
        this.$modifier = modifier;
        this.$backgroundColor = j2;
        this.$deleteColor = j3;
        this.$closdeIconSize = f;
        this.$isEditing = z;
        this.$enable = z2;
        this.$checked = z3;
        this.$onClick = function0;
        this.$onLongPress = function02;
        this.$onDrag = function03;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$default = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The int passed to invoke plays no part; both change masks and the default mask come from
        // construction.
        ReorderableMenuKt.MenuLayoutItem_qmMCOl8(this.$title, this.$textColor, this.$modifier, this.$backgroundColor, this.$deleteColor, this.$closdeIconSize, this.$isEditing, this.$enable, this.$checked, this.$onClick, this.$onLongPress, this.$onDrag, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
    }
}
