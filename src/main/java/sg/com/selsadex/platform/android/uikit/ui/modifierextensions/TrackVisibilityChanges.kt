package sg.com.selsadex.platform.android.uikit.ui.modifierextensions

import androidx.compose.ui.Modifier

/**
 * Tracks the visibility change of the composable within the window.
 *
 * @param onVisibilityChanged callback invoked with the new visibility when it changes
 */
fun Modifier.trackVisibilityChanges(
    onVisibilityChanged: (isVisible: Boolean) -> Unit
): Modifier {
    // Every call builds a new element, but Compose keeps the existing node and only swaps its
    // callback.
    return this then VisibilityAwareElement(
        onVisibilityChanged = onVisibilityChanged
    )
}
