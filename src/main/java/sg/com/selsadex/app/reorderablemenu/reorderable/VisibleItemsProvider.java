/*
 * Wraps a ReorderableState as a no-argument supplier that returns its visible items info at the
 * time of each call, not a value captured when the supplier is built.
 */
package sg.com.selsadex.app.reorderablemenu.reorderable;

import kotlin.jvm.functions.Function0;

public final class VisibleItemsProvider implements Function0 {
    public final ReorderableState state;

    public VisibleItemsProvider(ReorderableState reorderableState) {
        this.state = reorderableState;
    }

    @Override
    public final Object invoke() {
        return this.state.getVisibleItemsInfo();
    }
}
