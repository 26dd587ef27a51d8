/*
 * Draws a card's content inside a ConstraintLayout scope that the caller supplies. The content is
 * a category label, then the title, then an optional description, then a bottom row with premium,
 * date, read-time and bookmark/share controls. The class keeps the card data, styles and click
 * callbacks. Its invoke call rebuilds the scope's references on each composition and reports to
 * the caller when the set of layout helpers has changed.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayoutScope
import sg.com.selsadex.android.card.compose.theme.AppTheme
import sg.com.selsadex.platformdata.models.cards.CardData

/**
 * Holds everything needed to lay out one card, so that the composable body can be called with no
 * arguments through invoke.
 */
private class ContentContainerInlinedConstraintLayout(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val data: CardData,
    private val categoryTextStyle: TextStyle,
    private val categoryArrowTint: Color,
    private val onCategoryClick: () -> Unit,
    private val titleTextStyle: TextStyle,
    private val descriptionTextStyle: TextStyle,
    private val premiumLabelTextStyle: TextStyle,
    private val dateLabelTextStyle: TextStyle,
    private val onBookmarkClick: () -> Unit,
    private val onShareClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Read the hash before reset so it can be compared after the new references and barrier
        // are created.
        val helpersHashCode = scope.helpersHashCode
        // Clears the references from the last composition so that createRefs and the barrier start
        // fresh each time this runs.
        scope.reset()
        with(scope) {
            // All four references are created even when no description is drawn, so descRef still
            // exists for the barrier.
            val (categoryRef, titleRef, descRef, bottomRowRef) = scope.createRefs()
            // The barrier sits at the lowest bottom edge of the category, title and description,
            // so content below it clears all three.
            val contentBottomBarrier = scope.createBottomBarrier(
                categoryRef,
                titleRef,
                descRef,
            )
            BTCategoryLabel(
                modifier = Modifier.constrainAs(
                    ref = categoryRef,
                    constrainBlock = ContentContainerConstraintBlocks::topConstraintBlock
                )
                    .fillMaxWidth()
                    .height(
                        height = AppTheme.dimens.gambit_full_card_category_height,
                    )
                    .padding(
                        end = AppTheme.dimens.padding_tiny,
                    ),
                text = data.category,
                style = categoryTextStyle,
                iconTint = categoryArrowTint,
                onClick = { onCategoryClick() },
            )

            // Keyed on categoryRef, so the title's constraint block is rebuilt only when that
            // reference changes, not on every recomposition.
            val titleConstraintBlock = remember(categoryRef) {
                titleConstraintBlock(categoryRef)
            }
            Text(
                modifier = Modifier.constrainAs(
                    ref = titleRef,
                    constrainBlock = titleConstraintBlock,
                ),
                text = data.title,
                style = titleTextStyle,
            )

            // An empty description draws nothing, and the bottom row then depends on the barrier
            // from the category and title.
            if (data.description.isNotEmpty()) {
                // The description sits below the title and is bounded by the barrier; it is
                // rebuilt only when either of those changes.
                val descConstraintBlock = remember(titleRef, contentBottomBarrier) {
                    descriptionConstraintBlock(titleRef, contentBottomBarrier)
                }
                Text(
                    modifier = Modifier.constrainAs(
                        ref = descRef,
                        constrainBlock = descConstraintBlock,
                    )
                        .padding(
                            top = AppTheme.dimens.padding_tiny,
                        ),
                    text = data.description,
                    overflow = TextOverflow.Ellipsis,
                    style = descriptionTextStyle,
                )
            }

            // The bottom row is placed from the barrier, so it follows whichever content block
            // ends lowest.
            val bottomRowConstraintBlock = remember(contentBottomBarrier) {
                rowConstraintBlock(contentBottomBarrier)
            }
            Row(
                modifier = Modifier.constrainAs(
                    ref = bottomRowRef,
                    constrainBlock = bottomRowConstraintBlock,
                )
                    .padding(
                        top = AppTheme.dimens.padding_medium,
                    ),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PremiumLabel(
                    isPremium = data.isPremium,
                    style = premiumLabelTextStyle
                )
                DateLabel(
                    date = getDate(data),
                    showIcon = true,
                    style = dateLabelTextStyle,
                )
                ReadTimeLayout(data, true, dateLabelTextStyle)
                BookmarkAndShareLayout(
                    data = data,
                    onBookmarkClick = { onBookmarkClick() },
                    onShareClick = { onShareClick() },
                    Color.Unspecified
                )
            }
        }

        // A different hash means the helper set built in this pass is not the one from before, so
        // the caller is told.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged.invoke()
        }
    }
}
