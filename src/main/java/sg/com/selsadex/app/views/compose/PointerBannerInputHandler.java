/*
 * Handles pointer input by running a block inside an await-pointer-event scope. The block is built
 * with the two mutable states this handler holds, so the states outlive any single gesture.
 */
package sg.com.selsadex.app.views.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PointerBannerInputHandler implements PointerInputEventHandler {
    public final MutableState pressedState;
    public final MutableState dismissedState;

    public PointerBannerInputHandler(MutableState pressedState, MutableState dismissedState) {
        this.pressedState = pressedState;
        this.dismissedState = dismissedState;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // The block is built with a null continuation. The handler's own continuation goes to
        // awaitPointerEventScope, which drives the block.
        Object awaitResult = pointerInputScope.awaitPointerEventScope(new ZbMobileBannerKt$ZbMobileBanner$3$1$1$1(this.pressedState, this.dismissedState, null), continuation);
        // If the scope suspended, the COROUTINE_SUSPENDED marker is returned so the caller
        // suspends too. Otherwise the handler completes with Unit.
        return awaitResult == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? awaitResult : Unit.INSTANCE;
    }
}
