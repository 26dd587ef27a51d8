/*
 * Lets Compose text take its size from a dimension resource by reusing the resolved Dp number as
 * an sp value.
 */
package sg.com.selsadex.app.utils

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
@ReadOnlyComposable
fun fontDimensionResource(@DimenRes id: Int): TextUnit {
    val fontDimensionResource = dimensionResource(id = id)
    // Only the number carries over: a resource resolving to 16.dp becomes 16.sp.
    return fontDimensionResource.value.sp
}
