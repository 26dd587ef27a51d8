/*
 * Stacks the given content at the top start of a column and draws a full-width canvas below it
 * through CanvasLineDrawer. The line color comes from a color resource; its height and gap are
 * dimensions converted to pixels with the current density.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import sg.com.selsadex.app.R
import sg.com.selsadex.theme.AppTheme

@Composable
fun SphAppBar(
	modifier: Modifier = Modifier,
	content: @Composable () -> Unit
) {

	val bottomLineColor = colorResource(id = R.color.divider_primary)
	val bottomLineHeight = with(LocalDensity.current) { AppTheme.dimens.dimen1.toPx() }
	val bottomLineGap = with(LocalDensity.current) { dimensionResource(id = R.dimen.toolbar_line_gap_bottom).toPx() }
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {

		content()
		// Keyed on all three values, so the drawer is rebuilt only when the gap, height or color
		// changes, not on every recomposition.
		val drawer = remember(bottomLineGap, bottomLineColor, bottomLineHeight) {
			CanvasLineDrawer(bottomLineGap, bottomLineHeight, bottomLineColor.value.toLong())
		}
		Canvas(modifier = Modifier.fillMaxWidth(), onDraw = drawer)

	}
}
