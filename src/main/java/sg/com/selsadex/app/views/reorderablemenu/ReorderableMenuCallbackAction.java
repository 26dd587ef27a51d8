/*
 * Wraps a ReorderableMenuScreenCallbacks and an action code as a no-argument Kotlin function, so
 * one class can stand in for either screen callback; invoke calls the chosen callback and returns
 * Unit.
 */
package sg.com.selsadex.app.views.reorderablemenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReorderableMenuCallbackAction implements Function0 {
    // 0 reports updated items, anything else a toolbar back press
    public final int action;
    public final ReorderableMenuScreenCallbacks callbacks;

    public ReorderableMenuCallbackAction(ReorderableMenuScreenCallbacks reorderableMenuScreenCallbacks, int i) {
        this.action = i;
        this.callbacks = reorderableMenuScreenCallbacks;
    }

    @Override
    public final Object invoke() {
        // Any code other than 0, negatives included, takes the back-press branch.
        switch (this.action) {
            case 0:
                this.callbacks.onItemsUpdated();
                return Unit.INSTANCE;
            default:
                this.callbacks.onToolbarBackPressed();
                return Unit.INSTANCE;
        }
    }
}
