/*
 * Renders PodcastProgramInfoBottomIconRow with every parameter left at its default, as a stateless
 * composable lambda that is shared through a single instance. The body is skipped when Compose
 * reports no change and the composer allows it.
 */
package sg.com.selsadex.android.card.compose.podcastcardview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PodcastProgramInfoBottomIconRowPreviewLambda implements Function2 {
    public static final PodcastProgramInfoBottomIconRowPreviewLambda INSTANCE = new PodcastProgramInfoBottomIconRowPreviewLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // Skipping needs both the low-bit value 2 and a composer that is currently skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2122349867, intValue, -1,
                        "sg.com.selsadex.android.card.compose.podcastcardview.ComposableSingletons$PodcastProgramInfoBottomIconRowKt.lambda-1.<anonymous> (PodcastProgramInfoBottomIconRow.kt:81)");
            }
            // The six parameters are passed as null or 0 with default mask 63, which is binary
            // 111111 with one bit per parameter. The function therefore substitutes its own
            // defaults for each of them.
            PodcastProgramInfoBottomIconRowKt.PodcastProgramInfoBottomIconRow_OadGlvw(null, 0L, null, null, null, null, composer, 0, 63);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
