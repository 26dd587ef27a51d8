/*
 * Holds one shared composable lambda that shows the delete confirmation sheet content, with a
 * sheet state remembered across recompositions.
 */
package sg.com.selsadex.platform.android.epaper.ui

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

internal object ComposableSingletonsEPaperDeleteConfirmationBottomSheetKt {
    val lambda1: @Composable () -> Unit = { EPaperDeleteConfirmationBottomSheetContent(sheetState = rememberModalBottomSheetState()) }
}
