/*
 * Renders the edit/save toggle as a 60 by 28 dp button whose two labels come from string
 * resources. It hands the button a callback built from the current editing flag, edit callback,
 * view model and done callback. That callback object is kept across recompositions inside a
 * replace group and rebuilt only when Compose reports that one of those four inputs changed.
 * editingState goes straight to the button and is not part of that check.
 */
package sg.com.selsadex.app.reorderablemenu;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.R;

/**
 * Edit/save toggle button of the reorderable menu.
 */
public final class EditSaveButtonContent implements Function2 {
    public final boolean editing;
    public final Function2 onEditChanged;
    public final ReorderListViewModel viewModel;
    public final Function1 onDone;
    public final MutableState editingState;

    public EditSaveButtonContent(boolean z, Function2 function2, ReorderListViewModel reorderListViewModel,
            Function1 function1, MutableState mutableState) {
        this.editing = z;
        this.onEditChanged = function2;
        this.viewModel = reorderListViewModel;
        this.onDone = function1;
        this.editingState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // Skips the body only when the low two bits of the flags equal 2 and the composer allows
        // skipping. For example, flags 6 give 6 & 3 = 2 and may skip, while flags 1 give 1 and
        // always compose.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1553656296, i, -1, "sg.com.selsadex.app.reorderablemenu.ReorderableMenu.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ReorderableMenu.kt:172)");
            }
            Modifier modifier = SizeKt.size_VpY3zN4(Modifier.Companion, Dp.constructor_impl(60), Dp.constructor_impl(28));
            String stringResource = StringResources_androidKt.stringResource(R.string.reorderable_menu_edit_button_text, composer, 0);
            String stringResource2 = StringResources_androidKt.stringResource(R.string.reorderable_menu_save_button_text, composer, 0);
            // The start and end calls around the remember block must stay paired, because the
            // rememberedValue read and update address the slot inside this group.
            composer.startReplaceGroup(-905304766);
            boolean editing = this.editing;
            boolean changed = composer.changed(editing);
            Function2 onEditChanged = this.onEditChanged;
            // Bitwise OR rather than || makes changed run for every input; each call records its
            // value in the slot table, and short-circuiting would leave later inputs unrecorded
            // and shift the slots read next time.
            boolean z = changed | composer.changed(onEditChanged);
            ReorderListViewModel viewModel = this.viewModel;
            boolean z1 = z | composer.changed(viewModel);
            Function1 onDone = this.onDone;
            boolean z2 = z1 | composer.changed(onDone);
            Object rememberedValue = composer.rememberedValue();
            // Recreate the toggle callback only when one of its inputs changed
            if (z2 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ReorderListCallbacks(editing, onEditChanged, viewModel, onDone);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 onToggle = (Function1) rememberedValue;
            composer.endReplaceGroup();
            // The button receives the toggle callback, the edit and save labels, the size modifier
            // and editingState; 0L and the two nulls fill later parameters, and the two trailing
            // ints are passed as given.
            RoundedToggleButtonKt.RoundedToggleButton_1YH7lEI(onToggle, stringResource, stringResource2, modifier, editingState, 0L, null, null, composer, 3072, 224);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
