/*
 * Supplies the composable body for four previews, each showing ReorderableMenu with the same
 * captured top and bottom lists. All other arguments are null, zero or flag words. previewIndex
 * picks the branch: 0, 1 and 2 make identical calls and differ only in the trace key and label.
 * Any other index passes 6 in the sixth argument, together with different flag words. Each branch
 * runs the standard skip check before composing and emits trace events only while tracing is on.
 */
package sg.com.selsadex.app.reorderablemenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content of the ReorderableMenu previews; previewIndex selects which preview is shown.
 */
public final class ReorderableMenuPreview implements Function2 {
    /**
     * 0, 1 and 2 select their own branches; every other value, including negatives, falls to the
     * default branch.
     */
    public final int previewIndex;
    /**
     * Passed as the fourth argument, with bottomList as the fifth, in every branch, as given.
     */
    public final List topList;
    public final List bottomList;

    public ReorderableMenuPreview(List list, List list2, int i) {
        this.previewIndex = i;
        this.topList = list;
        this.bottomList = list2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (previewIndex) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int i = ((Number) obj2).intValue();
                    // The body is skipped only when the low two bits equal 2 and the composer is
                    // skipping. For example, flags 2 give 2 & 3 = 2 and may skip, while flags 0
                    // give 0 and the menu is composed.
                    if ((i & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The trace key and label differ per branch so each preview shows up
                        // separately in a trace. traceEventEnd is guarded the same way so it only
                        // closes an event that was started.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(621950744, i, -1,
                                    "sg.com.selsadex.app.reorderablemenu.DefaultPreview.<anonymous>.<anonymous> (ReorderableMenu.kt:305)");
                        }
                        // Apart from the two lists and the composer, only nulls, zeros and flag
                        // words are passed, so the preview supplies no callbacks or state of its
                        // own.
                        ReorderableMenuKt.ReorderableMenu(null, null, null, topList, bottomList, 0, null, null, null, null,
                                null, null, null, 0, null, composer, 0, 0, 32743);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int i = ((Number) obj2).intValue();
                    if ((i & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-970695857, i, -1,
                                    "sg.com.selsadex.app.reorderablemenu.DefaultPreviewLongText.<anonymous>.<anonymous> (ReorderableMenu.kt:343)");
                        }
                        // Same call as the first preview; only the lists captured at construction
                        // can make the two differ.
                        ReorderableMenuKt.ReorderableMenu(null, null, null, topList, bottomList, 0, null, null, null, null,
                                null, null, null, 0, null, composer, 0, 0, 32743);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    int i = ((Number) obj2).intValue();
                    if ((i & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(818505393, i, -1,
                                    "sg.com.selsadex.app.reorderablemenu.DefaultPreviewNarrowScreen.<anonymous>.<anonymous> (ReorderableMenu.kt:379)");
                        }
                        // Same call as the first two previews; only the captured lists and the
                        // trace label set this one apart.
                        ReorderableMenuKt.ReorderableMenu(null, null, null, topList, bottomList, 0, null, null, null, null,
                                null, null, null, 0, null, composer, 0, 0, 32743);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int i = ((Number) obj2).intValue();
                    if ((i & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(158355453, i, -1,
                                    "sg.com.selsadex.app.reorderablemenu.DefaultPreviewSixColumns.<anonymous>.<anonymous> (ReorderableMenu.kt:415)");
                        }
                        // Differs from the other branches in the 6 in sixth position and in the
                        // first and last flag words, 196608 and 32711 instead of 0 and 32743. The
                        // flag words change together with that argument.
                        ReorderableMenuKt.ReorderableMenu(null, null, null, topList, bottomList, 6, null, null, null, null,
                                null, null, null, 0, null, composer, 196608, 0, 32711);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
