/*
 * Installs tap detection on a pointer input scope, routing long presses to onLongPress and taps to
 * onTap through ActionCallbackAdapter wrappers. The detector call suspends while it listens, and
 * its suspension marker is passed back so the coroutine can be resumed. Unit is returned once
 * detection finishes.
 */
package sg.com.selsadex.app.reorderablemenu;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.ui.dialogs.ActionCallbackAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;

/**
 * Detects long presses and taps on the rounded text box.
 */
public final class TapGestureHandler implements PointerInputEventHandler {
    public final Function0 onLongPress;
    public final Function0 onTap;

    public TapGestureHandler(Function0 function0, Function0 function02) {
        this.onLongPress = function0;
        this.onTap = function02;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // detectTapGestures takes its handlers in the order double tap, long press, press, tap.
        // The long-press adapter therefore sits second and the tap adapter fourth, built with 4
        // and 5 as given.
        Object result = TapGestureDetectorKt.detectTapGestures(pointerInputScope, new kotlin.text.u(23),
                new ActionCallbackAdapter(onLongPress, 4), new RoundedTextBoxKt$RoundedTextBox$1$1$2$1$3(3, null),
                new ActionCallbackAdapter(onTap, 5), continuation);
        // Returning the marker unchanged tells the caller the work is still suspended; returning
        // Unit instead would make the caller treat the gesture loop as finished while it is still
        // running.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
