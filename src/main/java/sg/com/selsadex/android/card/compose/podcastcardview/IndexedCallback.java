/*
 * Binds a callback and an index into a no-argument Function0, so that a holder can later fire the
 * callback without knowing the index.
 */
package sg.com.selsadex.android.card.compose.podcastcardview;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Kinds 0 and 1 pass the index to a Function1; kind 2 runs a Function0 only when the index is positive. */
public final class IndexedCallback implements Function0 {
    public final int kind;
    public final Function callback;
    public final int index;

    /**
     * The index comes before the kind here. Because this constructor stores a Function1, it pairs
     * with the branches that invoke a Function1.
     */
    public IndexedCallback(int i, int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        index = i;
    }
    
    public IndexedCallback(int index, Function0 function) {
        kind = 2;
        this.index = index;
        callback = function;
    }

    @Override
    public final Object invoke() {
        // For example, kind 0 with index 4 calls callback.invoke(4). Kind 2 with index 0 does
        // nothing and still returns Unit.
        switch (kind) {
            case 1:
                ((Function1<? super Integer, Unit>) callback).invoke(index);
                return Unit.INSTANCE;
            case 0:
                ((Function1<? super Integer, Unit>) callback).invoke(index);
                return Unit.INSTANCE;
            default:
                if (index > 0) ((Function0<Unit>)callback).invoke();
                return Unit.INSTANCE;
        }
    }
}
