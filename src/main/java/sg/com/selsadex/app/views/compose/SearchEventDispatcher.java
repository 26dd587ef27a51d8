/*
 * Each time it is invoked, it fires one fixed event into a search event callback, chosen by the
 * mode given at construction.
 */
package sg.com.selsadex.app.views.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sg.com.selsadex.app.views.search.compose.SearchEvent;
import sg.com.selsadex.platformdata.models.cards.CardData;

public final class SearchEventDispatcher implements Function0 {
    public final int mode;
    public final Function1 onEvent;

    public SearchEventDispatcher(int mode, Function1 onEvent) {
        this.mode = mode;
        this.onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 onEvent = this.onEvent;
        // Modes 0 to 3 send a boxed 0, modes 4 and 6 send Retry, mode 5 sends LoadMore, and any
        // other value sends ClearHistoryClicked. For example, mode 7 or -1 clears history.
        switch (this.mode) {
            case 0:
                onEvent.invoke(0);
                return Unit.INSTANCE;
            case 1:
                onEvent.invoke(0);
                return Unit.INSTANCE;
            case 2:
                CardData cardData = ZbStandardCardKt.getCardData();
                onEvent.invoke(0);
                return Unit.INSTANCE;
            case 3:
                onEvent.invoke(0);
                return Unit.INSTANCE;
            case 4:
                // Retry, LoadMore and ClearHistoryClicked are single INSTANCE objects, so every
                // call passes the same object.
                onEvent.invoke(SearchEvent.Retry.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                onEvent.invoke(SearchEvent.LoadMore.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                onEvent.invoke(SearchEvent.Retry.INSTANCE);
                return Unit.INSTANCE;
            default:
                onEvent.invoke(SearchEvent.ClearHistoryClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
