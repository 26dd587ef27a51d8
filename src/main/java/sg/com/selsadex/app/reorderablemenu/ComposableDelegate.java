/*
 * Re-invokes one of three composables with arguments captured at construction, so Compose can call
 * it again with a new Composer when the scope restarts. The kind field picks the target and
 * decides how the two Object fields and the long are cast. The flag ints are passed through after
 * the first is adjusted. The first constructor serves only the tab-indicator case and fixes kind
 * at 1. The second takes kind from the caller, and any value other than 0 or 1 reaches the divider
 * branch.
 */
package sg.com.selsadex.app.reorderablemenu;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material3.TabPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.widgets.tab.TabLayoutIndicatorKt;
import sg.com.selsadex.composescreen.component.compose.DashedDividerKt;
import sg.com.selsadex.composescreen.component.compose.DividerType;

/**
 * Recompose entry for DeleteRoundIcon (kind 0), TabLayoutIndicator (kind 1) or DashedDivider (other kinds).
 */
public final class ComposableDelegate implements Function2 {
    public final int kind;
    /**
     * Holds the first argument of the target call: a BoxScope for kind 0, a TabPosition for kind 1
     * and a Modifier for any other kind. An object of the wrong type fails with ClassCastException
     * in invoke, not at construction.
     */
    public final Object $this_TabLayoutIndicator;
    /**
     * Holds a Function0 for kind 0, a Modifier for kind 1 and a DividerType otherwise, cast the
     * same way at call time.
     */
    public final Object modifier$delegate;
    public final long $sourceColor;
    public final int $changed;
    public final int $default;

    public ComposableDelegate(TabPosition tabPosition, Modifier modifier, long j, int i, int i2) {
        this.kind = 1;
        this.$this_TabLayoutIndicator = tabPosition;
        this.modifier$delegate = modifier;
        this.$sourceColor = j;
        this.$changed = i;
        this.$default = i2;
    }

    public ComposableDelegate(Object obj, long j, Object obj2, int i, int i2, int i3) {
        this.kind = i3;
        this.$this_TabLayoutIndicator = obj;
        this.$sourceColor = j;
        this.modifier$delegate = obj2;
        this.$changed = i;
        this.$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Setting bit 0 before updateChangedFlags marks the restarted call as forced,
                    // so it runs instead of skipping. For example, a $changed of 6 becomes 7
                    // before normalization.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
                    RoundedTextBoxKt.DeleteRoundIcon_3IgeMak((BoxScope) $this_TabLayoutIndicator, $sourceColor,
                            (Function0) modifier$delegate, composer, updateChangedFlags, $default);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
                    TabLayoutIndicatorKt.TabLayoutIndicator_FNF3uiM((TabPosition) $this_TabLayoutIndicator,
                            (Modifier) modifier$delegate, $sourceColor, composer, updateChangedFlags, $default);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
                    DashedDividerKt.DashedDivider_3IgeMak((Modifier) $this_TabLayoutIndicator, $sourceColor,
                            (DividerType) modifier$delegate, composer, updateChangedFlags, $default);
                    return Unit.INSTANCE;
                }
        }
    }
}
