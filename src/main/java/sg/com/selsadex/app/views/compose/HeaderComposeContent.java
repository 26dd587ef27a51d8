/*
 * Replays a header composable with a stored title, subtitle, action callback, modifier and the
 * Compose masks. Mode 0 targets HorizontalThumbnailCardHeader and any other mode ZbSectionTitle.
 * The two targets order their parameters differently, so each branch reads the same four fields in
 * its own order. No per-mode copies of the values are needed.
 */
package sg.com.selsadex.app.views.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// The constructor's parameter order selects the mode: the thumbnail card header (mode 0) or the section title (mode 1).
public final class HeaderComposeContent implements Function2 {
    public final int mode;
    public final String title;
    public final Modifier modifier;
    public final String subtitle;
    public final Function0 onAction;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Modifier second means mode 1. invoke then passes title, modifier, subtitle and callback in
     * that order to the section title.
     */
    public HeaderComposeContent(String title, Modifier modifier, String subtitle, Function0 onAction, int changedFlags, int defaultFlags) {
        this.mode = 1;
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Callback second means mode 0. invoke then passes title, callback, modifier and subtitle to
     * the thumbnail card header.
     */
    public HeaderComposeContent(String title, Function0 onAction, Modifier modifier, String subtitle, int changedFlags, int defaultFlags) {
        this.mode = 0;
        this.title = title;
        this.onAction = onAction;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The low bit forces the body to run, and updateChangedFlags converts the captured
                // mask.
                ZbHorizontalThumbnailComponentKt.HorizontalThumbnailCardHeader(this.title, this.onAction, this.modifier, this.subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Same mask handling, with the callback moved to last place to match
                // ZbSectionTitle.
                ZbSectionTitleKt.ZbSectionTitle(this.title, this.modifier, this.subtitle, this.onAction, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
