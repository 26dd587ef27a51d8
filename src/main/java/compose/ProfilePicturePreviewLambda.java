/*
 * Stateless singleton lambda that renders ProfilePicture_xfPyhaw with fixed sample values. These
 * are a sample image URL, the profile placeholder drawable, no modifier, a 100 dp size and a zero
 * color, plus fixed flag and mask integers. It first applies the same skip rule as the other
 * content lambdas. If the low two change bits equal 0b10 and the composer is skipping, nothing is
 * rendered.
 */
package compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.android.card.CardResources;
import sg.com.selsadex.android.card.compose.author.ProfilePictureKt;

public final class ProfilePicturePreviewLambda implements Function2 {

    /**
     * The class has no fields, so this one shared object serves every call.
     */
    public static final ProfilePicturePreviewLambda INSTANCE = new ProfilePicturePreviewLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer comp = (Composer) p1;
        int changed = ((Number) p2).intValue();

        if ((changed & 0b0011) == 0b0010 && comp.getSkipping()) {
            comp.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(1718393270,
                        changed,
                        -1,
                        "sg.com.selsadex.android.card.compose.author.ComposableSingletons$ProfilePictureKt.lambda-1.<anonymous> (ProfilePicture.kt:45)");

            ProfilePictureKt.ProfilePicture_xfPyhaw(
                    "https://example.com/fake.jpg",
                    CardResources.drawable.profile_image_placeholder,
                    null,
                    Dp.constructor_impl(100),
                    0L,
                    comp,
                    3078,
                    20
            );

            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        }

        return Unit.INSTANCE;
    }
}
