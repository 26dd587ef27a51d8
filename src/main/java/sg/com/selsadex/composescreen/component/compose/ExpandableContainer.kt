/*
 * Shows one of two slots, collapsed or expanded, each in its own AnimatedVisibility driven by a
 * remembered MutableTransitionState. Each slot gets a listener that sets both target states at
 * once, so one slot runs the exit transition while the other runs the enter transition. Both slots
 * receive the same modifier.
 */
package sg.com.selsadex.composescreen.component.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun ExpandableContainer(
    modifier: Modifier = Modifier,
    startCollapsed: Boolean = true,
    collapsedContent: @Composable AnimatedVisibilityScope.(ExpandListener) -> Unit = { _ -> Unit },
    expandedContent: @Composable AnimatedVisibilityScope.(
        CollapseListener
    ) -> Unit = { _ -> Unit },
    enterTransition: EnterTransition = fadeIn(),
    exitTransition: ExitTransition = fadeOut()
) {
    // When startCollapsed is true (the default), this state starts visible, so the collapsed slot
    // shows first.
    val firstShouldBeVisible = remember { MutableTransitionState(startCollapsed) }
    // Starts as the opposite of the first state, so exactly one slot is visible at first; remember
    // keeps both across recompositions, so a toggle is not undone.
    val secondShouldBeVisible =
        remember { MutableTransitionState(!firstShouldBeVisible.currentState) }

    // The listener objects are rebuilt on every composition, but they only write to the remembered
    // states.
    val expandListener = object : ExpandListener {
        override fun onExpand() {
            firstShouldBeVisible.targetState = false
            secondShouldBeVisible.targetState = true
        }
    }

    val collapseListener = object : CollapseListener {
        override fun onCollapse() {
            firstShouldBeVisible.targetState = true
            secondShouldBeVisible.targetState = false
        }
    }
    // These two calls sit side by side in the caller's layout, so during a switch both slots can
    // be on screen while one fades out and the other fades in.
    AnimatedVisibility(
        visibleState = firstShouldBeVisible,
        modifier = modifier,
        enter = enterTransition,
        exit = exitTransition,
        content = { collapsedContent(expandListener) }
    )
    AnimatedVisibility(
        visibleState = secondShouldBeVisible,
        modifier = modifier,
        enter = enterTransition,
        exit = exitTransition,
        content = { expandedContent(collapseListener) }
    )
}
