/*
 * Runs action on each press for both gesture types; the caption menu (0) and playback speed menu
 * (any other value) install the same tap detector.
 */
package sg.com.selsadex.app.views.brightcove

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureHandler(private val action: () -> Unit, private val gestureType: Int) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        when (gestureType) {
            // caption menu
            0 -> {
                // onPress fires as soon as the pointer goes down, before a tap is confirmed.
                detectTapGestures(onPress = { action() })
            }

            // playback speed menu
            else -> {
                detectTapGestures(onPress = { action() })
            }
        }
    }
}
