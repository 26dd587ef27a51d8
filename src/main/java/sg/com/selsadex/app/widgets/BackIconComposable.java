/*
 * Draws the back-arrow icon for an app bar as a composable lambda that captures no state, and
 * exposes one shared INSTANCE for callers. The generic invoke unboxes the Compose arguments and
 * forwards them to the typed invoke. That method either skips the body or emits a single Icon
 * whose painter, accessibility label and tint come from app resources and the current AppTheme
 * colors.
 */
package sg.com.selsadex.app.widgets;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.theme.AppTheme;

public final class BackIconComposable implements Function2 {
    public static final BackIconComposable INSTANCE = new BackIconComposable();

    public BackIconComposable() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }

    Unit invoke(Composer composer, int i) {
        // When the low two bits of the changed flags equal 2 and the composer reports it is
        // skipping, the whole group is skipped instead of emitting the icon again.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events are started only while Compose tracing is active, and each one is
            // closed by the matching traceEventEnd below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-394368563, i, -1, "sg.com.selsadex.app.widgets.ComposableSingletons$CustomAppBarKt.lambda-1.<anonymous> (CustomAppBar.kt:103)");
            }
            // The tint is read from the theme through the composer, so the arrow follows the top
            // bar's on-surface color; the back string becomes the icon's content description.
            IconKt.Icon_ww6aTOc(PainterResources_androidKt.painterResource(sg.com.selsadex.app.R.drawable.ic_arrow_left, composer, 0), StringResources_androidKt.stringResource(sg.com.selsadex.app.R.string.back, composer, 0), (Modifier) null, AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getTopBarOnSurfaceColor_0d7_KjU(), composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
