/*
 * Renders a preview of the custom app bar with a long text title and one settings action button.
 * As in the other composable lambdas here, the generic invoke unboxes its arguments and the typed
 * invoke skips its body when the changed flags and the composer allow it. The button's click
 * handler is kept with remember so that recomposition reuses the same object.
 */
package sg.com.selsadex.app.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.views.search.compose.components.ClickActionHandler;

public final class CustomAppBarPreviewComposable implements Function2 {
    public static final CustomAppBarPreviewComposable INSTANCE = new CustomAppBarPreviewComposable();

    public CustomAppBarPreviewComposable() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }

    Unit invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1505729021, i, -1, "sg.com.selsadex.app.widgets.ComposableSingletons$CustomAppBarKt.lambda-10.<anonymous> (CustomAppBar.kt:248)");
            }
            CustomAppBarContent.TextTitle textTitle = new CustomAppBarContent.TextTitle("Test To Show A Very Long Title", null, null, 6, null);
            int i2 = sg.com.selsadex.app.R.drawable.ic_settings;
            // The replace group scopes the remembered slot. The handler is built only while the
            // slot still holds the Empty marker, on first composition, and later passes read back
            // that same instance, which keeps the button's lambda stable across recompositions.
            composer.startReplaceGroup(1090860061);
            Object objRememberedValue = composer.rememberedValue();
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new ClickActionHandler(3);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 function0 = (Function0) objRememberedValue;
            composer.endReplaceGroup();
            // The action list holds exactly one button, which uses the settings drawable and the
            // remembered handler; several optional arguments of the bar and the button are passed
            // as null or false.
            CustomAppBarKt.CustomAppBar(textTitle, null, false, CollectionsKt.listOf(new CustomAppBarActionButton(i2, null, false, function0, 6, null)), null, null, composer, 0, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
