/*
 * Renders a Material filter chip from a ChipData value. The selected state, the trailing icon and
 * its tint all follow chipData.enabled, and a click only reports the chip's uuid to the caller
 * rather than toggling anything itself.
 */
package sg.com.selsadex.appbt.views.keywords.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ChipDefaults
import androidx.compose.material.FilterChip
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.commonutil.screen.MainDevicesPreviews

@Composable
fun FilterChipWithTrailingIcon(
    chipData: ChipData,
    borderColor: Color = AppTheme.colors.keywordSearchTextFieldFocusedBorderColor,
    backgroundColor: Color = AppTheme.colors.keywordListingBackgroundColor,
    contentColor: Color = AppTheme.colors.primary,
    modifier: Modifier = Modifier,
    onSelectionChanged: (String) -> Unit = {},
) {
    // The chip keeps no state of its own, so to change its look the caller must pass a new
    // ChipData with a different enabled value.
    val isSelected = chipData.enabled
    FilterChip(
        selected = isSelected,
        onClick = { onSelectionChanged(chipData.uuid) },
        modifier = modifier,
        border = BorderStroke(1.dp, borderColor),
        colors = ChipDefaults.filterChipColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
        ),
        trailingIcon = {
            Icon(
                imageVector = if (chipData.enabled) chipData.selectedIcon else chipData.unSelectedIcon,
                contentDescription = null,
                tint = if (chipData.enabled) {
                    chipData.selectedTintColor
                } else {
                    chipData.unSelectedTintColor
                },
            )
        },
    ) {
        Text(text = chipData.name)
    }
}

@MainDevicesPreviews
@Composable
fun FilterChipWithTrailingIconPreview() {
    // AppTheme must wrap the chip because the default colour parameters are read from
    // AppTheme.colors.
    AppTheme {
        FilterChipWithTrailingIcon(
            ChipData(uuid = "IN", name = "INDIA"),
        )
    }
}
