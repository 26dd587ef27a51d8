package sg.com.selsadex.app.widgets

import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * SegmentedButtonRowContent Composable.
 *
 * @param labels List of labels for every segmented element.
 * @param activeContainerColor Color (for the Container) of the active element (i.e. selected individual button)
 * @param activeContentColor Color to use for the active element (context: (selected) button).
 * @param borderColor Border color.
 * @param inactiveContainerColor Color (for the Container) of the inactive element.
 * @param inactiveContentColor Color to use for the inactive elements.
 * @param selectedSegmentIndex Index of the currently selected element on the segmented control.
 * @param onSelectionChanged Invoked with the selected index.
 * @param selectedSegmentIndexState Internal state holding the selected index.
 * @param activeFont Font for the selected index.
 * @param inactiveFont Font for the inactive elements.
 */
class SegmentedButtonRowContent(
    private val labels: List<String>,
    private val activeContainerColor: Color,
    private val activeContentColor: Color,
    private val borderColor: Color,
    private val inactiveContainerColor: Color,
    private val inactiveContentColor: Color,
    private val selectedSegmentIndex: Int,
    private val onSelectionChanged: (Int) -> Unit,
    private val selectedSegmentIndexState: MutableIntState,
    private val activeFont: TextStyle,
    private val inactiveFont: TextStyle,
) {
    /**
     * This must be called inside a SingleChoiceSegmentedButtonRow, because that row's scope is
     * needed to build each SegmentedButton.
     */
    @Composable
    operator fun invoke(
        scope: SingleChoiceSegmentedButtonRowScope,
    ) {
        // An empty labels list renders no buttons at all.
        labels.forEachIndexed { index, label ->
            // Configures the color of the segmented button.
            val colors = SegmentedButtonDefaults.colors(
                activeContainerColor = activeContainerColor,
                activeContentColor = activeContentColor,
                activeBorderColor = borderColor,
                inactiveContainerColor = inactiveContainerColor,
                inactiveContentColor = inactiveContentColor,
                inactiveBorderColor = borderColor,
            )
            // itemShape rounds only the outer corners of the first and last items, so every entry
            // needs the full labels.count().
            val shape = SegmentedButtonDefaults.itemShape(index, labels.count())
            // The same 1.dp border color is used for active and inactive items, so the selected
            // item differs only in fill and content color.
            val borderStroke = SegmentedButtonDefaults.borderStroke(color = borderColor, width = 1.dp)

            // The highlight follows selectedSegmentIndex only. An index outside 0 until
            // labels.count() leaves every button unselected.
            scope.SegmentedButton(
                selected = index == selectedSegmentIndex,
                onClick = remember(index, onSelectionChanged) {
                    // The remember keys are index and onSelectionChanged only. If a different
                    // selectedSegmentIndexState object is passed in later, the existing callback
                    // keeps the earlier one.
                    SegmentedSelectCallback(
                        index,
                        onSelectionChanged,
                        selectedSegmentIndexState,
                    )
                },
                shape = shape,
                colors = colors,
                border = borderStroke,
                icon = {},
                label = SegmentedButtonLabelContent(
                    selectedSegmentIndex,
                    index,
                    activeContentColor,
                    inactiveContentColor,
                    activeFont,
                    inactiveFont,
                    label,
                ),
            )
        }
    }
}
