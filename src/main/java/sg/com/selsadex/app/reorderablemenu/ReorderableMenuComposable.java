/*
 * Replays dragDropGrid with thirteen captured arguments. These are a ReorderListViewModel, editing
 * and main-activity flags, colors, a bottom navigation modifier, a rate, a tonal elevation, three
 * callbacks and a composable block. Each invoke sets the force bit in the first change mask and
 * runs the second through updateChangedFlags without it. The default mask is passed as is.
 */
package sg.com.selsadex.app.reorderablemenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReorderableMenuComposable implements Function2<Composer, Integer, Unit> {
    /**
     * Compose colors are stored in their packed long form and handed over without conversion.
     */
    public final long $backgroundColor;
    /**
     * Passed to dragDropGrid as is; this class never invokes it.
     */
    public final Function2<? super Composer, ? super Integer, Unit> $block;
    public final Modifier $bottomNovModifier;
    public final long $contentColor;
    public final long $defaultTextColor;
    public final boolean $isEditing;
    public final boolean $isMainActivity;
    public final ReorderListViewModel $list;
    public final Function1<? super Boolean, Unit> $onEditingChange;
    public final Function1<? super Integer, Unit> $onItemSelected;
    public final Function0<Unit> $onSelectHomeIcon;
    public final int $rate;
    public final float $tonalElevation;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * Arguments are stored in the order dragDropGrid receives them, with $list, a
     * ReorderListViewModel, first and the three masks last.
     */
    public ReorderableMenuComposable(ReorderListViewModel reorderListViewModel, boolean z, Function1<? super Integer, Unit> function1, long j, boolean z2, Modifier modifier, int i, float f, Function1<? super Boolean, Unit> function12, Function0<Unit> function0, Function2<? super Composer, ? super Integer, Unit> function2, long j2, long j3, int i2, int i3, int i4) {
        this.$list = reorderListViewModel;
        this.$isEditing = z;
        this.$onItemSelected = function1;
        this.$backgroundColor = j;
        this.$isMainActivity = z2;
        this.$bottomNovModifier = modifier;
        this.$rate = i;
        this.$tonalElevation = f;
        this.$onEditingChange = function12;
        this.$onSelectHomeIcon = function0;
        this.$block = function2;
        this.$defaultTextColor = j2;
        this.$contentColor = j3;
        this.$$changed = i2;
        this.$$changed1 = i3;
        this.$$default = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The int argument is not consulted; both change masks come from construction.
     */
    public final void invoke(Composer composer, int i) {
        ReorderableMenuKt.dragDropGrid(this.$list, this.$isEditing, this.$onItemSelected, this.$backgroundColor, this.$isMainActivity, this.$bottomNovModifier, this.$rate, this.$tonalElevation, this.$onEditingChange, this.$onSelectHomeIcon, this.$block, this.$defaultTextColor, this.$contentColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
    }
}
