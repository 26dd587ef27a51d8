/*
 * Saves the arguments of a SearchContentKt.SearchLoadMoreItem call and replays them when invoked
 * with a Composer, ignoring the int second argument. The three booleans, click action and modifier
 * pass through unchanged, as does $changed1, while $changed is sent with bit 0 set after
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package sg.com.selsadex.app.views.search.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchContentUpdater implements Function2 {
    public final boolean isActive, isEnabled, isVisible;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int $changed, $changed1;

    public SearchContentUpdater(boolean isActive, boolean isEnabled, boolean isVisible, Function0 onClick, Modifier modifier, int $changed, int $changed1) {
        this.isActive = isActive;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.onClick = onClick;
        this.modifier = modifier;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
        // Unlike the other search-content updaters, $changed1 is passed raw, without
        // updateChangedFlags.
        SearchContentKt.SearchLoadMoreItem(this.isActive, this.isEnabled, this.isVisible, this.onClick, this.modifier, composer, updateChangedFlags, this.$changed1);
        return Unit.INSTANCE;
    }
}
