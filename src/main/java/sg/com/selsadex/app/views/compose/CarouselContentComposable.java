/*
 * Reruns one of three carousel composables whenever Compose invokes it with a composer. It passes
 * a stored list, click callback, modifier, pager state and content lambda. Mode 0 targets
 * CarouselImageWithOverlay, mode 1 DrawCarouselCardRowForTablet, and any other value
 * ZbCarouselMediumCard. All three take the same argument order. The same PagerState object is
 * handed to every rerun, so page position held in it carries over rather than being recreated.
 */
package sg.com.selsadex.app.views.compose;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CarouselContentComposable implements Function2 {
    public final int mode;
    public final List items;
    public final Function1 onClick;
    public final Modifier modifier;
    /**
     * The caller's pager object, passed as-is to each rerun.
     */
    public final PagerState pagerState;
    public final Function2 content;
    public final int changedFlags;
    public final int defaultFlags;

    public CarouselContentComposable(List items, Function1 onClick, Modifier modifier, PagerState pagerState, Function2 content, int changedFlags, int defaultFlags, int mode) {
        this.items = items;
        this.onClick = onClick;
        this.modifier = modifier;
        this.pagerState = pagerState;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                List carouselItems = ZbCarouselCardComponentKt.carouselItems;
                // OR-ing in 1 forces the body to execute. updateChangedFlags converts the captured
                // mask for the restarted call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ZbCarouselCardComponentKt.CarouselImageWithOverlay(this.items, this.onClick, this.modifier, this.pagerState, this.content, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                List carouselItems = ZbCarouselCardComponentKt.carouselItems;
                // Same mask handling as mode 0.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ZbCarouselCardComponentKt.DrawCarouselCardRowForTablet(this.items, this.onClick, this.modifier, this.pagerState, this.content, composer2, updateChangedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
            }
            // Any mode other than 0 or 1 falls through to the medium card. For example, mode 2 or
            // -1 draws ZbCarouselMediumCard.
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The medium card gets the same forced and converted mask as the other branches.
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ZbCarouselMediumCardKt.ZbCarouselMediumCard(this.items, this.onClick, this.modifier, this.pagerState, this.content, composer3, updateChangedFlags3, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
