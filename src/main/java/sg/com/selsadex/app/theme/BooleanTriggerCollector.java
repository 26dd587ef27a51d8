/*
 * Flow collector that runs the held action each time true is emitted and ignores false. Both kind
 * branches act the same, so kind does not change the outcome, and emit never suspends.
 */
package sg.com.selsadex.app.theme;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowCollector;

public final class BooleanTriggerCollector implements FlowCollector {
    public final int kind;
    public final Function0<Unit> action;

    public BooleanTriggerCollector(Function0 function0, int i) {
        this.kind = i;
        this.action = function0;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // A null emission fails when it is unboxed, and a non-Boolean value fails the
                // cast.
                if (((Boolean) obj).booleanValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (((Boolean) obj).booleanValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
