/*
 * Binds a fixed string to a one-argument callback so it can be fired later with no arguments, as a
 * Function0.
 */
package sg.com.selsadex.app.views.search.compose.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithStringAction implements Function0 {
    public final String value;
    public final Function1 onValueChange;
    public final int dispatcher;

    public InvokeWithStringAction(Function1 onValueChange, String value, int dispatcher) {
        this.dispatcher = dispatcher;
        this.onValueChange = onValueChange;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Every dispatcher value leads to the same call: the value stored at construction is
        // passed to onValueChange.
        switch (dispatcher) {
            case 0 -> {
                onValueChange.invoke(value);
                return Unit.INSTANCE;
            }
            default -> {
                onValueChange.invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}
