/*
 * Recomposition callback that re-invokes one of four composables with saved arguments: the grid or
 * list version of OnBottomReached, a section's ItemContent, or the anonymous-user top bar. The
 * primary, value and secondary fields are general slots cast per kind, so the constructor used
 * fixes their meaning. Each branch ORs 1 into the saved changed bits so the restarted call is
 * forced to run, and passes defaults through unchanged.
 */
package sg.com.selsadex.app.theme;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener;
import sg.com.selsadex.app.views.bnavigation.sections.components.DefaultSectionItemKt;
import sg.com.selsadex.app.widgets.setting.SettingTopLayoutKt;

public final class ThemeSectionComposable implements Function2 {
    // 0: grid OnBottomReached, 1: list OnBottomReached, 2: section item, otherwise: anonymous user top bar
    public final int kind;
    public final Object primary;
    public final Object secondary;
    /**
     * This int is the second argument of OnBottomReached and ItemContent, and the first argument
     * of the top bar.
     */
    public final int value;
    public final int changed;
    public final int defaults;

    /**
     * Top-bar constructor: it always sets kind to 3, so invoke reaches the default branch with
     * primary as the listener and secondary as the Modifier.
     */
    public ThemeSectionComposable(int i, OnSettingsClickListener onSettingsClickListener, Modifier modifier, int i2, int i3) {
        this.kind = 3;
        this.value = i;
        this.primary = onSettingsClickListener;
        this.secondary = modifier;
        this.changed = i2;
        this.defaults = i3;
    }

    /**
     * General constructor where the caller picks kind. obj must be a LazyGridState (kind 0), a
     * LazyListState (kind 1) or a String (kind 2), and obj2 a matching Function0 or TextStyle;
     * otherwise the casts in invoke throw.
     */
    public ThemeSectionComposable(Object obj, int i, Object obj2, int i2, int i3, int i4) {
        this.kind = i4;
        this.primary = obj;
        this.value = i;
        this.secondary = obj2;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Object obj3 = this.secondary;
                float f = BaseStylesKt.DISABLED_BUTTON_ALPHA;
                int i = this.defaults;
                // Grid variant: primary is the LazyGridState and secondary is the Function0 passed
                // as its callback.
                BaseStylesKt.OnBottomReached((LazyGridState) this.primary, this.value, (Function0) obj3, composer, iUpdateChangedFlags, i);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                float f2 = BaseStylesKt.DISABLED_BUTTON_ALPHA;
                int i2 = this.defaults;
                // This makes the same call for a LazyListState; the two overloads differ only in
                // the state type.
                BaseStylesKt.OnBottomReached((LazyListState) this.primary, this.value, (Function0) this.secondary, composer, iUpdateChangedFlags2, i2);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Object obj4 = this.secondary;
                int i3 = this.defaults;
                // Here primary is the item's text and secondary its TextStyle.
                DefaultSectionItemKt.ItemContent((String) this.primary, this.value, (TextStyle) obj4, composer, iUpdateChangedFlags3, i3);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The argument order differs from the other branches: value comes first, then the
                // listener and the Modifier.
                SettingTopLayoutKt.TopBarLayoutAnonymousUser(this.value, (OnSettingsClickListener) this.primary, (Modifier) this.secondary, composer, iUpdateChangedFlags4, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
