/*
 * Holds one full set of card inputs so that a later composable call can render the tablet featured
 * summary card with them. The constructor captures the card data, five text styles, an arrow tint
 * and four click callbacks. invoke passes each one, by the same name and unchanged, to
 * BTFeaturedSummaryFullTabletCardView.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import sg.com.selsadex.platformdata.models.cards.CardData

/**
 * Every property is a read-only val set once at construction, so repeated invoke calls always
 * render with the same inputs.
 */
private class TabletCardViewContent(
    private val data: CardData,
    private val categoryTextStyle: TextStyle,
    private val categoryArrowTint: Color,
    private val titleTextStyle: TextStyle,
    private val descriptionTextStyle: TextStyle,
    private val premiumLabelTextStyle: TextStyle,
    private val dateLabelTextStyle: TextStyle,
    private val onRootClicked: () -> Unit,
    private val onCategoryClick: () -> Unit,
    private val onBookmarkClick: () -> Unit,
    private val onShareClick: () -> Unit
) {
    // Re-runs the tablet card with the captured arguments.
    @Composable
    fun invoke() {
        // Arguments are passed by name, so each value reaches the matching parameter whatever the
        // parameter order of the tablet view.
        BTFeaturedSummaryFullTabletCardView(
            data = data,
            categoryTextStyle = categoryTextStyle,
            categoryArrowTint = categoryArrowTint,
            titleTextStyle = titleTextStyle,
            descriptionTextStyle = descriptionTextStyle,
            premiumLabelTextStyle = premiumLabelTextStyle,
            dateLabelTextStyle = dateLabelTextStyle,
            onRootClicked = onRootClicked,
            onCategoryClick = onCategoryClick,
            onBookmarkClick = onBookmarkClick,
            onShareClick = onShareClick,
        )
    }
}
