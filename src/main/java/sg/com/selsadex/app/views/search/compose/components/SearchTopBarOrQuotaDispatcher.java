/*
 * Replays one of two composable calls later given only a Composer: SearchTopBarKt.SearchTopBar for
 * instances made with the first constructor, QuotaExceededScreenKt.QuotaExceededFullView for those
 * made with the second. Both forms share one set of fields; the Object-typed ones hold two strings
 * and a click action for the top bar, or a state list, quota state and login values for the quota
 * screen, and invoke casts them back according to kind.
 */
package sg.com.selsadex.app.views.search.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.loginmodule.usecase.startlogin.LoginComposeValues;
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.QuotaExceededScreenKt;
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.QuotaExceededState;

public final class SearchTopBarOrQuotaDispatcher implements Function2 {
    public final Function1 onValueChange;
    public final Function2 onSubmit;
    public final Function0 onCancel;
    public final Function0 onClear;
    public final Modifier modifier;
    public final Object stateOrText;
    public final Object valuesOrText2;
    public final boolean isEnabled;
    public final Object listOrAction;
    public final int $changed, $changed1;
    /**
     * Set only by the constructors, 0 for the top bar and 1 for the quota screen, so the default
     * branch only ever sees 1 and each cast matches the types the same constructor stored.
     */
    public final int kind;

    /**
     * Top bar form: stateOrText and valuesOrText2 take the two strings, and listOrAction takes the
     * trailing Function0.
     */
    public SearchTopBarOrQuotaDispatcher(Function1 onValueChange, Function2 onSubmit, Function0 onCancel, Function0 onClear, Modifier modifier, String stateOrText, String valuesOrText2, boolean isEnabled, Function0 listOrAction, int $changed, int $changed1) {
        kind = 0;
        this.onValueChange = onValueChange;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onClear = onClear;
        this.modifier = modifier;
        this.stateOrText = stateOrText;
        this.valuesOrText2 = valuesOrText2;
        this.isEnabled = isEnabled;
        this.listOrAction = listOrAction;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    /**
     * Quota form: parameter order follows QuotaExceededFullView, with the state list first and the
     * submit callback last.
     */
    public SearchTopBarOrQuotaDispatcher(SnapshotStateList listOrAction, QuotaExceededState stateOrText, boolean isEnabled, Modifier modifier, LoginComposeValues valuesOrText2, Function1 onValueChange, Function0 onCancel, Function0 onClear, Function2 onSubmit, int $changed, int $changed1) {
        kind = 1;
        this.listOrAction = listOrAction;
        this.stateOrText = stateOrText;
        this.isEnabled = isEnabled;
        this.modifier = modifier;
        this.valuesOrText2 = valuesOrText2;
        this.onValueChange = onValueChange;
        this.onCancel = onCancel;
        this.onClear = onClear;
        this.onSubmit = onSubmit;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0 -> {
                Composer composer = (Composer) o;
                ((Number) o2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
                SearchTopBarKt.SearchTopBar(onValueChange, onSubmit, onCancel, onClear, modifier, (String) stateOrText, (String) valuesOrText2, isEnabled, (Function0) listOrAction, composer, updateChangedFlags, $changed1);
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) o;
                ((Number) o2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
                // Callbacks go in the quota screen's order, onValueChange, onCancel, onClear then
                // onSubmit, which differs from the top bar call, so each branch must keep its own
                // order.
                QuotaExceededScreenKt.QuotaExceededFullView((SnapshotStateList) listOrAction, (QuotaExceededState) stateOrText, isEnabled, modifier, (LoginComposeValues) valuesOrText2, onValueChange, onCancel, onClear, onSubmit, composer, updateChangedFlags, $changed1);
                return Unit.INSTANCE;
            }
        }
    }
}
