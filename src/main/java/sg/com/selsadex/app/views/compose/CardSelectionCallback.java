/*
 * Adapts a one-argument Boolean callback into a selection handler. When invoked with true it
 * passes the stored card to onSelected, and with false it does nothing. The mode switch has three
 * branches, and for any given input all three have the same effect.
 */
package sg.com.selsadex.app.views.compose;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sg.com.selsadex.platformdata.models.cards.CardData;

public final class CardSelectionCallback implements Function1 {
    public final int mode;
    public final Function1 onSelected;
    public final CardData card;

    public CardSelectionCallback(Function1 onSelected, CardData card, int mode) {
        this.mode = mode;
        this.onSelected = onSelected;
        this.card = card;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        CardData card = this.card;
        Function1 onSelected = this.onSelected;
        int mode = this.mode;
        // A non-Boolean argument throws ClassCastException here. A null one throws
        // NullPointerException when it is unboxed below.
        Boolean selectedValue = (Boolean) value;
        switch (mode) {
            case 0: {
                boolean selected = selectedValue;
                List carouselItems = ZbCarouselCardComponentKt.getItemsOfCardData();
                // Example: invoke(true) calls onSelected(card) exactly once, while invoke(false)
                // returns Unit without calling it.
                if (selected) {
                    onSelected.invoke(card);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                boolean selected = selectedValue;
                List carouselItems = ZbCarouselCardComponentKt.getItemsOfCardData();
                if (selected) {
                    onSelected.invoke(card);
                }
                return Unit.INSTANCE;
            }
            default:
                // Same test as the numbered modes, applied directly to the boxed value.
                if (selectedValue) {
                    onSelected.invoke(card);
                }
                return Unit.INSTANCE;
        }
    }
}
