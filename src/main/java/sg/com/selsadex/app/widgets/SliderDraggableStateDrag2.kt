package sg.com.selsadex.app.widgets

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DragScope

/**
 * Flags the state as dragging while [block] runs under the state's mutator mutex.
 */
internal class SliderDraggableStateDrag2(
	private val state: SliderDragState,
	private val dragPriority: MutatePriority,
	private val block: suspend DragScope.() -> Unit,
) {

	suspend operator fun invoke() {
		// Raised before the mutex is taken, so observers see dragging while waiting.
		state.isDragging.value = true
		// Suspends until block finishes; a higher-priority mutation cancels this one.
		state.mutatorMutex.mutateWith(state.dragScope, dragPriority, block)
		state.isDragging.value = false
	}
}
