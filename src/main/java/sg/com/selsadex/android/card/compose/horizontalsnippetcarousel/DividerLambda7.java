/*
 * Provides a stateless composable body that draws a blue horizontal divider. The size modifier
 * sets the height to 100 dp first and then the width to 1 dp. When the composer reports it may
 * skip this group, nothing is drawn.
 */
package sg.com.selsadex.android.card.compose.horizontalsnippetcarousel;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DividerLambda7 implements Function2 {
    /**
     * The body holds no state, so one shared instance is reused wherever it is needed.
     */
    public static final DividerLambda7 INSTANCE = new DividerLambda7();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        // Draw unless the composer allows skipping this group
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-954759997, i, -1, "sg.com.selsadex.android.card.compose.horizontalsnippetcarousel.ComposableSingletons$HorizontalSnippetCarouselKt.lambda-7.<anonymous> (HorizontalSnippetCarousel.kt:197)");
            }
            DividerKt.HorizontalDivider_9IZ8Weo(SizeKt.width_3ABfNKs(SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl((float) 100)), Dp.constructor_impl((float) 1)), 0.0f, Color.Companion.getBlue_0d7_KjU(), composer, 390, 2);
            // The end trace call is guarded like the start call so the two stay paired when
            // tracing is on.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        // Skipping still has to close the group so the composer's record matches the group
        // structure it expects.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
