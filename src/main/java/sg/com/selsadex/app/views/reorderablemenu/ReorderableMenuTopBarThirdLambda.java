/*
 * Renders a top bar with the reorderable_appbar_title string as its title and a remembered
 * PreviewCallback as its back action, leaving modifier, colours and text style at their defaults.
 * The lambda keeps no state, so the single INSTANCE is shared, and the callback object lives in
 * the composition rather than in this class.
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

public final class ReorderableMenuTopBarThirdLambda implements Function2 {
    public static final ReorderableMenuTopBarThirdLambda INSTANCE = new ReorderableMenuTopBarThirdLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body runs unless the low two bits of the change mask equal 2 and the composer can
        // skip, in which case skipToGroupEnd steps past the stored group.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2079018386, intValue, -1, "sg.com.selsadex.app.views.reorderablemenu.ComposableSingletons$ReorderableMenuScreenKt.lambda-9.<anonymous> (ReorderableMenuScreen.kt:232)");
            }
            String stringResource = StringResources_androidKt.stringResource(sg.com.selsadex.app.R.string.reorderable_appbar_title, composer, 0);
            composer.startReplaceGroup(1201784471);
            Object rememberedValue = composer.rememberedValue();
            // The empty marker means nothing is stored yet at this position, so the
            // PreviewCallback is created once and written back for later recompositions.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new PreviewCallback(18);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // Null and zero arguments fall back to SimpleTopBar defaults; the two trailing ints
            // are masks passed unchanged.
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
