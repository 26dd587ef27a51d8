/*
 * Same body as ExpandableContainerLambda4: the collapse listener goes unchanged into
 * ExpandedContent inside an animated-visibility scope.
 */
package sg.com.selsadex.platform.android.uikit.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal val ExpandableContainerLambda6: @Composable AnimatedVisibilityScope.(CollapseListener) -> Unit = { listener ->
    ExpandedContent(listener)
}
