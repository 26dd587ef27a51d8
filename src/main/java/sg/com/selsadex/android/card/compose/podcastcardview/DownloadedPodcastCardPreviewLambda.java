/*
 * Draws the stored podcast item through PodcastCardUICompose as a composable lambda that receives
 * a Composer and a changed mask. It fills two slots: a shared singleton BoxScope lambda goes in
 * the fourth argument, and a remembered DownloadedPlayerPanelOverlay built from the same item goes
 * in the overlay slot. The body is skipped when Compose reports no change and skipping is allowed.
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

public final class DownloadedPodcastCardPreviewLambda implements Function2 {
    public final PodcastCardItem item;

    public DownloadedPodcastCardPreviewLambda(PodcastCardItem item) {
        this.item = item;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // A low-bit value of 2 plus a skipping composer means nothing needs redrawing, so the
        // whole group is jumped over.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-627279314, intValue, -1,
                        "sg.com.selsadex.android.card.compose.podcastcardview.DownloadedPodcastCardPreview.<anonymous> (PodcastCardView.kt:264)");
            }
            Modifier.Companion companion = Modifier.Companion;

            // This shared lambda is fetched from the singletons holder on each run, not built
            // here. It fills the fourth slot, which the carousel variant leaves null.
            Function3<BoxScope, Composer, Integer, Unit> lambda1 =
                    ComposableSingletons$PodcastCardViewKt.INSTANCE.getLambda_8$cardmodule_zbRelease();
            PodcastCardViewKt.PodcastCardUICompose(
                    item, companion, null, lambda1,
                    
                    (Function3) ComposableLambdaKt.rememberComposableLambda(278960540, true,
                            new DownloadedPlayerPanelOverlay(item), composer, 54),
                    null,
                    
                    composer, 27696, 36);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        
        return Unit.INSTANCE;
    }
}
