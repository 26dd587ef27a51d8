/*
 * Replays PodcastProgramHeaderCardView when Compose restarts its scope. The constructor captures
 * all of the call's arguments along with its change and default masks. invoke then calls the same
 * function again with those arguments and the supplied Composer. Apart from forcing the replayed
 * call to run, it adds no behaviour of its own.
 */
package sg.com.selsadex.android.card.compose.podcastcardview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PodcastProgramHeaderCardViewLambda implements Function2 {
    public final List programs;
    public final Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final long color;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public PodcastProgramHeaderCardViewLambda(List programs, Modifier modifier, boolean enabled, TextStyle textStyle,
            long color, Function0 onClick, int changedFlags, int defaultFlags) {
        this.programs = programs;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.color = color;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer it = (Composer) p1;
        ((Integer) p2).intValue();
        
        // Bit 0 is set so that the replayed body runs instead of being skipped. defaultFlags
        // passes through unchanged, so arguments that were omitted keep their defaults.
        int value = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        
        PodcastProgramHeaderCardViewKt.PodcastProgramHeaderCardView_FHprtrg(programs, modifier, enabled, textStyle, color, onClick, it, value, defaultFlags);
        return Unit.INSTANCE;
    }
}
