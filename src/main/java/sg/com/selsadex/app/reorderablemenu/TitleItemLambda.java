/*
 * Composes one RoundedToggleButton at a fixed 80 by 28 dp size with two label literals, leaving
 * the other arguments null or zero. Its Function1 callback is created on first composition and
 * kept in the composer's remembered slots, so recompositions pass the same object. The lambda
 * captures nothing, so a single shared INSTANCE is used.
 */
package sg.com.selsadex.app.reorderablemenu;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.u;

public final class TitleItemLambda implements Function2<Composer, Integer, Unit> {
    public static final TitleItemLambda INSTANCE = new TitleItemLambda();

    public TitleItemLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2001263032, i, -1, "sg.com.selsadex.app.reorderablemenu.ComposableSingletons$TitleItemKt.lambda-1.<anonymous> (TitleItem.kt:52)");
            }
            Modifier size_VpY3zN4 = SizeKt.size_VpY3zN4(Modifier.Companion, Dp.constructor_impl(80), Dp.constructor_impl(28));
            // The replace group with a fixed key scopes the remembered slot, so the check below
            // finds the value stored on an earlier pass at this same position.
            composer.startReplaceGroup(1279298612);
            Object rememberedValue = composer.rememberedValue();
            // Empty marks a slot that was never written. Only then is the object built and stored,
            // and every later pass reuses it.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new u(20);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            RoundedToggleButtonKt.RoundedToggleButton_1YH7lEI((Function1) rememberedValue, "编辑", "保存", size_VpY3zN4, null, 0L, null, null, composer, 3510, 240);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
