/*
 * Replays a single-text composable with the captured string: variant 0 calls ProductItemTitle and
 * any other value calls ItemTypeText. Neither callee takes a default mask, so only the change mask
 * is saved. Each branch sets its force bit before the call.
 */
package sg.com.selsadex.app.inapppurchase.productslist.view.viewholders.itemviews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.views.bnavigation.account.connecteddevices.components.ConnectedDevicesWidgetsKt;

public final class TitleTextComposable implements Function2<Composer, Integer, Unit> {
    // 0 restarts ProductItemTitle, otherwise ItemTypeText.
    public final int variant;
    public final String $text;
    public final int $$changed;

    public TitleTextComposable(String str, int i, int variant) {
        this.variant = variant;
        this.$text = str;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Each branch computes the same flags itself. The incoming i is not read, so only the mask
        // captured at construction reaches the callee.
        switch (this.variant) {
            case 0: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ProductItemTitleKt.ProductItemTitle(this.$text, composer, updateChangedFlags);
                return;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ConnectedDevicesWidgetsKt.ItemTypeText(this.$text, composer, updateChangedFlags);
            }
        }
    }
}
