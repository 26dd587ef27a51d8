/*
 * Stores a card, a modifier, a click callback and the Compose masks, and reruns one of two
 * carousel card composables with them on each invocation. Both targets take identical arguments,
 * so only the mode decides which layout is drawn. On each rerun the changed mask is forced and
 * converted, and the default mask is passed as captured.
 */
package sg.com.selsadex.app.views.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.platformdata.models.cards.CardData;

// Recomposes a tablet carousel card item (mode 0) or a phone carousel card item (any other mode).
public final class CarouselCardItemContent implements Function2 {
    /**
     * Fixed at construction, so each instance always draws the same layout.
     */
    public final int mode;
    public final CardData card;
    public final Modifier modifier;
    public final Function1 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public CarouselCardItemContent(CardData card, Modifier modifier, Function1 onClick, int changedFlags, int defaultFlags, int mode) {
        this.mode = mode;
        this.card = card;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Read once into a local so that both branches use the same captured mask.
        int changedFlags = this.changedFlags;
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                List carouselItems = ZbCarouselCardComponentKt.getItemsOfCardData();
                // OR-ing in 1 forces the restarted call to run its body. updateChangedFlags then
                // adapts the mask for that call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ZbCarouselCardComponentKt.CarouselCardItemTablet(this.card, this.modifier, this.onClick, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                List carouselItems = ZbCarouselCardComponentKt.getItemsOfCardData();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Every mode other than 0 lands here, so an unexpected mode value still draws an
                // item rather than failing.
                ZbCarouselCardComponentKt.CarouselCardItem(this.card, this.modifier, this.onClick, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
