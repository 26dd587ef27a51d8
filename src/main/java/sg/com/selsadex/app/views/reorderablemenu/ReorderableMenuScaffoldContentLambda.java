/*
 * Holds three composable content lambdas, shared as the SECTION_ONE, SECTION_TWO and SECTION_THREE
 * instances, each laying out a Material 3 Scaffold from a pair of lambdas in
 * ComposableSingletons$ReorderableMenuScreenKt. invoke receives the Composer and the change mask
 * from Compose. It skips when allowed, and otherwise picks the lambda pair by variant. When
 * tracing is on, it wraps the call in trace start and end events.
 */
package sg.com.selsadex.app.views.reorderablemenu;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReorderableMenuScaffoldContentLambda implements Function2 {
    /**
     * Static instances give each variant one fixed object for the life of the class.
     */
    public static final ReorderableMenuScaffoldContentLambda SECTION_ONE = new ReorderableMenuScaffoldContentLambda(0);
    public static final ReorderableMenuScaffoldContentLambda SECTION_TWO = new ReorderableMenuScaffoldContentLambda(1);
    public static final ReorderableMenuScaffoldContentLambda SECTION_THREE = new ReorderableMenuScaffoldContentLambda(2);
    /**
     * Chooses the lambda pair in invoke: 0, 1, or any other value, which falls to the default
     * branch.
     */
    public final int variant;

    public ReorderableMenuScaffoldContentLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the change mask equal 2 and the composer reports it may skip,
        // the body is not rerun; skipToGroupEnd moves past the group's stored content so the slot
        // table stays aligned.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            switch (this.variant) {
                case 0: {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace start and end sit behind the same check, so they stay paired while
                        // tracing is on.
                        ComposerKt.traceEventStart(1516606642, intValue, -1, "sg.com.selsadex.app.views.reorderablemenu.ComposableSingletons$ReorderableMenuScreenKt.lambda-11.<anonymous> (ReorderableMenuScreen.kt:231)");
                    }
                    ComposableSingletons$ReorderableMenuScreenKt singletons = ComposableSingletons$ReorderableMenuScreenKt.INSTANCE;
                    // Lambda 9 goes in the second parameter and lambda 10 in the tenth; every
                    // other slot takes null or zero, and the two trailing ints are change and
                    // default masks passed unchanged.
                    ScaffoldKt.Scaffold_TvnljyQ(null, singletons.getLambda_9$app_prodOfficialZbRelease(), null, null, null, 0, 0L, 0L, null, singletons.getLambda_10$app_prodOfficialZbRelease(), composer, 805306416, 509);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-549123778, intValue, -1, "sg.com.selsadex.app.views.reorderablemenu.ComposableSingletons$ReorderableMenuScreenKt.lambda-3.<anonymous> (ReorderableMenuScreen.kt:155)");
                    }
                    ComposableSingletons$ReorderableMenuScreenKt singletons = ComposableSingletons$ReorderableMenuScreenKt.INSTANCE;
                    // Same layout as variant 0, using lambdas 1 and 2.
                    ScaffoldKt.Scaffold_TvnljyQ(null, singletons.getLambda_1$app_prodOfficialZbRelease(), null, null, null, 0, 0L, 0L, null, singletons.getLambda_2$app_prodOfficialZbRelease(), composer, 805306416, 509);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(91510182, intValue, -1, "sg.com.selsadex.app.views.reorderablemenu.ComposableSingletons$ReorderableMenuScreenKt.lambda-7.<anonymous> (ReorderableMenuScreen.kt:213)");
                    }
                    ComposableSingletons$ReorderableMenuScreenKt singletons = ComposableSingletons$ReorderableMenuScreenKt.INSTANCE;
                    // Uses lambdas 5 and 6; every variant other than 0 and 1 lands here.
                    ScaffoldKt.Scaffold_TvnljyQ(null, singletons.getLambda_5$app_prodOfficialZbRelease(), null, null, null, 0, 0L, 0L, null, singletons.getLambda_6$app_prodOfficialZbRelease(), composer, 805306416, 509);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
        } else {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
    }
}
