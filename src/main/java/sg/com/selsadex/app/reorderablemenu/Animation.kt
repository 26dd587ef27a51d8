/*
 * Exposes a Modifier extension that applies ShakeAnimation through composed, animating by default.
 */
package sg.com.selsadex.app.reorderablemenu

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.shakeAnimation(animate: Boolean = true) = composed(factory = ShakeAnimation(animate))
