package sg.com.selsadex.app.views.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import kotlin.jvm.internal.Ref

/**
 * Reports visibility changes of the modified composable through [onVisibilityChange], judged
 * against [widthThreshold] and [heightThreshold] combined by the given [condition].
 */
fun Modifier.isVisible(
    widthThreshold: Int = 30,
    heightThreshold: Int = 30,
    condition: VisibilityCondition = VisibilityCondition.AND,
    onVisibilityChange: (Boolean) -> Unit
): Modifier {
    // Holds the visibility state across layout passes; its element starts null, before any state
    // is known.
    val lastState = Ref.ObjectRef<Boolean?>()
    // Using then keeps any modifiers already on the chain ahead of the position listener.
    return then(
        Modifier.onGloballyPositioned(
            VisibilityThresholdListener(
                widthThreshold,
                heightThreshold,
                condition,
                lastState,
                onVisibilityChange
            )
        )
    )
}
