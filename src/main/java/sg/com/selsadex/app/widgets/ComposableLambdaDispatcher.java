/*
 * Holds fourteen shared Function2 instances, each acting as a composable body that takes a
 * Composer and an int flags value and returns Unit; the id fixed at construction picks which
 * branch of invoke runs. Every branch has the same shape: it decides from the flags and the
 * composer whether it may skip, opens a trace section when tracing is on, emits its content,
 * closes the section and returns Unit. Most branches wrap a lambda read from a
 * ComposableSingletons holder in a Material3 Surface, two build a SimpleTopBar with a remembered
 * click handler, and three emit nothing.
 */
package sg.com.selsadex.app.widgets;

import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.views.search.compose.components.ClickActionHandler;

/**
 * The only field is the final id, so a constant behaves the same on every call and carries no
 * mutable state between compositions.
 */
public final class ComposableLambdaDispatcher implements Function2 {
    /**
     * Ids follow the string order of the constant names: 11, 13, 15, 17 and 19 take 0 to 4, and 3,
     * 5, 7 and 9 take 5 to 8. So customAppBarLambda3 runs case 5, not case 3, and changing an id
     * here moves a constant to another branch.
     */
    public static final ComposableLambdaDispatcher customAppBarLambda11 = new ComposableLambdaDispatcher(0);
    public static final ComposableLambdaDispatcher customAppBarLambda13 = new ComposableLambdaDispatcher(1);
    public static final ComposableLambdaDispatcher customAppBarLambda15 = new ComposableLambdaDispatcher(2);
    public static final ComposableLambdaDispatcher customAppBarLambda17 = new ComposableLambdaDispatcher(3);
    public static final ComposableLambdaDispatcher customAppBarLambda19 = new ComposableLambdaDispatcher(4);
    public static final ComposableLambdaDispatcher customAppBarLambda3 = new ComposableLambdaDispatcher(5);
    public static final ComposableLambdaDispatcher customAppBarLambda5 = new ComposableLambdaDispatcher(6);
    public static final ComposableLambdaDispatcher customAppBarLambda7 = new ComposableLambdaDispatcher(7);
    public static final ComposableLambdaDispatcher customAppBarLambda9 = new ComposableLambdaDispatcher(8);
    /**
     * Id 9 selects the branch that draws nothing, so invoking this constant only records a trace
     * span.
     */
    public static final ComposableLambdaDispatcher segmentedControlLambda1 = new ComposableLambdaDispatcher(9);
    /**
     * Ids 10 and 12 build a SimpleTopBar directly, while ids 11 and 13 wrap a holder lambda in a
     * Surface instead.
     */
    public static final ComposableLambdaDispatcher simpleTopBarLambda2 = new ComposableLambdaDispatcher(10);
    public static final ComposableLambdaDispatcher simpleTopBarLambda3 = new ComposableLambdaDispatcher(11);
    public static final ComposableLambdaDispatcher simpleTopBarLambda4 = new ComposableLambdaDispatcher(12);
    public static final ComposableLambdaDispatcher simpleTopBarLambda5 = new ComposableLambdaDispatcher(13);

    // Selects which composable lambda body invoke runs.
    public final int lambdaId;

    /**
     * Any int is accepted. Ids 0 through 14 reach their own case, and every other value, negatives
     * included, falls to the default branch, which draws nothing.
     */
    public ComposableLambdaDispatcher(int i) {
        this.lambdaId = i;
    }

