/*
 * Calling it with no arguments sends the negation of the captured flag to onChanged.
 */
package sg.com.selsadex.app.views.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NegatedBooleanThunk implements Function0 {
    public final Function1 onChanged;
    public final boolean current;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // current is final, so every call on this instance sends the same value, for example false
        // when current is true.
        onChanged.invoke(Boolean.valueOf(!current));
        return Unit.INSTANCE;
    }

    public NegatedBooleanThunk(Function1 onChanged, boolean current) {
        this.onChanged = onChanged;
        this.current = current;
    }
}
