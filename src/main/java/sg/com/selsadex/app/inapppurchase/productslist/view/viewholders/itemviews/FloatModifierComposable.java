/*
 * Holds the arguments of one productItemDivider call and replays them when invoked, so the divider
 * can be composed again with the same padding and modifier. The Integer form unboxes and delegates
 * to the int form, which sets the force bit in the saved change mask before calling.
 */
package sg.com.selsadex.app.inapppurchase.productslist.view.viewholders.itemviews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatModifierComposable implements Function2<Composer, Integer, Unit> {
    public final float $normalPadding;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    public FloatModifierComposable(float f, Modifier modifier, int i, int i2) {
        this.$normalPadding = f;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // ORing in 1 sets bit 0, which Compose reads as the forced-recomposition flag; only the
        // mask captured at construction feeds the call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        InAppPurchaseProductItemKt.productItemDivider(this.$normalPadding, this.$modifier, composer, updateChangedFlags, this.$$default);
    }
}