    /**
     * obj must be the Composer and obj2 a Number carrying the flags; anything else fails at the
     * casts with ClassCastException before any composition work. Every branch returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                // The flags arrive boxed and are unboxed here, so a null obj2 throws
                // NullPointerException at this call.
                int intValue = ((Number) obj2).intValue();
                // The body runs unless the low two bits of the flags equal 2 and the composer also
                // reports it may skip. Example: flags 6 gives 6 & 3 = 2, so a skipping composer
                // takes the else branch; flags 1 gives 1, so the body runs even while skipping;
                // flags 6 with getSkipping false also runs.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The start and end trace calls bracket the content so a trace shows this
                        // body's span, and each is guarded by its own isTraceInProgress check. The
                        // label names lambda-11 in CustomAppBar.kt.
                        ComposerKt.traceEventStart(-13809368, intValue, -1, "sg.com.selsadex.app.widgets.ComposableSingletons$CustomAppBarKt.lambda-11.<anonymous> (CustomAppBar.kt:247)");
                    }
                    // Only the content lambda from getLambda_10 and the composer are supplied. The
                    // other Surface arguments are null or zero, leaving its look to the Surface
                    // defaults.
                    SurfaceKt.Surface_T9BRK9s(null, null, 0L, 0L, 0.0f, 0.0f, null, ComposableSingletons$CustomAppBarKt.INSTANCE.getLambda_10$app_prodOfficialZbRelease(), composer, 12582912, 127);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping moves the composer past this body's group, keeping what it emitted
                    // last time instead of emitting it again.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        // This case has the same shape as case 0, traced as lambda-13, with
                        // getLambda_12 as the Surface content.
                        ComposerKt.traceEventStart(491910782, intValue2, -1, "sg.com.selsadex.app.widgets.ComposableSingletons$CustomAppBarKt.lambda-13.<anonymous> (CustomAppBar.kt:266)");
                    }
                    SurfaceKt.Surface_T9BRK9s(null, null, 0L, 0L, 0.0f, 0.0f, null, ComposableSingletons$CustomAppBarKt.INSTANCE.getLambda_12$app_prodOfficialZbRelease(), composer2, 12582912, 127);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) != 2 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Case 2 is traced as lambda-15 and wraps getLambda_14. The pairing of an
                        // odd trace label with the getter one below it holds for every case from 0
                        // to 8.
                        ComposerKt.traceEventStart(752712041, intValue3, -1, "sg.com.selsadex.app.widgets.ComposableSingletons$CustomAppBarKt.lambda-15.<anonymous> (CustomAppBar.kt:285)");
                    }
                    SurfaceKt.Surface_T9BRK9s(null, null, 0L, 0L, 0.0f, 0.0f, null, ComposableSingletons$CustomAppBarKt.INSTANCE.getLambda_14$app_prodOfficialZbRelease(), composer3, 12582912, 127);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) != 2 || !composer4.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Case 3 is traced as lambda-17 and wraps getLambda_16.
                        ComposerKt.traceEventStart(-1693496791, intValue4, -1, "sg.com.selsadex.app.widgets.ComposableSingletons$CustomAppBarKt.lambda-17.<anonymous> (CustomAppBar.kt:315)");
                    }
                    SurfaceKt.Surface_T9BRK9s(null, null, 0L, 0L, 0.0f, 0.0f, null, ComposableSingletons$CustomAppBarKt.INSTANCE.getLambda_16$app_prodOfficialZbRelease(), composer4, 12582912, 127);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                if ((intValue5 & 3) != 2 || !composer5.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1806080235, intValue5, -1, "sg.com.selsadex.app.widgets.ComposableSingletons$CustomAppBarKt.lambda-19.<anonymous> (CustomAppBar.kt:339)");
                    }
                    SurfaceKt.Surface_T9BRK9s(null, null, 0L, 0L, 0.0f, 0.0f, null, ComposableSingletons$CustomAppBarKt.INSTANCE.getLambda_18$app_prodOfficialZbRelease(), composer5, 12582912, 127);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                if ((intValue6 & 3) != 2 || !composer6.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Case 5, reached by customAppBarLambda3, is traced as lambda-3 and wraps
                        // getLambda_2.
                        ComposerKt.traceEventStart(1811573076, intValue6, -1, "sg.com.selsadex.app.widgets.ComposableSingletons$CustomAppBarKt.lambda-3.<anonymous> (CustomAppBar.kt:188)");
                    }
                    SurfaceKt.Surface_T9BRK9s(null, null, 0L, 0L, 0.0f, 0.0f, null, ComposableSingletons$CustomAppBarKt.INSTANCE.getLambda_2$app_prodOfficialZbRelease(), composer6, 12582912, 127);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                if ((intValue7 & 3) != 2 || !composer7.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1432399073, intValue7, -1, "sg.com.selsadex.app.widgets.ComposableSingletons$CustomAppBarKt.lambda-5.<anonymous> (CustomAppBar.kt:202)");
                    }
                    SurfaceKt.Surface_T9BRK9s(null, null, 0L, 0L, 0.0f, 0.0f, null, ComposableSingletons$CustomAppBarKt.INSTANCE.getLambda_4$app_prodOfficialZbRelease(), composer7, 12582912, 127);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Number) obj2).intValue();
                if ((intValue8 & 3) != 2 || !composer8.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1293600821, intValue8, -1, "sg.com.selsadex.app.widgets.ComposableSingletons$CustomAppBarKt.lambda-7.<anonymous> (CustomAppBar.kt:215)");
                    }
                    SurfaceKt.Surface_T9BRK9s(null, null, 0L, 0L, 0.0f, 0.0f, null, ComposableSingletons$CustomAppBarKt.INSTANCE.getLambda_6$app_prodOfficialZbRelease(), composer8, 12582912, 127);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Number) obj2).intValue();
                if ((intValue9 & 3) != 2 || !composer9.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Case 8, reached by customAppBarLambda9, is the last Surface wrapper for
                        // the CustomAppBar holder and uses getLambda_8.
                        ComposerKt.traceEventStart(648214859, intValue9, -1, "sg.com.selsadex.app.widgets.ComposableSingletons$CustomAppBarKt.lambda-9.<anonymous> (CustomAppBar.kt:234)");
                    }
                    SurfaceKt.Surface_T9BRK9s(null, null, 0L, 0L, 0.0f, 0.0f, null, ComposableSingletons$CustomAppBarKt.INSTANCE.getLambda_8$app_prodOfficialZbRelease(), composer9, 12582912, 127);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Number) obj2).intValue();
                if ((intValue10 & 3) != 2 || !composer10.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1031654815, intValue10, -1, "sg.com.selsadex.app.widgets.ComposableSingletons$SegmentedControlKt.lambda-1.<anonymous> (SegmentedControl.kt:66)");
                    }
                    // Nothing is emitted between the trace start and end, so this body adds no UI
                    // to the composition.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Number) obj2).intValue();
                if ((intValue11 & 3) != 2 || !composer11.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(861785476, intValue11, -1, "sg.com.selsadex.app.widgets.ComposableSingletons$SimpleTopBarKt.lambda-2.<anonymous> (SimpleTopBar.kt:91)");
                    }
                    // The replace group, with its own key, scopes the remembered slot. The handler
                    // read back on recomposition is therefore the one stored here on first
                    // composition.
                    composer11.startReplaceGroup(199136201);
                    Object rememberedValue = composer11.rememberedValue();
                    // Empty marks a slot that has never been written. On first composition a
                    // ClickActionHandler built with 11 is created and stored, and each later
                    // recomposition reuses that same instance instead of allocating a new one.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ClickActionHandler(11);
                        composer11.updateRememberedValue(rememberedValue);
                    }
                    // Closing the group before SimpleTopBar is called keeps the bar's own groups
                    // outside the remember group.
                    composer11.endReplaceGroup();
                    // This call passes a fixed title and the remembered handler, cast to
                    // Function0, as the eighth argument, with null, zero or false for the rest.
                    SimpleTopBarKt.SimpleTopBar_njYn8yo("Test Title", null, 0L, 0L, null, false, null, (Function0) rememberedValue, composer11, 12582918, 126);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Number) obj2).intValue();
                if ((intValue12 & 3) != 2 || !composer12.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1113961023, intValue12, -1, "sg.com.selsadex.app.widgets.ComposableSingletons$SimpleTopBarKt.lambda-3.<anonymous> (SimpleTopBar.kt:90)");
                    }
                    // Case 11 wraps getLambda_2 of the SimpleTopBar holder, not the CustomAppBar
                    // one, in a Surface.
                    SurfaceKt.Surface_T9BRK9s(null, null, 0L, 0L, 0.0f, 0.0f, null, ComposableSingletons$SimpleTopBarKt.INSTANCE.getLambda_2$app_prodOfficialZbRelease(), composer12, 12582912, 127);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Number) obj2).intValue();
                if ((intValue13 & 3) != 2 || !composer13.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(247637277, intValue13, -1, "sg.com.selsadex.app.widgets.ComposableSingletons$SimpleTopBarKt.lambda-4.<anonymous> (SimpleTopBar.kt:101)");
                    }
                    // This uses the same remember pattern as case 10, but with its own group key
                    // and a handler built with 12. Its title literal also differs, using a
                    // lower-case t.
                    composer13.startReplaceGroup(-1080720968);
                    Object rememberedValue2 = composer13.rememberedValue();
                    if (rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new ClickActionHandler(12);
                        composer13.updateRememberedValue(rememberedValue2);
                    }
                    composer13.endReplaceGroup();
                    SimpleTopBarKt.SimpleTopBar_njYn8yo("Test title", null, 0L, 0L, null, false, null, (Function0) rememberedValue2, composer13, 12582918, 126);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Number) obj2).intValue();
                if ((intValue14 & 3) != 2 || !composer14.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1738776280, intValue14, -1, "sg.com.selsadex.app.widgets.ComposableSingletons$SimpleTopBarKt.lambda-5.<anonymous> (SimpleTopBar.kt:100)");
                    }
                    // Case 13 wraps getLambda_4 of the SimpleTopBar holder in a Surface.
                    SurfaceKt.Surface_T9BRK9s(null, null, 0L, 0L, 0.0f, 0.0f, null, ComposableSingletons$SimpleTopBarKt.INSTANCE.getLambda_4$app_prodOfficialZbRelease(), composer14, 12582912, 127);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Number) obj2).intValue();
                if ((intValue15 & 3) != 2 || !composer15.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1973026264, intValue15, -1, "sg.com.selsadex.app.widgets.ComposableSingletons$CustomAppBarKt.lambda-14.<anonymous>.<anonymous> (CustomAppBar.kt:295)");
                    }
                    // Case 14 is traced as a nested lambda under lambda-14 and, like case 9, emits
                    // nothing between its trace calls.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // The default branch catches every id not listed above, such as 15 or -1. It traces a
            // nested lambda under lambda-16 and emits nothing.
            default:
                Composer composer16 = (Composer) obj;
                int intValue16 = ((Number) obj2).intValue();
                if ((intValue16 & 3) != 2 || !composer16.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1983872090, intValue16, -1, "sg.com.selsadex.app.widgets.ComposableSingletons$CustomAppBarKt.lambda-16.<anonymous>.<anonymous> (CustomAppBar.kt:325)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
