/*
 * Supplies three nested composable bodies from one Function2, picked by contentIndex: any index
 * other than 0 or 1 wraps content in AppTheme, index 1 wraps it in DefaultSurface, and index 0
 * shows ReaderClubAppEntryView. Each outer level builds the next one as a remembered composable
 * lambda over the same holder, so theme, surface and entry view nest in that order. Every
 * invocation receives the Composer and a changed-flags Number, may skip its body, and returns
 * Unit.
 */
package callbacks2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.deferred.DeferredDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.views.bnavigation.account.viewholders.TopLayoutViewHolder;
import sg.com.selsadex.app.views.bnavigation.account.views.ReaderClubAppEntryViewKt;
import sg.com.selsadex.theme.ThemeKt;

public final class TopLayoutComposeContent implements Function2 {

    /**
     * Instances created inside this class use 1 and 0; any other value renders the outermost
     * level.
     */
    public final int contentIndex;
    public final TopLayoutViewHolder holder;

    public TopLayoutComposeContent(TopLayoutViewHolder holder, int contentIndex) {
        this.contentIndex = contentIndex;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (contentIndex) {
            default:
                Composer composer = (Composer) o;
                int changed = ((Number) o2).intValue();
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer allows skipping; for example changed 2 while skipping ends the group at
                // once, while changed 0 always runs the body.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Start and end of the trace share the same guard, so events are recorded only
                    // while a trace is in progress.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-21625713, changed, -1, "sg.com.selsadex.app.views.bnavigation.account.viewholders.TopLayoutViewHolder.setUpReaderClubCompose.<anonymous> (TopLayoutViewHolder.kt:27)");
                    }

                    // The inner lambda is built with index 1, and its key matches the trace key
                    // used in that branch.
                    ThemeKt.AppTheme(false, false, 0, (Function2) ComposableLambdaKt.rememberComposableLambda(-57377529, true, new TopLayoutComposeContent(holder, 1), composer, 54), composer, 3072, 7);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }

                } else {
                    composer.skipToGroupEnd();
                }
                break;

            case 1:
                Composer composer1 = (Composer) o;
                int changed1 = ((Number) o2).intValue();
                if ((changed1 & 3) != 2 || !composer1.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-57377529, changed1, -1, "sg.com.selsadex.app.views.bnavigation.account.viewholders.TopLayoutViewHolder.setUpReaderClubCompose.<anonymous>.<anonymous> (TopLayoutViewHolder.kt:28)");
                    }

                    // Index 0 is nested here, under the surface.
                    SurfaceCalls.DefaultSurface((Function2) ComposableLambdaKt.rememberComposableLambda(-1070465054, true, new TopLayoutComposeContent(holder, 0), composer1, 54), composer1, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }

                } else {
                    composer1.skipToGroupEnd();
                }
                break;

            case 0:
                Composer composer2 = (Composer) o;
                int changed2 = ((Number) o2).intValue();
                if ((changed2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1070465054, changed2, -1, "sg.com.selsadex.app.views.bnavigation.account.viewholders.TopLayoutViewHolder.setUpReaderClubCompose.<anonymous>.<anonymous>.<anonymous> (TopLayoutViewHolder.kt:29)");
                    }

                    // The remember lookup is wrapped in a replace group that endReplaceGroup
                    // closes below; the two calls must stay paired.
                    composer2.startReplaceGroup(1055458052);
                    boolean it = composer2.changedInstance(holder);
                    Object it2 = composer2.rememberedValue();
                    // A new dispatcher is made only when the holder instance changed or nothing
                    // was stored yet; otherwise the stored one is reused across recompositions.
                    if (it || it2 == Composer.Companion.getEmpty()) {
                        it2 = new DeferredDispatcher(holder, 3);
                        composer2.updateRememberedValue(it2);
                    }

                    composer2.endReplaceGroup();
                    // The remembered dispatcher is the Function0 the entry view receives.
                    ReaderClubAppEntryViewKt.ReaderClubAppEntryView(null, (Function0) it2, composer2, 0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }

                } else {
                    composer2.skipToGroupEnd();
                }
                break;

        }

        // Every branch ends here and returns Unit.
        return Unit.INSTANCE;
    }
}
