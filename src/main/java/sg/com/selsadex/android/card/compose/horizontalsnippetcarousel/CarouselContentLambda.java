/*
 * Captures every argument of one HorizontalSnippetCarousel call so the Compose runtime can run
 * that call again when its scope needs recomposing. The runtime calls invoke with a Composer, and
 * invoke repeats the call with the stored values and adjusted change flags. The instance holds
 * only final fields, so each replay gets exactly the arguments of the first call.
 */
package sg.com.selsadex.android.card.compose.horizontalsnippetcarousel;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.google.accompanist.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class CarouselContentLambda implements Function2 {
    public final int itemCount;
    public final Modifier modifier;
    public final PagerState pagerState;
    public final int spacing;
    public final Function1 onPageChange;
    public final PaddingValues contentPadding;
    public final Function2 content;
    public final Function5 itemContent;
    /**
     * Change flags from the first call, telling the carousel which arguments may be treated as
     * unchanged; they are stored so the replayed call makes the same decisions.
     */
    public final int $changed;
    /**
     * The second flag word covers the remaining parameters and is passed on without change.
     */
    public final int $changed1;

    public CarouselContentLambda(int itemCount, Modifier modifier, PagerState pagerState, int spacing, Function1 onPageChange, PaddingValues contentPadding, Function2 content, Function5 itemContent, int changed, int changed1) {
        this.itemCount = itemCount;
        this.modifier = modifier;
        this.pagerState = pagerState;
        this.spacing = spacing;
        this.onPageChange = onPageChange;
        this.contentPadding = contentPadding;
        this.content = content;
        this.itemContent = itemContent;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    // Recomposes the carousel with the captured arguments
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The lowest bit is ORed into the stored flags before the runtime updates them, so the
        // replay is not handled like the first call's input.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // The second argument of invoke is never read, because the flags come only from the
        // captured fields.
        HorizontalSnippetCarouselKt.HorizontalSnippetCarousel(this.itemCount, this.modifier, this.pagerState, this.spacing, this.onPageChange, this.contentPadding, this.content, this.itemContent, composer, updateChangedFlags, this.$changed1);
        // Function2 must return an Object, so Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
