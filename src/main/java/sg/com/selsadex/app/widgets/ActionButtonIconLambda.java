/*
 * Paints one app-bar action button's icon as a composable lambda. The captured button supplies a
 * drawable resource id and an optional tint. The public invoke unboxes the composer and the flag
 * integer and passes them to the private invoke. That method skips when Compose allows it;
 * otherwise it draws a material3 Icon between a paired trace start and end.
 */
package sg.com.selsadex.app.widgets;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionButtonIconLambda implements Function2 {
    /**
     * Kept for the lambda's lifetime and read again on each call, so the button's current getters
     * decide what each recomposition draws.
     */
    public final CustomAppBarActionButton $actionButton;

    public ActionButtonIconLambda(CustomAppBarActionButton customAppBarActionButton) {
        this.$actionButton = customAppBarActionButton;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object callFinalComposer, Object itIsBroken) {
        invoke((Composer) callFinalComposer, ((Number) itIsBroken).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int i) {
        // When the flags mark the call as unchanged and the composer may skip, skipToGroupEnd
        // moves past this group's slots and no trace event is opened.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2142178982, i, -1, "sg.com.selsadex.app.widgets.BuildToolbar.<anonymous>.<anonymous>.<anonymous> (CustomAppBar.kt:168)");
        }
        Painter painterResource = PainterResources_androidKt.painterResource(this.$actionButton.getDrawableRes(), composer, 0);
        Color drawableTint_QN2ZGVo = this.$actionButton.getDrawableTint_QN2ZGVo();
        // A null tint falls back to Color.Unspecified, which material3's Icon treats as no tint.
        // The null content description leaves the icon unlabelled; changed 48 marks that null
        // static and mask 4 defaults the modifier.
        IconKt.Icon_ww6aTOc_3(painterResource, (String) null, null, drawableTint_QN2ZGVo != null ? drawableTint_QN2ZGVo.unbox_impl() : Color.Companion.getUnspecified_0d7_KjU(), composer, 48, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
