/*
 * Draws a slider track as a DrawScope function. It draws a full-width line, then a second line
 * from the start edge to the progress fraction, then tick points coloured by whether they lie past
 * progress. Start and end swap under right-to-left layout. All parts use alpha 0.6 when disabled.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

class SliderTrackDrawer(
	private val firstLineColor: Color,
	private val isEnabled: Boolean,
	private val progress: Float,
	private val secondLineColor: Color,
	private val points: List<Float>,
	private val selectedPointColor: Color,
	private val unselectedPointColor: Color
) : (DrawScope) -> Unit {

	override fun invoke(scope: DrawScope) {
		val strokeCap = StrokeCap.Round
		val isRtl = scope.layoutDirection == LayoutDirection.Rtl
		val sliderCenter = scope.center
		val barCenter = scope.size
		val start = Offset(0f, sliderCenter.y)
		val end = Offset(barCenter.width, sliderCenter.y)
		val isRTL = if (isRtl) end else start
		val isLTR = if (!isRtl) end else start
		// The stroke width is the whole draw height, so the track fills the scope vertically.
		val stroke = barCenter.height
		val scaleX = if (isEnabled) 1F else 0.6f
		scope.drawLine(
			color = firstLineColor,
			start = isRTL,
			end = isLTR,
			strokeWidth = stroke,
			cap = strokeCap,
			alpha = scaleX
		)
		// Example: width 200 in RTL gives start x 200 and end x 0, so progress 0.25 puts the end
		// at x 150.
		val progressEnd = Offset(
			x = isRTL.x + (isLTR.x - isRTL.x) * progress,
			y = sliderCenter.y
		)
		scope.drawLine(
			color = secondLineColor,
			start = isRTL,
			end = progressEnd,
			strokeWidth = stroke,
			cap = strokeCap,
			alpha = scaleX
		)
		if (points.isNotEmpty()) {
			// Points greater than progress use selectedPointColor and the rest use
			// unselectedPointColor, with one drawPoints call per group.
			points
				.groupBy { it > progress }
				.forEach { (isActive, points) ->
					scope.drawPoints(
						points = points.map {
							Offset(
								x = lerp(isRTL, isLTR, it).x,
								y = sliderCenter.y
							)
						},
						pointMode = PointMode.Points,
						color = if (isActive) selectedPointColor else unselectedPointColor,
						strokeWidth = stroke,
						cap = StrokeCap.Round,
						alpha = if (isEnabled) 1F else 0.6F
					)
				}
		}
	}
}
