/*
 * Composes a top bar titled with the reorderable_appbar_title string whose back action is a
 * PreviewCallback held in the composition. Other bar settings are left at their defaults. INSTANCE
 * is a stateless shared object, so each invoke depends only on the Composer and change mask it
 * receives.
 */
package sg.com.selsadex.app.views.reorderablemenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.views.giftarticle.compose.PreviewCallback;
import sg.com.selsadex.app.widgets.SimpleTopBarKt;

public final class ReorderableMenuTopBarTitleLambda implements Function2 {
    public static final ReorderableMenuTopBarTitleLambda INSTANCE = new ReorderableMenuTopBarTitleLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Unless the low two bits of the change mask equal 2 while the composer can skip, the bar
        // is composed; otherwise skipToGroupEnd moves past its stored content.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(979839994, intValue, -1, "sg.com.selsadex.app.views.reorderablemenu.ComposableSingletons$ReorderableMenuScreenKt.lambda-1.<anonymous> (ReorderableMenuScreen.kt:156)");
            }
            String stringResource = StringResources_androidKt.stringResource(sg.com.selsadex.app.R.string.reorderable_appbar_title, composer, 0);
            composer.startReplaceGroup(2026206607);
            Object rememberedValue = composer.rememberedValue();
            // Only the empty marker triggers creation, so the PreviewCallback built on first
            // composition is reused from then on.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new PreviewCallback(16);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function = (Function0) rememberedValue;
            // The replace group opened above must close here before the bar is emitted, keeping
            // the remembered slot in its own group.
            composer.endReplaceGroup();
            SimpleTopBarKt.SimpleTopBar_njYn8yo(stringResource, null, 0L, 0L, null, false, null, function, composer, 12582912, 126);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
