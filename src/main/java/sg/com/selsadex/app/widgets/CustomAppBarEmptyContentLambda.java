/*
 * Composable body, held as one shared instance, that shows CustomAppBar with the EmptyContent
 * variant and a click callback kept across recompositions. When not skipping, it remembers a
 * ClickActionHandler built with 9 inside a replace group and passes it, cast to Function0, as the
 * fifth CustomAppBar argument, with the action list left null.
 */
package sg.com.selsadex.app.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.views.search.compose.components.ClickActionHandler;

public final class CustomAppBarEmptyContentLambda implements Function2 {
    public static final CustomAppBarEmptyContentLambda INSTANCE = new CustomAppBarEmptyContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped only when the low two bits of the flags equal 2 and the composer
        // allows skipping. Flags 2 with skipping true goes to skipToGroupEnd, while flags 0 always
        // composes.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1710901585, intValue, -1, "sg.com.selsadex.app.widgets.ComposableSingletons$CustomAppBarKt.lambda-2.<anonymous> (CustomAppBar.kt:189)");
            }
            CustomAppBarContent content = CustomAppBarContent.EmptyContent.INSTANCE;
            composer.startReplaceGroup(-799259146);
            Object rememberedValue = composer.rememberedValue();
            // The handler is created once, on the composition where the slot is still Empty, and
            // later recompositions read back the same instance.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ClickActionHandler(9);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            // EmptyContent is a shared singleton, so only the handler needs remembering for the
            // arguments to stay identical between compositions.
            CustomAppBarKt.CustomAppBar(content, null, false, null, (Function0) rememberedValue, null, composer, 24582, 46);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
