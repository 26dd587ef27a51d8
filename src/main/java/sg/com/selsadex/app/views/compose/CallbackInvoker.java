/*
 * Wraps a zero-argument callback as a Function0 whose invoke runs it and returns Unit.INSTANCE.
 * The kind fixed at construction only decides whether a null check comes first.
 */
package sg.com.selsadex.app.views.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback invoker. Kind 5 tolerates a null callback.
 */
public final class CallbackInvoker implements Function0 {
    public final int kind;
    public final Function0 callback;

    public CallbackInvoker(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Kind 1, and every kind except 5, calls the callback with no null check first.
        switch (this.kind) {
            case 1: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }
            case 5: {
                Function0 function0 = this.callback;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
        }
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
