/*
 * Fills a ConstraintLayout scope with the mobile card's two children: an image and a content
 * container, each placed by a shared mobile constraint object. invoke first records the scope's
 * helpersHashCode and resets the scope. It then creates two references and composes CardImage and
 * ContentContainer against them. Finally it compares the hash again and calls onHelpersChanged if
 * the value moved.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import sg.com.selsadex.android.card.compose.theme.AppTheme
import sg.com.selsadex.platformdata.models.cards.CardData

/**
 * The scope and onHelpersChanged come from the caller; the other parameters pass through unchanged
 * to ContentContainer, and data also goes to CardImage.
 */
private class MobileConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val data: CardData,
    private val categoryTextStyle: TextStyle,
    private val categoryArrowTint: Color,
    private val titleTextStyle: TextStyle,
    private val descriptionTextStyle: TextStyle,
    private val premiumLabelTextStyle: TextStyle,
    private val dateLabelTextStyle: TextStyle,
    private val onCategoryClick: () -> Unit,
    private val onBookmarkClick: () -> Unit,
    private val onShareClick: () -> Unit
) {
    @Composable
    fun invoke() {
        // Read before reset() so that the check at the end compares against the state that existed
        // before this composition.
        val helpersHashCode = scope.helpersHashCode
        // Resetting the scope lets createRefs hand out references from the start again on each
        // recomposition, rather than adding to the ones left from the last pass.
        scope.reset()
        // Destructuring takes only the first two references that createRefs provides.
        val (imageRef, contentContainerRef) = scope.createRefs()

        // Composed before the container, so where the two overlap the container is drawn above the
        // image.
        CardImage(
            modifier = with(scope) {
                // The single shared INSTANCE holds no state, so reusing it across compositions
                // changes nothing between calls.
                Modifier.constrainAs(imageRef, MobileImageConstraint.INSTANCE)
            },
            data = data
        )

        ContentContainer(
            modifier = with(scope) {
                // The horizontal inset comes from the theme's medium padding and applies to both
                // sides of the container.
                Modifier
                    .constrainAs(contentContainerRef, MobileContentConstraint.INSTANCE)
                    .padding(horizontal = AppTheme.dimens.padding_medium)
            },
            data = data,
            categoryTextStyle = categoryTextStyle,
            categoryArrowTint = categoryArrowTint,
            titleTextStyle = titleTextStyle,
            descriptionTextStyle = descriptionTextStyle,
            premiumLabelTextStyle = premiumLabelTextStyle,
            dateLabelTextStyle = dateLabelTextStyle,
            onCategoryClick = onCategoryClick,
            onBookmarkClick = onBookmarkClick,
            onShareClick = onShareClick
        )

        // Helpers added or removed during composition require a new measure pass.
        if (scope.helpersHashCode != helpersHashCode) {
            // Reached only when the hash differs, so a pass that leaves the helpers unchanged
            // triggers no callback.
            onHelpersChanged()
        }
    }
}
