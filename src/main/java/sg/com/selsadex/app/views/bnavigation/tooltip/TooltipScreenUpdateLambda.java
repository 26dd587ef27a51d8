/*
 * Captures every argument of a TooltipScreen call together with its changed and default masks.
 * When invoked with a Composer, it calls TooltipScreen again with exactly those values. On each
 * call the first changed mask gets bit 0 set and both changed masks are normalised. The default
 * mask passes through unchanged.
 */
package sg.com.selsadex.app.views.bnavigation.tooltip;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TooltipScreenUpdateLambda implements Function2 {
    public final int coordinateX;
    public final int coordinateY;
    public final int height;
    public final int width;
    public final Modifier modifier;
    public final int borderRadius;
    public final int shadowElevation;
    public final Function0 onDismiss;
    public final String title;
    public final String description;
    public final String dismissText;
    public final Function2 content;
    /**
     * The changed flags come in two ints, one for the earlier arguments and one for the later
     * ones. Both are stored exactly as the caller gave them.
     */
    public final int changedFlags;
    public final int changedFlags1;
    /**
     * This is the default mask given to TooltipScreen. For example, 2128 is used when the
     * modifier, shadow elevation and content were left to their defaults.
     */
    public final int defaultFlags;

    public TooltipScreenUpdateLambda(int coordinateX, int coordinateY, int height, int width, Modifier modifier, int borderRadius, int shadowElevation, Function0 onDismiss, String title, String description, String dismissText, Function2 content, int changedFlags, int changedFlags1, int defaultFlags) {
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
        this.height = height;
        this.width = width;
        this.modifier = modifier;
        this.borderRadius = borderRadius;
        this.shadowElevation = shadowElevation;
        this.onDismiss = onDismiss;
        this.title = title;
        this.description = description;
        this.dismissText = dismissText;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();
        // Only the first mask gets bit 0, and that is enough for TooltipScreen to recompose
        // instead of skipping.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        final int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        TooltipScreenKt.TooltipScreen(this.coordinateX, this.coordinateY, this.height, this.width, this.modifier, this.borderRadius, this.shadowElevation, this.onDismiss, this.title, this.description, this.dismissText, this.content, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
