/*
 * Accepts an Integer, a Boolean and a Long, checks their types, and returns Unit.INSTANCE for
 * every kind.
 */
package sg.com.selsadex.app.views.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * No-op handler for Function3 callbacks.
 */
public final class NoOpFunction3 implements Function3 {
    public final int kind;

    public NoOpFunction3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object intArg, Object booleanArg, Object longArg) {
        ((Integer) intArg).intValue();
        ((Boolean) booleanArg).booleanValue();
        ((Long) longArg).longValue();
        // The casts above run first, so a wrong type or null still throws although each branch
        // only returns Unit.
        switch (this.kind) {
            case 0: {
                return Unit.INSTANCE;
            }
            case 1: {
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
