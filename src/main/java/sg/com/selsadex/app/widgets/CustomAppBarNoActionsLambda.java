/*
 * Composable body, held as one shared instance, that shows CustomAppBar with a DrawableTitle built
 * from a logo drawable and no action list. A ClickActionHandler built with 8 is remembered inside
 * a replace group and passed, cast to Function0, as the fifth CustomAppBar argument, while the
 * fourth argument, the action list, stays null.
 */
package sg.com.selsadex.app.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.AppResources;
import sg.com.selsadex.app.views.search.compose.components.ClickActionHandler;

public final class CustomAppBarNoActionsLambda implements Function2 {
    public static final CustomAppBarNoActionsLambda INSTANCE = new CustomAppBarNoActionsLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(314941232, intValue, -1, "sg.com.selsadex.app.widgets.ComposableSingletons$CustomAppBarKt.lambda-18.<anonymous> (CustomAppBar.kt:340)");
            }
            // A new DrawableTitle is built on every composition that is not skipped; only the
            // handler is remembered.
            CustomAppBarContent content = new CustomAppBarContent.DrawableTitle(AppResources.drawable.mysph_media_logo);
            composer.startReplaceGroup(266455237);
            Object rememberedValue = composer.rememberedValue();
            // The Empty check creates the handler once and stores it, so recomposition reuses the
            // same instance.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ClickActionHandler(8);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            // With a null action list, the remembered handler in the fifth position is the only
            // callback this bar receives.
            CustomAppBarKt.CustomAppBar(content, null, false, null, (Function0) rememberedValue, null, composer, 24576, 46);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
