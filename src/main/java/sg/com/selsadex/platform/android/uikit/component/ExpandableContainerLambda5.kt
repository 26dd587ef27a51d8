/*
 * Same body as ExpandableContainerLambda3: the expand listener goes unchanged into
 * CollapsedContent inside an animated-visibility scope.
 */
package sg.com.selsadex.platform.android.uikit.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal val ExpandableContainerLambda5: @Composable AnimatedVisibilityScope.(ExpandListener) -> Unit = { listener ->
    CollapsedContent(listener)
}
