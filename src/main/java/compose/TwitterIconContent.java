/*
 * Draws a fixed 24 dp Material 3 icon from the ic_twitter drawable, tinted with the color given at
 * construction. When the low two change bits equal 0b10 and the composer can skip, it skips the
 * group and draws nothing. Otherwise trace markers surround the drawing, but only while tracing is
 * on.
 */
package compose;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.android.card.CardResources;

public final class TwitterIconContent implements Function2 {

    /**
     * The tint is the only captured state, because the drawable is fixed here, unlike the email
     * icon whose resource id is also passed in.
     */
    public final long $tint$inlined;

    public TwitterIconContent(long tint) {
        this.$tint$inlined = tint;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object e$inlined) {
        Composer composer = (Composer)$composer;
        int changed = ((Number)e$inlined).intValue();
        if ((changed & 0b0011) == 0b0010 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1204332191, changed, -1, "sg.com.selsadex.android.card.compose.author.SocialMediaView.<anonymous>.<anonymous> (SocialMediaView.kt:45)");
            }

            Modifier imageModifierNew = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(24));

            // The content description uses the same string resource as the email icon.
            IconKt.Icon_ww6aTOc_3(
                    PainterResources_androidKt.painterResource(CardResources.drawable.ic_twitter, composer, 0),
                    StringResources_androidKt.stringResource(CardResources.string.content_desc_email_icon, composer, 0),
                    imageModifierNew,
                    this.$tint$inlined,
                    composer,
                    0b110000000,
                    0
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
