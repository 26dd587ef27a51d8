/*
 * Composable body, held as one shared instance, that shows CustomAppBar with a DrawableTitle built
 * from a logo drawable plus one settings action button. It remembers a ClickActionHandler built
 * with 4 inside a replace group and attaches it to a CustomAppBarActionButton carrying
 * ic_settings. That one-element list goes in as the fourth CustomAppBar argument, leaving the
 * fifth null.
 */
package sg.com.selsadex.app.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.AppResources;
import sg.com.selsadex.app.views.search.compose.components.ClickActionHandler;

public final class CustomAppBarSettingsLambda implements Function2 {
    public static final CustomAppBarSettingsLambda INSTANCE = new CustomAppBarSettingsLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-964892733, intValue, -1, "sg.com.selsadex.app.widgets.ComposableSingletons$CustomAppBarKt.lambda-12.<anonymous> (CustomAppBar.kt:267)");
            }
            // The title and icon ids are read each time the body runs, and neither is remembered;
            // only the handler is.
            CustomAppBarContent content = new CustomAppBarContent.DrawableTitle(AppResources.drawable.mysph_media_logo);
            int buttonIcon = AppResources.drawable.ic_settings;
            composer.startReplaceGroup(-188985025);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                // The handler is built only while the slot is Empty, so the settings button keeps
                // one handler instance across recompositions.
                rememberedValue = new ClickActionHandler(4);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            // The bar gets a one-element action list and a null fifth argument, so the button's
            // handler is the only callback passed.
            CustomAppBarKt.CustomAppBar(content, null, false, CollectionsKt.listOf(new CustomAppBarActionButton(buttonIcon, null, false, (Function0) rememberedValue, 6, null)), null, null, composer, 0, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
