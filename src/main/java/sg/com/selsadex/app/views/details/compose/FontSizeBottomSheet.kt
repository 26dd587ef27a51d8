/*
 * Shows a modal bottom sheet for changing the font size, with a size control above a cancel row.
 * The caller owns both visibility and the current size. It passes isVisible and fontSize in and
 * receives changes through onDismiss and onFontSizeSelected.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.app.widgets.FontSizeAdjustment
import sg.com.selsadex.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FontSizeBottomSheet(
    isVisible: Boolean,
    fontSize: Int,
    onDismiss: () -> Unit,
    onFontSizeSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning early takes the sheet out of composition, so the caller must set isVisible to
    // false inside onDismiss or the sheet stays open.
    if (!isVisible) return

    // Swiping down or tapping outside calls onDismiss, and no drag handle is drawn.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = AppTheme.colors.zaobao.backgroundSecondary,
        dragHandle = null,
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .background(AppTheme.colors.zaobao.backgroundTertiary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The sheet keeps no size of its own. It forwards each notch to onFontSizeSelected and
            // shows whatever fontSize it is given next.
            FontSizeAdjustment(
                fontSize = fontSize,
                onFontSizeChange = onFontSizeSelected,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 32.dp),
            )
            // Cancel only calls onDismiss, so notches already sent are not undone. The 40dp
            // minimum height keeps the row easy to tap.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .sizeIn(minHeight = 40.dp)
                        .background(AppTheme.colors.zaobao.backgroundPrimary)
                        .clickable { onDismiss() },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(id = R.string.bottom_sheet_cancel),
                    color = AppTheme.colors.zaobao.buttonGhost,
                    style = AppTheme.typography.button1,
                )
            }
        }
    }
}
