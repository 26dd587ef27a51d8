/*
 * Multipreview annotation showing a composable at a folded size (673dp wide) and an unfolded size
 * (1019dp wide), both 841dp tall.
 */
package sg.com.selsadex.commonutil.screen

import androidx.compose.ui.tooling.preview.Preview

@Preview(
    name = "fold",
    group = "folded",
    widthDp = 673,
    heightDp = 841,
)
@Preview(
    name = "unfold",
    group = "unfolded",
    widthDp = 1019,
    heightDp = 841,
)
annotation class FoldablePreviews
