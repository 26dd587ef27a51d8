/*
 * Replays a call to EmptyBookmarkView using the title and message resource ids, modifier, centring
 * flag and vertical arrangement captured at construction. This lets the same call be repeated
 * later with only a Composer. The supplied Int is read and dropped. The stored changed flags, with
 * their lowest bit set, go through updateChangedFlags, and the stored default flags pass through
 * unchanged.
 */
package sg.com.selsadex.app.views.bookmarks.compose;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyBookmarkViewWrapper implements Function2 {

    public final int titleRes;
    public final int messageRes;
    public final Modifier modifier;
    public final boolean centered;
    public final Arrangement.Vertical verticalArrangement;
    /**
     * Both flag words come from the original call and are replayed rather than recomputed.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public EmptyBookmarkViewWrapper(int titleRes, int messageRes, Modifier modifier, boolean centered,
            Arrangement.Vertical verticalArrangement, int changedFlags, int defaultFlags) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.modifier = modifier;
        this.centered = centered;
        this.verticalArrangement = verticalArrangement;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    // invoke: (Composer?, Int) -> Unit
    @Override
    public final Object invoke(Object obj, Object obj2) {

        ((Integer) obj2).intValue();
        EmptyBookmarkViewKt.EmptyBookmarkView(titleRes, messageRes, modifier, centered, verticalArrangement, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
