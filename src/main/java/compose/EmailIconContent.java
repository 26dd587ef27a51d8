/*
 * Draws a 24 dp Material 3 icon with a content description taken from the email icon string
 * resource. Its painter comes from a stored drawable resource id, and its color is a stored tint.
 * invoke reads the change flags first. When their low two bits equal 0b10 and the composer reports
 * it can skip, it skips the group and draws nothing. Trace start and end markers surround the
 * drawing only while a trace is in progress.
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

public final class EmailIconContent implements Function2 {

    /**
     * This value goes straight to painterResource, so it holds a drawable resource id and not a
     * vector object.
     */
    public final int $imageVector$inlined;
    public final long $tint$inlined;

    public EmailIconContent(int imageVector, long tint) {
        this.$imageVector$inlined = imageVector;
        this.$tint$inlined = tint;
    }

    @Override
    public final Object invoke(Object $composer, Object e$inlined) {
        Composer composer = (Composer)$composer;
        int changed = ((Number)e$inlined).intValue();
        if ((changed & 0b0011) == 0b0010 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1116582733, changed, -1, "sg.com.selsadex.android.card.compose.author.EmailWithIconView.<anonymous>.<anonymous> (SocialMediaView.kt:79)");
            }

            // The size is fixed at 24 dp, and no modifier from the caller reaches the icon.
            Modifier imageModifierNew = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(24));

            IconKt.Icon_ww6aTOc_3(
                    PainterResources_androidKt.painterResource(this.$imageVector$inlined, composer, 0),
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
