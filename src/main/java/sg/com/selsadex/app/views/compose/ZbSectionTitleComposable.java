/*
 * Draws the section-title preview with the more action. It resolves the caption string, remembers
 * an empty click callback once, and passes a fixed title, the caption and that callback to
 * ZbSectionTitle. The work is skipped when Compose allows.
 */
package sg.com.selsadex.app.views.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.AppResources;

public final class ZbSectionTitleComposable implements Function2 {
    /**
     * Single shared instance; the class holds no state, so one object serves every call.
     */
    public static final ZbSectionTitleComposable INSTANCE = new ZbSectionTitleComposable();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // The body is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping. A value of 1 or 3 runs it.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1849214992, changed, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$ZbSectionTitleKt.lambda-2.<anonymous> (ZbSectionTitle.kt:84)");
            }
            // The caption is looked up through Compose's string resources on every run of the
            // body, not remembered.
            String maximiseLabel = StringResources_androidKt.stringResource(AppResources.string.maximise_caption, composer, 0);
            String titleText = "\u89c2\u70b9";
            composer.startReplaceGroup(-665147397);
            Object object = composer.rememberedValue();
            // Empty appears only on the first pass. Later passes reuse the stored callback, so
            // ZbSectionTitle gets the same instance each time. The preview's click does nothing, as
            // ZbSectionTitleWithMorePreview's onClick = { }.
            if (object == Composer.Companion.getEmpty()) {
                object = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(object);
            }
            Function0 function0 = (Function0) object;
            composer.endReplaceGroup();
            // Defaults mask 2 sets bit 1, so the null second argument takes its declared default.
            ZbSectionTitleKt.ZbSectionTitle(titleText, null, maximiseLabel, function0, composer, 3078, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
