/*
 * Holds the arguments of one of two composables, so that calling invoke with a Composer and an
 * Integer runs that composable again with the same values. The kind field is fixed by whichever
 * constructor ran, and it picks the target. Kind 0 calls SocialMediaViewKt.emailWithIconView, and
 * any other value calls GiftArticleButtonsKt.CustomRoundedCornerButton_T042LqI. The two int fields
 * are shared between kinds and hold different values in each, so invoke must read them the way the
 * matching constructor stored them.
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
import sg.com.selsadex.app.views.giftarticle.compose.GiftArticleButtonsKt;

public final class ButtonContent implements Function2 {

    /**
     * Only the constructors set this, to 0 or 1, but invoke sends every value other than 0 to the
     * rounded button call.
     */
    public final int kind;

    public final String text$inlined;

    // kind 0: icon resource and $changed; kind 1: $changed and $default
    public final int iconResOrChanged$inlined;
    public final int changedOrDefault$inlined;

    public final TextStyle textStyle$inlined;

    public final long backgroundColor$inlined;

    public final Modifier modifier$inlined;
    public final Function0 onClick$inlined;

    /**
     * Kind 0 constructor. The modifier is typed Modifier.Companion here, which is what lets the
     * cast in invoke succeed.
     */
    public ButtonContent(String text, int iconRes, TextStyle textStyle, long backgroundColor,
                         Modifier.Companion modifier, Function0 onClick, int $changed) {
        this.kind = 0;

        this.text$inlined = text;
        this.iconResOrChanged$inlined = iconRes;
        this.textStyle$inlined = textStyle;
        this.backgroundColor$inlined = backgroundColor;
        this.modifier$inlined = modifier;
        this.onClick$inlined = onClick;
        this.changedOrDefault$inlined = $changed;
    }

    /**
     * Kind 1 constructor. $changed goes into iconResOrChanged$inlined here, the opposite slot from
     * kind 0, and $$default goes into changedOrDefault$inlined.
     */
    public ButtonContent(String text, TextStyle textStyle, long backgroundColor, Function0 onClick,
                         Modifier modifier, int $changed, int $$default) {
        this.kind = 1;

        this.text$inlined = text;
        this.textStyle$inlined = textStyle;
        this.backgroundColor$inlined = backgroundColor;
        this.onClick$inlined = onClick;
        this.modifier$inlined = modifier;
        this.iconResOrChanged$inlined = $changed;
        this.changedOrDefault$inlined = $$default;
    }

    @Override
    public final Object invoke(Object $composer, Object e) {
        int kind = this.kind;
        switch (kind) {
            case 0:

                ((Integer)e).intValue();
                Composer opComposer = (Composer)$composer;
                // The stored $changed gets its lowest bit set and then goes through
                // updateChangedFlags. The result replaces whatever flags the caller passed in.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedOrDefault$inlined | 1);

                SocialMediaViewKt.emailWithIconView(
                        text$inlined,
                        iconResOrChanged$inlined,
                        textStyle$inlined,
                        backgroundColor$inlined,
                        (Modifier.Companion) modifier$inlined,
                        onClick$inlined,
                        opComposer,
                        updatedChanged);
                break;

            default:
                ((Integer)e).intValue();
                opComposer = (Composer)$composer;
                // For kind 1 the stored $changed sits in iconResOrChanged$inlined, so that field
                // is flagged here. changedOrDefault$inlined is passed on unchanged as the last
                // argument.
                updatedChanged = RecomposeScopeImplKt.updateChangedFlags(iconResOrChanged$inlined | 1);

                GiftArticleButtonsKt.CustomRoundedCornerButton_T042LqI(text$inlined,
                        textStyle$inlined,
                        backgroundColor$inlined,
                        onClick$inlined,
                        modifier$inlined,
                        opComposer,
                        updatedChanged,
                        changedOrDefault$inlined);

                break;
        }

        // Every path ends here, so the result is always Unit.INSTANCE.
        return Unit.INSTANCE;
    }

}
