/*
 * Captures every argument of SocialMediaViewKt.SocialMediaView_3f6hBDE, including both click
 * callbacks. Calling invoke with a Composer then renders that view again with the same inputs. The
 * Integer argument is unboxed and otherwise ignored. The flags passed on are the stored $changed
 * with its lowest bit set, after updateChangedFlags, and the default mask is passed on as stored.
 */
package compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.android.card.compose.author.SocialMediaViewKt;

public final class SocialMediaViewContent implements Function2 {

    public final int $changed;
    public final int $$default;

    public final String $email$inlined;
    public final String $twitter$inlined;

    public final long $iconTint$inlined;

    public final Modifier $modifier$inlined;
    public final TextStyle $textStyle$inlined;

    public final Function0 $onEmailClick$inlined;
    public final Function0 $onTwitterClick$inlined;

    /**
     * Each field mirrors one constructor parameter. invoke passes them on in this same order, with
     * the composer and the updated flags placed before the default mask.
     */
    public SocialMediaViewContent(String email, String twitter, Modifier modifier, TextStyle textStyle, long iconTint, Function0 onEmailClick, Function0 onTwitterClick, int $changed, int $$default) {
        this.$email$inlined = email;
        this.$twitter$inlined = twitter;
        this.$modifier$inlined = modifier;
        this.$textStyle$inlined = textStyle;
        this.$iconTint$inlined = iconTint;
        this.$onEmailClick$inlined = onEmailClick;
        this.$onTwitterClick$inlined = onTwitterClick;
        this.$changed = $changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object $composer, Object e) {
        ((Integer)e).intValue();
        SocialMediaViewKt.SocialMediaView_3f6hBDE(
                $email$inlined,
                $twitter$inlined,
                $modifier$inlined,
                $textStyle$inlined,
                $iconTint$inlined,
                $onEmailClick$inlined,
                $onTwitterClick$inlined,
                (Composer)$composer,
                RecomposeScopeImplKt.updateChangedFlags($changed | 1),
                $$default);

        return Unit.INSTANCE;
    }

}
