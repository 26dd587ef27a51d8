/*
 * Replays PodcastProgramInfoBottomIconRow with the arguments captured at construction whenever
 * Compose re-invokes this lambda with a Composer. The two click callbacks, the label, the style
 * and the colour are forwarded exactly as stored. Only the change mask is altered, so that the
 * replayed call always executes.
 */
package sg.com.selsadex.android.card.compose.podcastcardview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PodcastProgramInfoBottomIconRowLambda implements Function2 {
    /**
     * All fields are final, so a replay always uses the values from the original call.
     */
    public final Modifier modifier;
    public final long color;
    public final Function0 onFollowClick;
    public final String label;
    public final TextStyle textStyle;
    public final Function0 onShareClick;
    public final int changedFlags;
    public final int defaultFlags;

    public PodcastProgramInfoBottomIconRowLambda(Modifier modifier, long color, Function0 onFollowClick,
            String label, TextStyle textStyle, Function0 onShareClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.color = color;
        this.onFollowClick = onFollowClick;
        this.label = label;
        this.textStyle = textStyle;
        this.onShareClick = onShareClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer it = (Composer) p1;
        ((Integer) p2).intValue();
        
        // For example, stored flags of 4 become updateChangedFlags(5). The added bit 0 keeps the
        // row from being skipped.
        int value = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        
        PodcastProgramInfoBottomIconRowKt.PodcastProgramInfoBottomIconRow_OadGlvw(modifier, color, onFollowClick, label, textStyle, onShareClick, it, value, defaultFlags);
        return Unit.INSTANCE;
    }
}
