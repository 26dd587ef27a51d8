/*
 * Composable slot in an animated-visibility scope that hands its collapse listener straight to
 * ExpandedContent, adding nothing else.
 */
package sg.com.selsadex.platform.android.uikit.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal val ExpandableContainerLambda4: @Composable AnimatedVisibilityScope.(CollapseListener) -> Unit = { listener ->
    ExpandedContent(listener)
}
