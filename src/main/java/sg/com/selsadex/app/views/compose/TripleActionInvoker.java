package sg.com.selsadex.app.views.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Action invoker that calls the action with the count, flag and current state value.
 */
public final class TripleActionInvoker implements Function0 {

    public final Function3<Integer, Boolean, Long, Unit> action;
    public final int count;
    public final boolean flag;
    public final MutableState<Long> state;

    public TripleActionInvoker(Function3<Integer, Boolean, Long, Unit> action, int count,
                       boolean flag, MutableState<Long> state) {
        this.action = action;
        this.count = count;
        this.flag = flag;
        this.state = state;
    }

    /**
     * The state is read on each call, not when the invoker is built, so later updates are seen. A
     * null state value throws NullPointerException when unboxed to long.
     */
    @Override
    public final Object invoke() {
        // Invoke action with count, flag, and current state value
        long openedValue = state.getValue();
        action.invoke(count, flag, openedValue);
        return Unit.INSTANCE;
    }
}
