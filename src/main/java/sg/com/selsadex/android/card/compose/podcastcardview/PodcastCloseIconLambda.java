/*
 * Draws the close icon from the card resources as a stateless composable lambda. A single shared
 * instance receives a Composer and a changed mask. When the body runs, it sizes the image to a
 * fixed square and labels it with the close string resource. It is skipped when Compose reports no
 * change and the composer can skip.
 */
package sg.com.selsadex.android.card.compose.podcastcardview;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.android.card.CardResources;

public final class PodcastCloseIconLambda implements Function2 {
    /**
     * The class has no fields, so the single instance is reused by every caller.
     */
    public static final PodcastCloseIconLambda INSTANCE = new PodcastCloseIconLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // Skipping happens only when the low two mask bits are 2 and the composer permits it.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1059783638, intValue, -1,
                        "sg.com.selsadex.android.card.compose.podcastcardview.ComposableSingletons$PodcastControlUIKt.lambda-1.<anonymous> (PodcastControlUI.kt:36)");
            }
            Modifier.Companion companion = Modifier.Companion;
            
            // Width is applied first and height second, both 28 dp, so the image always fills a
            // fixed 28 by 28 dp square.
            Modifier modifier = SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(companion, Dp.constructor_impl(28)), Dp.constructor_impl(28));
            // The painter and the content description are both looked up through the composer on
            // each run. The description comes from the close label string, so accessibility
            // services read the localized text.
            ImageKt.Image(PainterResources_androidKt.painterResource(CardResources.drawable.ic_st_podcast_close, composer, 0), StringResources_androidKt.stringResource(CardResources.string.label_close, composer, 0),
                    modifier,
                    null, null, 0.0f, null,
                    composer,
                    384,
                    120
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
