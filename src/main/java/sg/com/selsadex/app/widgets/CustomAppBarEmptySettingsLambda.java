/*
 * Composable body, held as one shared instance, that shows CustomAppBar with EmptyContent and a
 * single settings action button. It remembers a ClickActionHandler built with 10 inside a replace
 * group and wraps it in a CustomAppBarActionButton with the ic_settings drawable. It then passes a
 * one-element list as the fourth CustomAppBar argument, leaving the fifth null.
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

public final class CustomAppBarEmptySettingsLambda implements Function2 {
    public static final CustomAppBarEmptySettingsLambda INSTANCE = new CustomAppBarEmptySettingsLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1982035312, intValue, -1, "sg.com.selsadex.app.widgets.ComposableSingletons$CustomAppBarKt.lambda-6.<anonymous> (CustomAppBar.kt:216)");
            }
            CustomAppBarContent content = CustomAppBarContent.EmptyContent.INSTANCE;
            // The icon id is a plain resource int read on each run of the body; only the handler
            // is remembered.
            int buttonIcon = AppResources.drawable.ic_settings;
            composer.startReplaceGroup(936006842);
            Object rememberedValue = composer.rememberedValue();
            // The handler is created only when the slot is Empty, so the button's callback stays
            // the same instance across recompositions.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ClickActionHandler(10);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            // listOf wraps the single button, so the bar receives exactly one action. The button
            // list itself is rebuilt on every composition that is not skipped.
            CustomAppBarKt.CustomAppBar(content, null, false, CollectionsKt.listOf(new CustomAppBarActionButton(buttonIcon, null, false, (Function0) rememberedValue, 6, null)), null, null, composer, 6, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
