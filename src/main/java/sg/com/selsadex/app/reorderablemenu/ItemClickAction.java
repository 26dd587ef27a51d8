/*
 * Wraps a click on one item as a no-argument callback that forwards the stored item to an optional
 * one-argument callback and returns Unit.
 */
package sg.com.selsadex.app.reorderablemenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes the item to the callback, if one is set.
 */
public final class ItemClickAction implements Function0 {
    /**
     * Chooses the branch in invoke; for index 0 and for any other value the stored item goes to
     * callback.
     */
    public final int actionIndex;
    public final Function1 callback;
    public final ItemData item;

    public ItemClickAction(Function1 function1, ItemData itemData, int i) {
        this.actionIndex = i;
        this.callback = function1;
        this.item = itemData;
    }

    @Override
    public final Object invoke() {
        switch (actionIndex) {
            case 0:
                {
                    Function1 function1 = this.callback;
                    // A null callback turns the click into a no-op that still returns Unit.
                    if (function1 != null) {
                        function1.invoke(item);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function1 function1 = this.callback;
                    if (function1 != null) {
                        function1.invoke(item);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
