/*
 * Renders the stored podcast item as a composable lambda that Compose calls with a Composer and a
 * changed mask. When the body runs, it draws PodcastCardUICompose with a default Modifier. It
 * leaves the fourth and sixth content slots null and fills the overlay slot with a remembered
 * PlayerPanelOverlay built from the same item.
 */
package sg.com.selsadex.android.card.compose.podcastcardview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CarouselPodcastCardPreviewLambda implements Function2 {
    public final PodcastCardItem item;

    public CarouselPodcastCardPreviewLambda(PodcastCardItem item) {
        this.item = item;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // The body is skipped only when the low two bits of the mask equal 2 and the composer
        // currently allows skipping. A mask of 0 or 1 always runs the body.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Start and end are each guarded by the same check, so no trace section is opened
            // while tracing is off.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-583403309, intValue, -1,
                        "sg.com.selsadex.android.card.compose.podcastcardview.CarouselPodcastCardUIPreview.<anonymous> (PodcastCardView.kt:161)");
            }
            
            Modifier.Companion companion = Modifier.Companion;
            // The item reaches the card twice, as its data and inside the overlay, so both draw
            // the same podcast.
            PodcastCardViewKt.PodcastCardUICompose(
                    item, companion, null, null,
                    
                    (Function3) ComposableLambdaKt.rememberComposableLambda(322836545, true,
                            new PlayerPanelOverlay(item), composer, 54),
                    null,
                    
                    composer, 24624, 44);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
