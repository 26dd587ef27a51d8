/*
 * Replays a titled carousel composable with stored items, a click callback, modifier, title, pager
 * state, a content lambda and the Compose masks. Mode 0 reruns ZbCarouselCardComponent and any
 * other value reruns ZbCarouselCardComponentTablet, both with the same argument order. Only the
 * changed mask differs between the original call and a rerun. Everything else, including the
 * shared pager state, is passed exactly as captured.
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

public final class ZbCarouselCardContent implements Function2 {
    public final int mode;
    public final List items;
    public final Function1 onClick;
    public final Modifier modifier;
    public final String title;
    public final PagerState pagerState;
    public final Function2 content;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * mode is the last parameter, after the masks. All fields are final and set once here.
     */
    public ZbCarouselCardContent(List items, Function1 onClick, Modifier modifier, String title, PagerState pagerState, Function2 content, int changedFlags, int defaultFlags, int mode) {
        this.items = items;
        this.onClick = onClick;
        this.modifier = modifier;
        this.title = title;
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
                List carouselItems = ZbCarouselCardComponentKt.getItemsOfCardData();
                // OR-ing in 1 forces the restarted call to execute its body. updateChangedFlags
                // adapts the captured mask.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ZbCarouselCardComponentKt.ZbCarouselCardComponent(this.items, this.onClick, this.modifier, this.title, this.pagerState, this.content, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                List carouselItems = ZbCarouselCardComponentKt.getItemsOfCardData();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Any value other than 0 lands here, so the tablet layout is also what an
                // unexpected mode draws.
                ZbCarouselCardComponentKt.ZbCarouselCardComponentTablet(this.items, this.onClick, this.modifier, this.title, this.pagerState, this.content, composer2, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
