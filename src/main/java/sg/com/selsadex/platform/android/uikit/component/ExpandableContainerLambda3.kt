/*
 * Composable slot in an animated-visibility scope that hands its expand listener straight to
 * CollapsedContent, adding nothing else.
 */
package sg.com.selsadex.platform.android.uikit.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal val ExpandableContainerLambda3: @Composable AnimatedVisibilityScope.(ExpandListener) -> Unit = { listener ->
    CollapsedContent(listener)
}
