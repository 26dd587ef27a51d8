/*
 * Wraps a one-argument callback so that any event, Boolean in mode 0 or numeric otherwise,
 * forwards the fixed value captured at construction.
 */
package sg.com.selsadex.app.views.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntegerCallback implements Function1 {
    public final int mode;
    public final Function1 onValue;
    public final int value;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.mode) {
            case 0:
                ((Boolean) argument).booleanValue();
                onValue.invoke(Integer.valueOf(value));
                return Unit.INSTANCE;
            default:
                ((Number) argument).intValue();
                // Example: built with value 3, invoke(7) still passes 3.
                onValue.invoke(Integer.valueOf(value));
                return Unit.INSTANCE;
        }
    }

    public IntegerCallback(int value, int mode, Function1 onValue) {
        this.mode = mode;
        this.onValue = onValue;
        this.value = value;
    }
}
