/*
 * Composes ProductGeneralInfo with a fixed BillingProductData built from two text literals, a true
 * flag and nulls in the other object slots. The call is wrapped in the usual skip check and
 * optional tracing. One shared INSTANCE suffices because the lambda captures nothing.
 */
package sg.com.selsadex.app.inapppurchase.productslist.view.viewholders.itemviews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.model.BillingProductData;

public final class ProductGeneralInfoLambda implements Function2<Composer, Integer, Unit> {
    public static final ProductGeneralInfoLambda INSTANCE = new ProductGeneralInfoLambda();

    public ProductGeneralInfoLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips only when the low two bits of i equal 2 and the composer reports it may skip. For
        // example, i = 2 while skipping jumps to the group end, while i = 3 or i = 0 composes.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-587763534, i, -1, "sg.com.selsadex.app.inapppurchase.productslist.view.viewholders.itemviews.ComposableSingletons$ProductGeneralInfoKt.lambda-1.<anonymous> (ProductGeneralInfo.kt:58)");
            }
            ProductGeneralInfoKt.ProductGeneralInfo(new BillingProductData(null, "每月配套", "新订户体验价$0.98/每月*, 无合约。*附带条款与条件。", null, null, null, true, null, 185, null), null, composer, 0, 2);
            // traceEventEnd is guarded by the same check as traceEventStart, so start and end stay
            // paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
