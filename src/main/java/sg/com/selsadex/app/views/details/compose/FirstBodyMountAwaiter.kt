/*
 * Suspends until the next frame, then marks the first body segment as ready through the shared
 * state.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos

private class FirstBodyMountAwaiter(
    private val firstBodyMountReady: MutableState<Boolean>
) {
    // Waits for one frame before marking the first body as mounted.
    suspend fun await() {
        // Resumes once a frame is produced; the frame time is thrown away.
        withFrameNanos { onFrameTime(it) }
        firstBodyMountReady.value = true
    }

    private fun onFrameTime(frameTimeNanos: Long) = Unit
}
