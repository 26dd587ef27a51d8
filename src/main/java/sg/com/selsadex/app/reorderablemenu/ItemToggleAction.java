/*
 * Reacts to a toggle on one item by reading the shared selected state at call time rather than at
 * construction, so the current value decides the branch. When it is true, the item goes into the
 * view model and then to onAdd. When it is false, only onRemove is told, and the view model is not
 * called here.
 */
package sg.com.selsadex.app.reorderablemenu;

import androidx.compose.runtime.MutableState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Adds the item and notifies onAdd when selected, otherwise notifies onRemove.
 */
public final class ItemToggleAction implements Function0 {
    public final MutableState selectedState;
    public final ReorderListViewModel viewModel;
    public final ItemData item;
    public final Function1 onAdd;
    public final Function1 onRemove;

    public ItemToggleAction(MutableState mutableState, ReorderListViewModel reorderListViewModel, ItemData itemData,
            Function1 function1, Function1 function12) {
        this.selectedState = mutableState;
        this.viewModel = reorderListViewModel;
        this.item = itemData;
        this.onAdd = function1;
        this.onRemove = function12;
    }

    @Override
    public final Object invoke() {
        // Unboxing throws NullPointerException if the state holds null and ClassCastException if
        // it holds a non-Boolean.
        boolean selected = (Boolean) this.selectedState.getValue();
        ItemData item = this.item;
        if (selected) {
            // The view model is updated before onAdd runs, so the callback sees the item already
            // added.
            this.viewModel.addItem(item);
            Function1 function1 = this.onAdd;
            if (function1 != null) {
                function1.invoke(item);
            }
        } else {
            if (selected) {
                throw new NoWhenBranchMatchedException();
            }
            Function1 function12 = this.onRemove;
            if (function12 != null) {
                function12.invoke(item);
            }
        }
        return Unit.INSTANCE;
    }
}
