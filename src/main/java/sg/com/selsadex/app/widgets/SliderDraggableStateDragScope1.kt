package sg.com.selsadex.app.widgets

import androidx.compose.foundation.gestures.DragScope

/**
 * Forwards drag deltas to the state's delta callback.
 */
internal class SliderDraggableStateDragScope1(val state: SliderDragState) : DragScope {

	/**
	 * Each delta, in raw pixels, goes straight to onDelta unchanged.
	 */
	override fun dragBy(pixels: Float) {
		state.onDelta(pixels)
	}
}
