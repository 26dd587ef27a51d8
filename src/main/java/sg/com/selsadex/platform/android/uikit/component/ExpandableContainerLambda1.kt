/*
 * Composable slot, run in an animated-visibility scope, that ignores its expand listener and emits
 * no UI.
 */
package sg.com.selsadex.platform.android.uikit.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal val ExpandableContainerLambda1: @Composable AnimatedVisibilityScope.(ExpandListener) -> Unit = { _ ->
}
