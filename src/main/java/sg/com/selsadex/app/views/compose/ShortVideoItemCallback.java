package sg.com.selsadex.app.views.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Callback wrapper for short video item actions.
 * Stores the received value in the item's state and invokes the action.
 */
public final class ShortVideoItemCallback implements Function1 {

    public final Function3<Integer, Boolean, Long, Unit> action;
    public final int index;
    public final boolean enabled;
    public final MutableState<Long> state;

    public ShortVideoItemCallback(Function3<Integer, Boolean, Long, Unit> action,
                          int index, boolean enabled, MutableState<Long> state) {
        this.action = action;
        this.index = index;
        this.enabled = enabled;
        this.state = state;
    }

    /**
     * The state is written before the action runs, so anything reading it during the action
     * already sees the new value. A null argument throws NullPointerException when unboxed to
     * long.
     */
    @Override
    public final Object invoke(Object value) {
        long videoId = ((Long) value).longValue();

        // Store the value in the item's state
        ZbShortVideoCardKt._access$ShortVideoItem$lambda$20(state, videoId);

        // Invoke the action with index, enabled, and the value
        action.invoke(index, enabled, videoId);
        return Unit.INSTANCE;
    }
}
