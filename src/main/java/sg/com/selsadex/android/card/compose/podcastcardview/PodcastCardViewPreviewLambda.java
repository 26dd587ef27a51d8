/*
 * Shows a fixed sample podcast card with no captured state. Each run of the body builds a plain
 * TextStyle and a PodcastCardItem with a set title, two empty strings and 600. It then passes them
 * to PodcastCardUICompose along with two shared singleton lambdas. As in the other composable
 * lambdas here, the body is skipped when the changed mask reports nothing new and the composer can
 * skip.
 */
package sg.com.selsadex.android.card.compose.podcastcardview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PodcastCardViewPreviewLambda implements Function2 {
    /**
     * The class holds no fields, so one shared instance serves every call.
     */
    public static final PodcastCardViewPreviewLambda INSTANCE = new PodcastCardViewPreviewLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(460742185, intValue, -1,
                        "sg.com.selsadex.android.card.compose.podcastcardview.ComposableSingletons$PodcastCardViewKt.lambda-7.<anonymous> (PodcastCardView.kt:230)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // A new style is allocated on every run of the body rather than remembered. Only zero
            // and null arguments and the trailing mask are supplied.
            TextStyle textStyle = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                    null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777215, null);
            
            // The sample item is rebuilt on each run too, and its strings and 600 are passed
            // exactly as they stand.
            PodcastCardItem podcast = new PodcastCardItem("", "", "Our Padang: The green, green grass of home", 600, textStyle);
            // Unlike the item-based variants, this call fills the fourth and sixth slots with
            // singleton lambdas and leaves the overlay slot null.
            PodcastCardViewKt.PodcastCardUICompose(podcast, companion, null, ComposableSingletons$PodcastCardViewKt.INSTANCE.getLambda_5$cardmodule_zbRelease(), null, ComposableSingletons$PodcastCardViewKt.INSTANCE.getLambda_6$cardmodule_zbRelease(), composer, 199728, 20);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
