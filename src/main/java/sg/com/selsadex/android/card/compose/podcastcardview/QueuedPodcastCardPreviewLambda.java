/*
 * Draws the stored podcast item through PodcastCardUICompose as a composable lambda. It passes a
 * shared singleton BoxScope lambda in the fourth slot and a remembered overlay in the fifth. The
 * overlay is a Java lambda that builds a QueuedPlayerPanelOverlay from the same item on each call
 * and forwards the scope, the composer and a masked change value to it. The body is skipped when
 * Compose reports no change and skipping is allowed.
 */
package sg.com.selsadex.android.card.compose.podcastcardview;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class QueuedPodcastCardPreviewLambda implements Function2 {
    public final PodcastCardItem item;

    public QueuedPodcastCardPreviewLambda(PodcastCardItem item) {
        this.item = item;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // A low-bit value of 2 with a skipping composer skips the whole group, including the
        // overlay.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-919214726, intValue, -1,
                        "sg.com.selsadex.android.card.compose.podcastcardview.QueuedPodcastCardPreview.<anonymous> (PodcastCardView.kt:200)");
            }
            Modifier.Companion companion = Modifier.Companion;

            // This shared lambda comes from the singletons holder, not from anything built in this
            // class.
            Function3<BoxScope, Composer, Integer, Unit> lambda1 =
                    ComposableSingletons$PodcastCardViewKt.INSTANCE.getLambda_4$cardmodule_zbRelease();
            PodcastCardViewKt.PodcastCardUICompose(
                    item,
                    companion, null, 
                    lambda1,
                    
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1054938136, true,
                            (Function3<BoxScope, Composer, Integer, Unit>) (scope, overlayComposer, overlayChanged) -> {
                                // A new overlay object is created on every call. The mask 14,
                                // binary 1110, keeps bits 1 to 3 and clears bit 0 and all higher
                                // bits. For example, a value of 23 (10111) becomes 6 (0110).
                                new QueuedPlayerPanelOverlay(item).invoke(scope, overlayComposer, overlayChanged & 14);
                                return Unit.INSTANCE;
                            }, composer, 54),
                    null,
                    
                    composer, 27696, 36);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
