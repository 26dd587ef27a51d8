/*
 * Declares a press handler that takes the press offset and does nothing.
 */
package sg.com.selsadex.app.reorderablemenu

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

suspend fun PressGestureScope.RoundedTextBoxPressLambda(offset: Offset) {}
