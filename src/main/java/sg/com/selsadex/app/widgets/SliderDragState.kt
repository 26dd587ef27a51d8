/*
 * Turns a single pixel-offset callback into a Compose DraggableState. Gesture drags through
 * dragScope and raw deltas from dispatchRawDelta both reach onDelta. Each drag session runs under
 * one mutex and sets the observable isDragging flag while its block runs.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope
import sg.com.selsadex.app.views.compose.DragOffsetHandler

class SliderDragState(val onDelta: DragOffsetHandler) : DraggableState {
    /**
     * This is Compose state, so anything that reads it recomposes when a drag starts or ends.
     */
    val isDragging = mutableStateOf(false)
    val dragScope: DragScope = object : DragScope {
        override fun dragBy(pixels: Float) {
            onDelta.invoke(pixels)
        }
    }

    override fun dispatchRawDelta(delta: Float) {
        onDelta.invoke(delta)
    }

    val mutatorMutex = MutatorMutex()
    override suspend fun drag(dragPriority: MutatePriority, block: suspend DragScope.() -> Unit) {
        coroutineScope {
            isDragging.value = true
            // This runs block with dragScope as its receiver. A new drag of equal or higher
            // priority cancels the one in progress, and a lower-priority one is refused.
            mutatorMutex.mutateWith(dragScope, dragPriority, block)
            isDragging.value = false
        }
    }
}
