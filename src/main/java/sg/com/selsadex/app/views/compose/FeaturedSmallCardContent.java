/*
 * Replays either ZbFeaturedSmallCard or ZbFeaturedSmallCardColumn with a stored card, two
 * callbacks, a modifier and the Compose masks. The two targets take the callbacks in opposite
 * order, and invoke passes them to match each one. Because Function0 and Function1 are distinct
 * types, swapping those two arguments at a call site picks the other constructor and switches the
 * layout without any compile error.
 */
package sg.com.selsadex.app.views.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.platformdata.models.cards.CardData;

// The constructor's parameter order selects the mode: the small card (mode 0) or its column form (mode 1).
public final class FeaturedSmallCardContent implements Function2 {
    public final int mode;
    public final CardData card;
    public final Function0 onAction;
    public final Function1 onClick;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Function0 second means mode 1, the column layout.
     */
    public FeaturedSmallCardContent(CardData card, Function0 onAction, Function1 onClick, Modifier modifier, int changedFlags, int defaultFlags) {
        this.mode = 1;
        this.card = card;
        this.onAction = onAction;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Function1 second means mode 0, the single-card layout.
     */
    public FeaturedSmallCardContent(CardData card, Function1 onClick, Function0 onAction, Modifier modifier, int changedFlags, int defaultFlags) {
        this.mode = 0;
        this.card = card;
        this.onClick = onClick;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // onClick comes before onAction here, matching this target's parameters. The
                // column call below passes them reversed.
                ZbFeaturedSmallCardKt.ZbFeaturedSmallCard(this.card, this.onClick, this.onAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // onAction comes first for the column. The changed mask is forced with bit 1 and
                // converted, just as in the other branch.
                ZbFeaturedSmallCardKt.ZbFeaturedSmallCardColumn(this.card, this.onAction, this.onClick, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
