package sg.com.selsadex.app.widgets

import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import sg.com.selsadex.platform.android.commonutil.screen.LandscapePreviews
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.theme.AppTheme

/**
 * SegmentedControl is a horizontal single-choice segmented button row that renders a
 * list of labeled segments using Material's [SingleChoiceSegmentedButtonRow].
 *
 * The composable supports two modes of selection state management:
 * - Uncontrolled: if [currentSelectedIndex] is null the component keeps its own state starting from [initialIndex].
 * - Controlled: if [currentSelectedIndex] is provided the component derives its visual selection from that value
 *   (and still invokes [onSegmentSelectionChanged] when the user interacts).
 *
 * Styling and interaction:
 * - Colors for active/inactive content and containers are configurable via parameters.
 * - Fonts for active/inactive items are configurable via [activeFont] and [inactiveFont].
 * - Each item is rendered as a Material [SegmentedButton]; the number of items is
 *   used to compute a [SegmentedButtonDefaults.itemShape].
 *
 * Parameters
 * @param modifier Modifier for layout and styling (default [Modifier]).
 * @param segmentLabels List of label strings for the segmented items (default empty list).
 * @param initialIndex Initial selected index used only in uncontrolled mode (default 0).
 * @param currentSelectedIndex Nullable external selected index; when non-null the component is controlled.
 * @param borderColor Color used for the borders of all items.
 * @param activeContainerColor Background color for the active (selected) item.
 * @param inactiveContainerColor Background color for inactive items.
 * @param activeContentColor Text/content color for the active item.
 * @param inactiveContentColor Text/content color for inactive items.
 * @param activeFont [TextStyle] for the selected segmented entry.
 * @param inactiveFont [TextStyle] for the inactive segmented entries.
 * @param onSegmentSelectionChanged Invoked when the user selects a segment (provides 0-based index).
 */
@Composable
fun SegmentedControl(
    modifier: Modifier = Modifier,
    segmentLabels: List<String> = emptyList(),
    initialIndex: Int = 0,
    currentSelectedIndex: Int? = null,
    borderColor: Color = AppTheme.colors.zaobao.dividerPrimary,
    activeContainerColor: Color = AppTheme.colors.zaobao.buttonSegmentedSecondaryDefault,
    inactiveContainerColor: Color = AppTheme.colors.zaobao.buttonSegmentedPrimaryDefault,
    activeContentColor: Color = AppTheme.colors.zaobao.textPrimary,
    inactiveContentColor: Color = AppTheme.colors.zaobao.textSecondary,
    activeFont: TextStyle = AppTheme.typography.button1,
    inactiveFont: TextStyle = AppTheme.typography.button2,
    onSegmentSelectionChanged: (Int) -> Unit = { _ -> },
) {
    // Internal state, used when no external selected index is provided
    val internalState = remember { mutableIntStateOf(initialIndex) }

    // Use the provided state or fall back to internal state
    val actualSelectedState = currentSelectedIndex ?: internalState.intValue

    // initialIndex is read only when internalState is first remembered. Because remember has no
    // key, changing initialIndex later does not reset the selection.
    SingleChoiceSegmentedButtonRow(
        modifier = modifier,
    ) {
        // internalState is passed in both modes, but the highlight comes from actualSelectedState.
        // When currentSelectedIndex is non-null, it wins over internalState. The caller must
        // update currentSelectedIndex from onSegmentSelectionChanged for the highlight to move.
        // Labels are rendered in list order, and index 0 is the first.
        SegmentedButtonRowContent(
            labels = segmentLabels,
            activeContainerColor = activeContainerColor,
            activeContentColor = activeContentColor,
            borderColor = borderColor,
            inactiveContainerColor = inactiveContainerColor,
            inactiveContentColor = inactiveContentColor,
            selectedSegmentIndex = actualSelectedState,
            onSelectionChanged = onSegmentSelectionChanged,
            selectedSegmentIndexState = internalState,
            activeFont = activeFont,
            inactiveFont = inactiveFont,
        ).invoke(this)
    }
}

@PhonePreviews
@LandscapePreviews
@Composable
fun SegmentedControlPreview() {
    AppTheme {
    }
}
