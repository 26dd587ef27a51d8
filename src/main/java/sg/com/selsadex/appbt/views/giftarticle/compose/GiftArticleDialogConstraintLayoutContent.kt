package sg.com.selsadex.appbt.views.giftarticle.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import sg.com.selsadex.appbt.theme.AppTheme

/**
 * Content lambda for ConstraintLayout that defines constraints for each component.
 *
 * @param scope The ConstraintLayoutScope for creating constraint references
 * @param onHelpersChanged Callback when the scope's helpers change
 * @param onClose Callback when the close button is clicked
 * @param modifier Base modifier applied to each component
 * @param description Description text
 * @param bottomInfo Bottom info link text
 * @param onClickInfo Callback when bottom info is clicked
 * @param dialogTitleContent Composable content slot for the dialog title
 * @param content Composable content slot for additional dialog content
 */
internal class GiftArticleDialogConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val onClose: () -> Unit,
    private val modifier: Modifier,
    private val description: String,
    private val bottomInfo: String,
    private val onClickInfo: () -> Unit,
    private val dialogTitleContent: @Composable () -> Unit,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Capture the helpers hash before reset and before any constraints are declared. Comparing
        // it at the end is how a change in helpers is detected.
        val stateChangeOption = scope.helpersHashCode
        // Clear references and helpers left from the previous composition, so createRefs below
        // starts from a fresh set.
        scope.reset()
        scope.apply {
            // All six components get the same base modifier, so whatever it carries applies to
            // each of them ahead of their own padding and constraints.
            val (closeIcon, titleHeader, descriptionRef, contentRef, dividerRef, bottomRef) = createRefs()
            // Close icon - pinned to the top end of the parent
            GiftArticleDialogCloseButton(
                onClose = onClose,
                modifier = modifier.constrainAs(closeIcon) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                },
            )

            // Title - below the close icon
            Box(
                modifier = modifier.constrainAs(titleHeader) {
                    // Each component's top links to the bottom of the one above, forming one
                    // vertical stack. The padding set before constrainAs supplies the gap between
                    // neighbours.
                    top.linkTo(closeIcon.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            ) {
                dialogTitleContent()
            }

            // Description - below the title
            GiftArticleDialogDescription(
                description = description,
                modifier = modifier
                    .padding(top = AppTheme.dimens.dimen10)
                    .constrainAs(descriptionRef) {
                        top.linkTo(titleHeader.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
            )

            // Content (for additional text) - below the description
            Row(
                modifier = modifier
                    .padding(top = AppTheme.dimens.dimen16)
                    .constrainAs(contentRef) {
                        top.linkTo(descriptionRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                horizontalArrangement = Arrangement.Start,
            ) {
                content()
            }

            // Divider - below the content
            GiftArticleDialogDivider(
                modifier = modifier
                    .padding(top = AppTheme.dimens.giftArticleDividerMarginTop)
                    .constrainAs(dividerRef) {
                        // If content emits nothing, the row's top padding still applies, so the
                        // divider stays offset below the description by that padding plus its own
                        // margin.
                        top.linkTo(contentRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
            )

            // Bottom info link - below the divider
            GiftArticleDialogBottomInfo(
                bottomInfo = bottomInfo,
                onClickInfo = onClickInfo,
                modifier = modifier
                    .padding(top = AppTheme.dimens.dimen8)
                    .constrainAs(bottomRef) {
                        top.linkTo(dividerRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
            )
        }
        // Notify only when the helper set changed during this pass, so the callback does not fire
        // on every recomposition.
        if (scope.helpersHashCode != stateChangeOption) {
            onHelpersChanged()
        }
    }
}
