/*
 * Ignores the Boolean it receives and reports the opposite of the flag captured at construction.
 */
package sg.com.selsadex.app.views.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NegatedBooleanCallback implements Function1 {
    public final Function1 onChanged;
    public final boolean current;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        // Example: with current true, every call sends false. current is final, so repeated calls
        // send the same value.
        onChanged.invoke(Boolean.valueOf(!current));
        return Unit.INSTANCE;
    }

    public NegatedBooleanCallback(Function1 onChanged, boolean current) {
        this.onChanged = onChanged;
        this.current = current;
    }
}
