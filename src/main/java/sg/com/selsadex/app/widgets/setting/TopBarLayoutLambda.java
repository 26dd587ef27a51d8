/*
 * Recreates one of two top bar composables with arguments captured at construction, so Compose can
 * re-run it on recomposition. Both branches pass the same text, modifier, gamification state and
 * listener; only the target function differs.
 */
package sg.com.selsadex.app.widgets.setting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.views.bnavigation.account.GamificationUiState;
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener;

/**
 * Recompose callback: 0 = subscribers top bar, otherwise registered user top bar.
 */
public final class TopBarLayoutLambda implements Function2 {
    /**
     * Comes from the last constructor argument; any value but 0, such as 1 or -1, picks the
     * registered user top bar.
     */
    public final int variant;
    public final String text;
    public final Modifier modifier;
    public final GamificationUiState state;
    public final OnSettingsClickListener listener;
    public final int changed;
    public final int defaultFlags;

    /**
     * The variant is the last parameter here but the first field, so callers must pass it after
     * the two flag ints.
     */
    public TopBarLayoutLambda(final String text, final Modifier modifier, final GamificationUiState state, final OnSettingsClickListener listener, final int changed, final int defaultFlags, final int variant) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.state = state;
        this.listener = listener;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.variant) {
            case 0: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                // The int argument to invoke is unboxed but not used; the stored changed value
                // with bit 0 set goes on instead, for example 6 becomes 7.
                SettingTopbarLayoutWidgetsKt.TopBarLayoutSubscribers(this.text, this.modifier, this.state, this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer2 = (Composer)o;
                ((Integer)o2).intValue();
                SettingTopbarLayoutWidgetsKt.TopBarLayoutRegisteredUser(this.text, this.modifier, this.state, this.listener, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
