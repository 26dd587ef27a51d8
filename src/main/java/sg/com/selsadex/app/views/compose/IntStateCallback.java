/*
 * Turns a Boolean event into a call of the wrapped Function1 with the current value of a shared
 * MutableIntState.
 */
package sg.com.selsadex.app.views.compose;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback that reads an MutableIntState value and forwards it to
 * the wrapped callback on true.
 */
public final class IntStateCallback implements Function1 {
    public final int kind;
    public final Function1 callback;
    public final MutableIntState state;

    public IntStateCallback(int kind, Function1 callback, MutableIntState state) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a non-null Boolean; unboxing null or casting another type throws.
        boolean bl = (Boolean) value;
        // Both branches are identical, so kind does not change the result.
        switch (this.kind) {
            case 0: {
                if (bl) {
                    // The state is read at call time, so the latest int is sent, boxed as an
                    // Integer.
                    Integer n = this.state.getIntValue();
                    this.callback.invoke(n);
                }
                return Unit.INSTANCE;
            }
            default: {
                if (bl) {
                    Integer n = this.state.getIntValue();
                    this.callback.invoke(n);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
