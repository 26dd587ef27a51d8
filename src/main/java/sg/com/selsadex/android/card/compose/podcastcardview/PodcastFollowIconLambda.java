/*
 * Draws the follow-programme icon from the card resources as a composable lambda that takes a
 * Composer and a changed mask. The icon is tinted with the colour captured when the lambda was
 * built. The body is skipped when the mask reports no change and the composer permits skipping.
 */
package sg.com.selsadex.android.card.compose.podcastcardview;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.android.card.CardResources;

public final class PodcastFollowIconLambda implements Function2 {
    /**
     * This is the colour as the raw long that this Icon call accepts as its tint.
     */
    public final long tint;

    public PodcastFollowIconLambda(long tint) {
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue2 = ((Number) p2).intValue();
        // The icon is redrawn unless the low two mask bits are 2 and skipping is allowed.
        if ((intValue2 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-478902376, intValue2, -1,
                        "sg.com.selsadex.android.card.compose.podcastcardview.PodcastProgramInfoBottomIconRow.<anonymous>.<anonymous>.<anonymous> (PodcastProgramInfoBottomIconRow.kt:63)");
            }
            // The content description argument is null, so the icon carries no accessibility label
            // of its own.
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(CardResources.drawable.ic_podcast_follow_programme, composer, 0),
                    null,
                    null,
                    tint,
                    composer,
                    48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
