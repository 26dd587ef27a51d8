/*
 * Modifier extension that ties a composable to a shared ImpressionState. On every layout pass it
 * reports the element's size, window bounds and the host view's visible rect. It also listens on
 * the state's impression flow for its own key and tells the state when the element leaves
 * composition.
 */
package sg.com.selsadex.app.analytic

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView

/**
 * Tracks the impression of the element identified by [key] through [impressionState].
 */
fun Modifier.impression(
    key: Any,
    impressionState: ImpressionState,
    onImpression: (Any) -> Unit
): Modifier = composed(
    inspectorInfo = { properties["key"] = key }
) {
    val view = LocalView.current

    // Collection restarts whenever key changes, and emissions for any other key are ignored.
    LaunchedEffect(key) {
        impressionState.impressFlow.collect { impressedKey ->
            if (impressedKey == key) onImpression(impressedKey)
        }
    }

    // Runs when the element leaves composition or key changes, passing the key that was active.
    DisposableEffect(key) {
        onDispose {
            impressionState.onDispose(key)
        }
    }

    onGloballyPositioned { coordinates ->
        // The element's bounds in the window against the host view's visible rect.
        val viewport = android.graphics.Rect().also { view.getGlobalVisibleRect(it) }.toComposeRect()
        impressionState.onLayoutCoordinatesChange(key, coordinates.size, coordinates.boundsInWindow(), viewport)
    }
}
