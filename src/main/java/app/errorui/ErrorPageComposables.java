/*
 * Provides six fixed composable bodies, each drawing a full error page. Kinds 0 to 2 call
 * GenericErrorMessagePage with the unknown, no-network and video-removed messages. Kinds 3 to 5
 * call ShortVideoGenericErrorMessagePage with the same three messages. Every body follows one
 * pattern: skip when the incoming flags and the composer allow it, otherwise start a trace event
 * if tracing is on. Next, it remembers its callbacks inside one replace group so the same objects
 * survive recomposition, then calls the page and ends the trace.
 */
package app.errorui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import callbacks.ConstantValueLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.OutlinedHelpers;

import sg.com.selsadex.app.views.error.GenericErrorMessagePageKt;
import sg.com.selsadex.app.views.error.GenericErrorType;
import sg.com.selsadex.app.views.error.ShortVideoGenericErrorMessagePageKt;

// Composable lambda bodies for the error pages, selected by kind.
public final class ErrorPageComposables implements Function2 {
    /**
     * One shared instance per body; invoke reads no instance state but kind, so each instance can
     * serve every caller of that page.
     */
    public static final ErrorPageComposables UNKNOWN_ERROR_PAGE = new ErrorPageComposables(0);
    public static final ErrorPageComposables NO_NETWORK_PAGE = new ErrorPageComposables(1);
    public static final ErrorPageComposables VIDEO_REMOVED_PAGE = new ErrorPageComposables(2);
    public static final ErrorPageComposables SHORT_UNKNOWN_ERROR_PAGE = new ErrorPageComposables(3);
    public static final ErrorPageComposables SHORT_NO_NETWORK_PAGE = new ErrorPageComposables(4);
    public static final ErrorPageComposables SHORT_VIDEO_REMOVED_PAGE = new ErrorPageComposables(5);
    /**
     * Fixed at 0 to 5 by the six shared instances; the default branch handles kind 5.
     */
    public final int kind;

