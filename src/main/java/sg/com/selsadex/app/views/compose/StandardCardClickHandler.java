package sg.com.selsadex.app.views.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import sg.com.selsadex.platformdata.models.cards.CardData;

/**
 * Click handler that invokes the item action with the card, flag, count and current state value.
 */
public final class StandardCardClickHandler implements Function1 {

    public final Function4<CardData, Boolean, Integer, Long, Unit> action;
    public final CardData card;
    public final boolean enabled;
    public final int count;
    public final MutableState<Long> state;

    public StandardCardClickHandler(Function4<CardData, Boolean, Integer, Long, Unit> action,
                            CardData card, boolean enabled, int count, MutableState<Long> state) {
        this.action = action;
        this.card = card;
        this.enabled = enabled;
        this.count = count;
        this.state = state;
    }

    /**
     * The Boolean argument is cast, so a non-Boolean throws, but it is not forwarded. The state is
     * read at click time, so the action sees the latest value. A null value throws
     * NullPointerException when unboxed to long.
     */
    @Override
    public final Object invoke(Object value) {
        Boolean opened = (Boolean) value;

        // Invoke action with card, enabled, count, and current state value
        long openedValue = state.getValue();
        action.invoke(card, enabled, count, openedValue);
        return Unit.INSTANCE;
    }
}
