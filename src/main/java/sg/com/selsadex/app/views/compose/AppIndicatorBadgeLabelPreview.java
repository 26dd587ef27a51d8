/*
 * Draws a preview of the indicator badge label: a single shared two-argument function that Compose
 * calls with a composer and change flags, and that draws one small overlay badge with the text
 * "99/99". It holds no state, so the one INSTANCE serves every caller.
 */
package sg.com.selsadex.app.views.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppIndicatorBadgeLabelPreview implements Function2 {
    public static final AppIndicatorBadgeLabelPreview INSTANCE = new AppIndicatorBadgeLabelPreview();

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }

    public final Unit invoke(Composer composer, int i) {
        // When the low two change bits equal 2 and the composer allows skipping, the body is
        // skipped and the badge drawn last time is kept.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(735761057, i, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$AppIndicatorBadgeLabelKt.lambda-1.<anonymous> (AppIndicatorBadgeLabel.kt:122)");
        }
        // The label text is fixed, so each run of this preview shows the same badge whatever data
        // the app holds.
        AppIndicatorBadgeLabelKt.AppIndicatorBadgeLabel(null, "99/99", AppIndicatorBadgeLabel.Size.SMALL, AppIndicatorBadgeLabel.Usage.OVERLAY, null, null, composer, 3504, 49);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
