/*
 * Installs pointer-input handling for a reorderable state by running forEachGesture over the
 * pointer scope, which starts the chosen per-gesture block again after each gesture ends. Kind 0
 * selects the detectReorder block, kind 1 the detectReorderAfterLongPress block, and any other
 * kind the reorderable block. Every block receives the same held state. The call suspends while
 * that gesture loop runs.
 */
package sg.com.selsadex.app.reorderablemenu.reorderable;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ReorderGestureHandler implements PointerInputEventHandler {
    // 0: detectReorder, 1: detectReorderAfterLongPress, otherwise: reorderable
    public final int kind;
    public final ReorderableState<?> state;

    public ReorderGestureHandler(ReorderableState reorderableState, int i) {
        this.kind = i;
        this.state = reorderableState;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        int i = this.kind;
        ReorderableState reorderableState = this.state;
        switch (i) {
            case 0:
                Object objForEachGesture = ForEachGestureKt.forEachGesture(pointerInputScope, new DetectReorderKt$detectReorder$1$1(null, reorderableState), continuation);
                // If forEachGesture suspended, its COROUTINE_SUSPENDED marker must be passed up
                // unchanged so the caller's coroutine can be resumed later. Otherwise the loop has
                // already finished and Unit is returned.
                return objForEachGesture == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objForEachGesture : Unit.INSTANCE;
            case 1:
                Object objForEachGesture2 = ForEachGestureKt.forEachGesture(pointerInputScope, new DetectReorderKt$detectReorderAfterLongPress$1$1(null, reorderableState), continuation);
                return objForEachGesture2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objForEachGesture2 : Unit.INSTANCE;
            // Any kind other than 0 or 1 lands here, including negative values.
            default:
                Object objForEachGesture3 = ForEachGestureKt.forEachGesture(pointerInputScope, new ReorderableKt$reorderable$1$1(null, reorderableState), continuation);
                return objForEachGesture3 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objForEachGesture3 : Unit.INSTANCE;
        }
    }
}
