/*
 * Supplies the pager's current page as an Integer each time it is called. Because the PagerState
 * is read on each call, callers get its live value instead of a copy.
 */
package sg.com.selsadex.android.card.compose.horizontalsnippetcarousel;

import com.google.accompanist.pager.PagerState;

import kotlin.jvm.functions.Function0;

public final class CurrentPageProvider implements Function0 {
    public final int variant;
    public final PagerState pagerState;

    public CurrentPageProvider(PagerState pagerState, int variant) {
        // The variant selects a branch in invoke, but every variant gives the same result, so the
        // page value does not depend on it.
        this.variant = variant;
        this.pagerState = pagerState;
    }

    // Both variants read the pager's current page
    @Override
    public final Integer invoke() {
        switch (this.variant) {
            case 0:
                // Boxing is required because Function0 returns an Object.
                return Integer.valueOf(this.pagerState.getCurrentPage());
            default:
                return Integer.valueOf(this.pagerState.getCurrentPage());
        }
    }
}
