/*
 * Holds the arguments of one of two composable calls and replays that call whenever Compose
 * invokes it with a composer and a changed value, so the item can be rerun without its caller. The
 * mode fixed at construction picks the target. The item and content are stored untyped and cast to
 * whatever the chosen target expects: a mode-0 instance must carry an ArticleListItem and a
 * Function3, and any other mode a CardData and a Function1.
 */
package sg.com.selsadex.app.views.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import sg.com.selsadex.app.views.compose.data.ArticleListItem;
import sg.com.selsadex.platformdata.models.cards.CardData;

// Recomposes an article list item (mode 0) or a horizontal thumbnail card (any other mode).
public final class ArticleOrThumbnailCardContent implements Function2 {
    /**
     * Set once at construction and never changed, so a given instance always reruns the same
     * target.
     */
    public final int mode;
    public final int index;
    public final int count;
    public final Object item;
    public final Function1 onClick;
    public final Modifier modifier;
    public final Function content;
    /**
     * Changed mask from the original call. It is reused on every rerun and adjusted before each
     * use in invoke.
     */
    public final int changedFlags;
    /**
     * Default mask from the original call, passed through unchanged so the target again fills in
     * the same omitted parameters.
     */
    public final int defaultFlags;

    public ArticleOrThumbnailCardContent(int index, int count, Object item, Function1 onClick, Modifier modifier,
            Function content, int changedFlags, int defaultFlags, int mode) {
        this.mode = mode;
        this.index = index;
        this.count = count;
        this.item = item;
        this.onClick = onClick;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // OR-ing in 1 sets the low force bit, so the rerun executes the body instead of
                // skipping. updateChangedFlags then converts the stored mask for the new call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ArticleListItemViewKt.ArticleListItemView(this.index, this.count, (ArticleListItem) this.item, this.onClick, this.modifier, (Function3) this.content, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // In this branch item must be a CardData and content a Function1, or the casts
                // throw ClassCastException.
                ZbHorizontalThumbnailComponentKt.HorizontalThumbnailCard(this.index, this.count, (CardData) this.item, this.onClick, this.modifier, (Function1) this.content, composer2, updateChangedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
