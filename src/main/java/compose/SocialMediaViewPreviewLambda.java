/*
 * Stateless singleton that renders SocialMediaView_3f6hBDE with two sample address strings. Every
 * other argument is null or zero, and fixed flag and mask integers go with them. The skip check
 * runs first. If the low two change bits equal 0b10 and the composer is skipping, the group is
 * skipped. Otherwise the call runs between optional trace markers.
 */
package compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.android.card.compose.author.SocialMediaViewKt;

public final class SocialMediaViewPreviewLambda implements Function2 {

    /**
     * There is no per-call state, so one shared object is enough.
     */
    public static final SocialMediaViewPreviewLambda INSTANCE = new SocialMediaViewPreviewLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer comp = (Composer) p1;
        int changed = ((Number)p2).intValue();

        if ((changed & 0b0011) == 0b0010 && comp.getSkipping()) {
            comp.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1563130819, changed, -1, "sg.com.selsadex.android.card.compose.author.ComposableSingletons$SocialMediaViewKt.lambda-1.<anonymous> (SocialMediaView.kt:93)");
            }

            SocialMediaViewKt.SocialMediaView_3f6hBDE(
                    "emailemail@mail.example",
                    "twitter@mail.example",
                    null,
                    null,
                    0L,
                    null,
                    null,
                    comp,
                    54,
                    124
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
