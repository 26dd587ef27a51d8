/*
 * Renders a top bar titled from the reorderable_appbar_title string, with default modifier,
 * colours and text style, and a PreviewCallback as its back action. The callback is remembered at
 * this position in the composition, so recompositions reuse the same object. INSTANCE holds no
 * state, so one shared object can serve every call.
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

public final class ReorderableMenuTopBarSecondLambda implements Function2 {
    public static final ReorderableMenuTopBarSecondLambda INSTANCE = new ReorderableMenuTopBarSecondLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body runs unless the change mask's low two bits equal 2 and the composer can skip;
        // in that case skipToGroupEnd keeps the slot table in step.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2144531554, intValue, -1, "sg.com.selsadex.app.views.reorderablemenu.ComposableSingletons$ReorderableMenuScreenKt.lambda-5.<anonymous> (ReorderableMenuScreen.kt:214)");
            }
            String stringResource = StringResources_androidKt.stringResource(sg.com.selsadex.app.R.string.reorderable_appbar_title, composer, 0);
            composer.startReplaceGroup(-533470509);
            Object rememberedValue = composer.rememberedValue();
            // With no key to compare, only the empty marker is checked: the PreviewCallback is
            // built on first composition and reused afterwards.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new PreviewCallback(17);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // Only the title and callback are passed; the trailing ints are change and default
            // masks left for SimpleTopBar_njYn8yo to interpret.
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
