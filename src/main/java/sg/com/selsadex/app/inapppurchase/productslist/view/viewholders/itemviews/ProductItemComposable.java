/*
 * Replays either InAppPurchaseProductItem or AutoSizeTextByMaxLines with captured arguments; the
 * constructor used decides which one. The two callees share the same slots with different
 * meanings. $number is the item number or the max line count, $data the product data or the text,
 * and $extra the click callback or the text style. invoke casts each slot back to the type its
 * variant expects and passes the saved default mask through unchanged.
 */
package sg.com.selsadex.app.inapppurchase.productslist.view.viewholders.itemviews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.model.BillingProductData;
import sg.com.selsadex.app.widgets.AutoSizeTextByMaxLinesKt;

public final class ProductItemComposable implements Function2<Composer, Integer, Unit> {
    // 0 restarts InAppPurchaseProductItem, otherwise AutoSizeTextByMaxLines.
    public final int variant;
    public final int $number;
    public final Object $data;
    public final Modifier $modifier;
    public final Object $extra;
    public final int $$changed;
    public final int $$default;

    /**
     * Fixes variant to 0. The Function0 goes into $extra and is cast back to Function0 in invoke.
     */
    public ProductItemComposable(int number, BillingProductData billingProductData, Modifier modifier, Function0<Unit> function0, int i, int i2) {
        this.variant = 0;
        this.$number = number;
        this.$data = billingProductData;
        this.$modifier = modifier;
        this.$extra = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * Fixes variant to 1. The text lands in $data and the style in $extra, so these slots hold
     * different types than under the product constructor.
     */
    public ProductItemComposable(String text, int maxLines, TextStyle textStyle, Modifier modifier, int i, int i2) {
        this.variant = 1;
        this.$data = text;
        this.$number = maxLines;
        this.$extra = textStyle;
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
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        switch (this.variant) {
            case 0:
                InAppPurchaseProductItemKt.InAppPurchaseProductItem(this.$number, (BillingProductData) this.$data, this.$modifier, (Function0) this.$extra, composer, updateChangedFlags, this.$$default);
                return;
            default:
                AutoSizeTextByMaxLinesKt.AutoSizeTextByMaxLines((String) this.$data, this.$number, (TextStyle) this.$extra, this.$modifier, composer, updateChangedFlags, this.$$default);
        }
    }
}
