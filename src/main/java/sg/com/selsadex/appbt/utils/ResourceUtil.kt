/*
 * Reads a dimension resource as Dp and reuses its bare number as sp, so text sizes can be kept in
 * dimension resources.
 */
package sg.com.selsadex.appbt.utils

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
@ReadOnlyComposable
fun fontDimensionResource(@DimenRes id: Int): TextUnit {
    return dimensionResource(id = id).value.sp
}