    public ErrorPageComposables(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        // Changed flags from the caller; only the low two bits are tested before composing.
        int intValue = ((Number) obj).intValue();
        switch (this.kind) {
            case 0:
                // The body is skipped only when (intValue & 3) equals 2 and the composer reports
                // it may skip; for example, flags 2 with skipping true go to skipToGroupEnd, while
                // flags 3, or skipping false, compose the page.
                if ((intValue & 3) != 2 || !composer2.getSkipping()) {
                    // Tracing is guarded by the same check at the start and the end, so
                    // traceEventEnd runs only when a matching traceEventStart ran.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1657470269, intValue, -1, "sg.com.selsadex.app.views.error.ComposableSingletons$GenericErrorMessagePageKt.lambda-1.<anonymous> (GenericErrorMessagePage.kt:235)");
                    }
                    // Passed as the fourth argument, the same boolean slot ComposableScreenInvoker
                    // fills from $showButton; only this unknown-error body passes true, while
                    // kinds 1 and 2 pass false.
                    boolean z = true;
                    // A replace group with a fixed key wraps the remembered callbacks, so their
                    // slots stay tied to this body across recompositions.
                    composer2.startReplaceGroup(277185470);
                    Object firstValue = composer2.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    // On the first composition of the group, the slot holds the Empty marker, so a
                    // new callback is created and stored; later passes get the stored one back,
                    // and the page receives the same instance each time.
                    if (firstValue == companion.getEmpty()) {
                        firstValue = new ConstantValueLambda(18);
                        composer2.updateRememberedValue(firstValue);
                    }
                    Function0 firstCallback = (Function0) firstValue;
                    // The second callback is fetched through the helper under its own key and
                    // checked against Empty in the same way as the first.
                    Object secondValue = OutlinedHelpers.rememberedValueInNewGroup(composer2, 277186558);
                    if (secondValue == companion.getEmpty()) {
                        secondValue = new ConstantValueLambda(19);
                        composer2.updateRememberedValue(secondValue);
                    }
                    Function0 secondCallback = (Function0) secondValue;
                    // Closes the group opened by startReplaceGroup; it must come before the page
                    // call so that the page's own groups are not nested inside it.
                    composer2.endReplaceGroup();
                    // Modifier is null, and the call passes the fixed flags 27702 and default mask
                    // 4; the message text comes from the error type.
                    GenericErrorMessagePageKt.GenericErrorMessagePage(firstCallback, secondCallback, null, z, GenericErrorType.UNKNOWN_ERROR.getErrorMessage(), composer2, 27702, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Telling the composer to skip to the group end keeps its position in step
                    // when the body is not run.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if ((intValue & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1530494260, intValue, -1, "sg.com.selsadex.app.views.error.ComposableSingletons$GenericErrorMessagePageKt.lambda-2.<anonymous> (GenericErrorMessagePage.kt:249)");
                    }
                    composer2.startReplaceGroup(1784748127);
                    Object firstValue = composer2.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (firstValue == companion.getEmpty()) {
                        firstValue = new ConstantValueLambda(20);
                        composer2.updateRememberedValue(firstValue);
                    }
                    Function0 firstCallback = (Function0) firstValue;
                    Object secondValue = OutlinedHelpers.rememberedValueInNewGroup(composer2, 1784749215);
                    if (secondValue == companion.getEmpty()) {
                        secondValue = new ConstantValueLambda(21);
                        composer2.updateRememberedValue(secondValue);
                    }
                    Function0 secondCallback = (Function0) secondValue;
                    composer2.endReplaceGroup();
                    // Same shape as kind 0 but with the no-network message and false in the
                    // boolean slot; its group keys and callback numbers differ from kind 0's.
                    GenericErrorMessagePageKt.GenericErrorMessagePage(firstCallback, secondCallback, null, false, GenericErrorType.NO_NETWORK_ERROR.getErrorMessage(), composer2, 27702, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                if ((intValue & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1828836112, intValue, -1, "sg.com.selsadex.app.views.error.ComposableSingletons$GenericErrorMessagePageKt.lambda-3.<anonymous> (GenericErrorMessagePage.kt:263)");
                    }
                    composer2.startReplaceGroup(-1002656288);
                    Object firstValue = composer2.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (firstValue == companion.getEmpty()) {
                        firstValue = new ConstantValueLambda(22);
                        composer2.updateRememberedValue(firstValue);
                    }
                    Function0 firstCallback = (Function0) firstValue;
                    Object secondValue = OutlinedHelpers.rememberedValueInNewGroup(composer2, -1002655200);
                    if (secondValue == companion.getEmpty()) {
                        secondValue = new ConstantValueLambda(23);
                        composer2.updateRememberedValue(secondValue);
                    }
                    Function0 secondCallback = (Function0) secondValue;
                    composer2.endReplaceGroup();
                    // Same shape again, with the video-removed message and false in the boolean
                    // slot.
                    GenericErrorMessagePageKt.GenericErrorMessagePage(firstCallback, secondCallback, null, false, GenericErrorType.VIDEO_REMOVED_ERROR.getErrorMessage(), composer2, 27702, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                if ((intValue & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1377811516, intValue, -1, "sg.com.selsadex.app.views.error.ComposableSingletons$ShortVideoGenericErrorMessagePageKt.lambda-1.<anonymous> (ShortVideoGenericErrorMessagePage.kt:63)");
                    }
                    // The message is read before the group opens, unlike kinds 0 to 2, which read
                    // it inside the page call.
                    String errorMessage = GenericErrorType.UNKNOWN_ERROR.getErrorMessage();
                    composer2.startReplaceGroup(1501091517);
                    Object firstValue = composer2.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (firstValue == companion.getEmpty()) {
                        firstValue = new ConstantValueLambda(24);
                        composer2.updateRememberedValue(firstValue);
                    }
                    Function0 firstCallback = (Function0) firstValue;
                    Object secondValue = OutlinedHelpers.rememberedValueInNewGroup(composer2, 1501092605);
                    if (secondValue == companion.getEmpty()) {
                        secondValue = new ConstantValueLambda(25);
                        composer2.updateRememberedValue(secondValue);
                    }
                    Function0 secondCallback = (Function0) secondValue;
                    // The short-video page takes a third callback, remembered in a third slot
                    // under its own key.
                    Object thirdValue = OutlinedHelpers.rememberedValueInNewGroup(composer2, 1501090173);
                    if (thirdValue == companion.getEmpty()) {
                        thirdValue = new ConstantValueLambda(26);
                        composer2.updateRememberedValue(thirdValue);
                    }
                    Function0 thirdCallback = (Function0) thirdValue;
                    composer2.endReplaceGroup();
                    // The third argument is null and the third callback goes fourth; the boolean
                    // is true only in this kind, and the flags are 224310 with default mask 4.
                    ShortVideoGenericErrorMessagePageKt.ShortVideoGenericErrorMessagePage(firstCallback, secondCallback, null, thirdCallback, true, errorMessage, composer2, 224310, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                if ((intValue & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(912520051, intValue, -1, "sg.com.selsadex.app.views.error.ComposableSingletons$ShortVideoGenericErrorMessagePageKt.lambda-2.<anonymous> (ShortVideoGenericErrorMessagePage.kt:78)");
                    }
                    String errorMessage = GenericErrorType.NO_NETWORK_ERROR.getErrorMessage();
                    composer2.startReplaceGroup(-1286311650);
                    Object firstValue = composer2.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (firstValue == companion.getEmpty()) {
                        firstValue = new ConstantValueLambda(27);
                        composer2.updateRememberedValue(firstValue);
                    }
                    Function0 firstCallback = (Function0) firstValue;
                    Object secondValue = OutlinedHelpers.rememberedValueInNewGroup(composer2, -1286310562);
                    if (secondValue == companion.getEmpty()) {
                        secondValue = new ConstantValueLambda(28);
                        composer2.updateRememberedValue(secondValue);
                    }
                    Function0 secondCallback = (Function0) secondValue;
                    Object thirdValue = OutlinedHelpers.rememberedValueInNewGroup(composer2, -1286312994);
                    if (thirdValue == companion.getEmpty()) {
                        thirdValue = new ConstantValueLambda(29);
                        composer2.updateRememberedValue(thirdValue);
                    }
                    Function0 thirdCallback = (Function0) thirdValue;
                    composer2.endReplaceGroup();
                    // Same call as kind 3 but with false in the boolean slot and the no-network
                    // message.
                    ShortVideoGenericErrorMessagePageKt.ShortVideoGenericErrorMessagePage(firstCallback, secondCallback, null, thirdCallback, false, errorMessage, composer2, 224310, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((intValue & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1844468145, intValue, -1, "sg.com.selsadex.app.views.error.ComposableSingletons$ShortVideoGenericErrorMessagePageKt.lambda-3.<anonymous> (ShortVideoGenericErrorMessagePage.kt:93)");
                    }
                    String errorMessage = GenericErrorType.VIDEO_REMOVED_ERROR.getErrorMessage();
                    composer2.startReplaceGroup(221252767);
                    Object firstValue = composer2.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (firstValue == companion.getEmpty()) {
                        // This body builds its callbacks from ErrorPageCallbacks rather than
                        // ConstantValueLambda, with the same remember-once pattern.
                        firstValue = new ErrorPageCallbacks(0);
                        composer2.updateRememberedValue(firstValue);
                    }
                    Function0 firstCallback = (Function0) firstValue;
                    Object secondValue = OutlinedHelpers.rememberedValueInNewGroup(composer2, 221253855);
                    if (secondValue == companion.getEmpty()) {
                        secondValue = new ErrorPageCallbacks(1);
                        composer2.updateRememberedValue(secondValue);
                    }
                    Function0 secondCallback = (Function0) secondValue;
                    composer2.endReplaceGroup();
                    // The fourth argument is null here, so only two callbacks are remembered, and
                    // the boolean is false, as in kind 4.
                    ShortVideoGenericErrorMessagePageKt.ShortVideoGenericErrorMessagePage(firstCallback, secondCallback, null, null, false, errorMessage, composer2, 224310, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipped bodies still return Unit, like every other path through invoke.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
