package sg.com.selsadex.platform.android.uikit.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import sg.com.selsadex.platform.android.commonutil.stringmanipulation.loremIpsumTamilLong
import sg.com.selsadex.platform.android.commonutil.stringmanipulation.loremIpsumTamilShort

/**
 * This Container is expanding and collapsing
 * It takes 2 content which are collapsed and expanded ones
 *
 * @param modifier Modifier that should be applied to the container
 * @param startCollapsed whether it starts with collapsed state or not
 * @param collapsedContent content for the collapsed state,
 * ExpandListener should be used to expand it
 * @param expandedContent content for the expanded state,
 * CollapseListener should be used to collapse it
 * @param enterTransition transition when either the collapsed or expanded state appears
 * @param exitTransition transition when either the collapsed or expanded state disappears
 *
 * @see ExpandListener
 * @see CollapseListener
 */
@Composable
fun ExpandableContainer(
    modifier: Modifier = Modifier,
    startCollapsed: Boolean = true,
    collapsedContent: @Composable AnimatedVisibilityScope.(ExpandListener) -> Unit = { CollapsedContent(it) },
    expandedContent: @Composable AnimatedVisibilityScope.(CollapseListener) -> Unit = { ExpandedContent(it) },
    enterTransition: EnterTransition = fadeIn(),
    exitTransition: ExitTransition = fadeOut()
) {
    // Remembered, so startCollapsed is read only on first composition; later changes to it are
    // ignored.
    val collapseVisibleState = remember { MutableTransitionState(startCollapsed) }
    // Starts as the opposite of the collapsed state, so exactly one of the two contents is visible
    // on first composition.
    val expandVisibleState = remember { MutableTransitionState(!collapseVisibleState.currentState) }

    // Rebuilt on each recomposition, but it only writes to the remembered states, so any instance
    // passed to the content stays valid.
    val expandListener = object : ExpandListener {
        override fun onExpand() {
            // Both targets are set together, so one content exits while the other enters. Calling
            // this when already expanded sets the same targets and changes nothing.
            collapseVisibleState.targetState = false
            expandVisibleState.targetState = true
        }
    }
    val collapseListener = object : CollapseListener {
        override fun onCollapse() {
            // Mirror of onExpand; repeated calls while collapsed have no effect.
            collapseVisibleState.targetState = true
            expandVisibleState.targetState = false
        }
    }

    // Box stacks its children, so while a transition runs both contents are drawn over each other.
    Box(modifier) {

        AnimatedVisibility(
            visibleState = collapseVisibleState,
            enter = enterTransition,
            exit = exitTransition
        ) {
            collapsedContent(expandListener)
        }

        AnimatedVisibility(
            visibleState = expandVisibleState,
            enter = enterTransition,
            exit = exitTransition
        ) {
            expandedContent(collapseListener)
        }
    }
}

@Composable
internal fun CollapsedContent(listener: ExpandListener) {
    Box( //this can be a button, text, anything that can be clicked, if we make it by ourselves we can just pass the instance to the composable
        modifier = Modifier
            .clickable {
                listener.onExpand()
            }
    ) {
        // Limited to two lines so the collapsed text stays short.
        Text(
            text = loremIpsumTamilShort(),
            color = Color.Gray,
            maxLines = 2
        )
    }
}

@Composable
internal fun ExpandedContent(listener: CollapseListener) {
    Box(
        modifier = Modifier
            .clickable {
                listener.onCollapse()
            }
    ) {
        Text(
            text = loremIpsumTamilLong(),
            color = Color.Gray
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun ExpandableContainerStartCollapsedPreview() {
    ExpandableContainer(
        startCollapsed = true,
        collapsedContent = { CollapsedContent(it) },
        expandedContent = { ExpandedContent(it) }
    )
}

@Composable
@Preview(showBackground = true)
private fun ExpandableContainerStartExpandedPreview() {
    ExpandableContainer(
        startCollapsed = false,
        collapsedContent = { CollapsedContent(it) },
        expandedContent = { ExpandedContent(it) }
    )
}
