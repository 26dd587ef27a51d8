/*
 * Captures the arguments of ProfilePictureKt.ProfilePicture_xfPyhaw. Calling invoke with a
 * Composer then calls that composable again with the same URL, placeholder, modifier, size, color
 * and default mask. The Integer argument is only unboxed. The flags passed on are the stored
 * $changed with its lowest bit set, after updateChangedFlags.
 */
package compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.android.card.compose.author.ProfilePictureKt;

public final class ProfilePictureContent implements Function2 {

    public final int $changed;
    public final int $$default;
    public final String $url$inlined;

    public final Modifier $modifier$inlined;
    public final float $size$inlined;
    public final long $color$inlined;
    public final int $placeholderRes$inlined;

    /**
     * The constructor takes its parameters in the same order that invoke passes them on: url,
     * placeholderRes, modifier, size, color.
     */
    public ProfilePictureContent(String url, int placeholderRes, Modifier modifier, float size, long color, int $changed, int $$default) {
        this.$url$inlined = url;
        this.$placeholderRes$inlined = placeholderRes;
        this.$modifier$inlined = modifier;
        this.$size$inlined = size;
        this.$color$inlined = color;
        this.$changed = $changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object $composer, Object e) {
        ((Integer)e).intValue();
        ProfilePictureKt.ProfilePicture_xfPyhaw(
                $url$inlined,
                $placeholderRes$inlined,
                $modifier$inlined,
                $size$inlined,
                $color$inlined,
                (Composer)$composer,
                RecomposeScopeImplKt.updateChangedFlags($changed | 1),
                $$default);

        return Unit.INSTANCE;
    }

}
