/*
 * Replays one of two banner composables with a stored item list, modifier, LazyListState, item and
 * header content lambdas, and the Compose masks. Mode 0 reruns MobileBannerTabletLazyRow and any
 * other mode reruns ZbMobileBannerTablet, both with the same arguments in the same order. Passing
 * the caller's LazyListState keeps each rerun bound to that same list state object.
 */
package sg.com.selsadex.app.views.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MobileBannerLazyRowContent implements Function2 {
    public final int mode;
    public final List items;
    public final Modifier modifier;
    /**
     * The same object the caller holds, so a rerun does not start from a fresh scroll state.
     */
    public final LazyListState listState;
    public final Function2 itemContent;
    public final Function2 headerContent;
    public final int changedFlags;
    public final int defaultFlags;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // OR-ing in 1 forces the body to run. updateChangedFlags converts the captured
                // mask.
                ZbMobileBannerTabletKt.MobileBannerTabletLazyRow(this.items, this.modifier, this.listState, this.itemContent, this.headerContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Any mode other than 0 reaches this call, with identical mask handling.
                ZbMobileBannerTabletKt.ZbMobileBannerTablet(this.items, this.modifier, this.listState, this.itemContent, this.headerContent, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }

    public MobileBannerLazyRowContent(List items, Modifier modifier, LazyListState listState, Function2 itemContent, Function2 headerContent, int changedFlags, int defaultFlags, int mode) {
        this.mode = mode;
        this.items = items;
        this.modifier = modifier;
        this.listState = listState;
        this.itemContent = itemContent;
        this.headerContent = headerContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
