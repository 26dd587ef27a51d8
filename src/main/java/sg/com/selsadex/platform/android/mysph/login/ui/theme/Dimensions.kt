/*
 * Shared Compose spacing sizes in density-independent pixels (dp) for layouts.
 */
package sg.com.selsadex.platform.android.mysph.login.ui.theme

import androidx.compose.ui.unit.dp

object Dimensions {
    val padding_medium = 16.dp
    val dimen1 = 1.dp
    val dimen4 = 4.dp
    val dimen8 = 8.dp
}
