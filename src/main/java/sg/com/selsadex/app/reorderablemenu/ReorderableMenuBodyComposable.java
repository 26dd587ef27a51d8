/*
 * Replays subcomposeMenu with thirteen captured arguments: a ReorderListViewModel, a modifier, two
 * item lists, the selected index, a MutableState, and several callbacks and content lambdas. The
 * fields use raw List and Function types, so nothing here enforces their element or parameter
 * types. The first change mask gets the force bit, the second is updated without it, and the
 * default mask passes through unchanged.
 */
package sg.com.selsadex.app.reorderablemenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReorderableMenuBodyComposable implements Function2<Composer, Integer, Unit> {
    public final ReorderListViewModel $viewModel;
    public final Modifier $modifier;
    public final List $items;
    public final List $otherItems;
    /**
     * Fixed at construction; every replay passes this same index.
     */
    public final int $selectedIndex;
    public final Function1 $onItemSelected;
    /**
     * The same MutableState object is handed to every replay, so a value written during one
     * composition is what the next one reads.
     */
    public final MutableState $state;
    public final Function2 $bottomNavItem;
    public final Function1 $onHomeIconSelected;
    public final Function1 $onEditingChange;
    public final Function0 $onGoTransparentBg;
    public final Function2 $contents;
    public final Function1 $onChange;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    public ReorderableMenuBodyComposable(ReorderListViewModel reorderListViewModel, Modifier modifier, List list, List list2, int i, Function1 function1, MutableState mutableState, Function2 function2, Function1 function12, Function1 function13, Function0 function0, Function2 function22, Function1 function14, int i2, int i3, int i4) {
        this.$viewModel = reorderListViewModel;
        this.$modifier = modifier;
        this.$items = list;
        this.$otherItems = list2;
        this.$selectedIndex = i;
        this.$onItemSelected = function1;
        this.$state = mutableState;
        this.$bottomNavItem = function2;
        this.$onHomeIconSelected = function12;
        this.$onEditingChange = function13;
        this.$onGoTransparentBg = function0;
        this.$contents = function22;
        this.$onChange = function14;
        this.$$changed = i2;
        this.$$changed1 = i3;
        this.$$default = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The force bit is set only on the first mask because Compose keeps it in bit 0 of the
        // first change int.
        ReorderableMenuKt.subcomposeMenu(this.$viewModel, this.$modifier, this.$items, this.$otherItems, this.$selectedIndex, this.$onItemSelected, this.$state, this.$bottomNavItem, this.$onHomeIconSelected, this.$onEditingChange, this.$onGoTransparentBg, this.$contents, this.$onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
    }
}
