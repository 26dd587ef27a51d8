/*
 * Captures the arguments of a BookmarkEditActionBar call and replays it with the same values
 * whenever Compose invokes this object with a composer. Only the changed mask is adjusted between
 * the original call and a rerun. The callbacks, modifier, selected flag, count and default mask
 * pass through exactly as stored.
 */
package sg.com.selsadex.app.views.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BookmarkEditActionBarContent implements Function2 {
    public final Function1 onToggle;
    public final Function0 onAction;
    public final Modifier modifier;
    public final boolean selected;
    public final int count;
    public final int changedFlags;
    public final int defaultFlags;

    public BookmarkEditActionBarContent(Function1 onToggle, Function0 onAction, Modifier modifier, boolean selected, int count, int changedFlags, int defaultFlags) {
        this.onToggle = onToggle;
        this.onAction = onAction;
        this.modifier = modifier;
        this.selected = selected;
        this.count = count;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing in 1 forces the body to run rather than be skipped. updateChangedFlags then
        // prepares the stored mask for this call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BookmarkEditActionBarKt.BookmarkEditActionBar(this.onToggle, this.onAction, this.modifier, this.selected, this.count, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
