/*
 * Replays one of two card composables that take only a card, a modifier and the Compose masks:
 * DrawZbFeaturedSmallCard for mode 0, and ShortVideoPreviewOverlay for any other mode. The
 * composer cast and the unboxing of the changed value happen once, before the switch, so a bad
 * argument fails the same way in both branches.
 */
package sg.com.selsadex.app.views.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.platformdata.models.cards.CardData;

public final class FeaturedOrVideoOverlayContent implements Function2 {
    public final int mode;
    public final CardData card;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public FeaturedOrVideoOverlayContent(CardData card, Modifier modifier, int changedFlags, int defaultFlags, int mode) {
        this.mode = mode;
        this.card = card;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The mode was chosen at construction, and any nonzero value selects the overlay.
        switch (mode) {
            case 0:
                // The low bit forces the body to run. updateChangedFlags adapts the captured mask.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ZbFeaturedSmallCardKt.DrawZbFeaturedSmallCard(this.card, this.modifier, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                // Same mask handling for the overlay branch.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ZbShortVideoCardKt.ShortVideoPreviewOverlay(this.card, this.modifier, composer, updateChangedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
