/*
 * Draws a tooltip backdrop by clearing a rounded rectangle of the overlay around the highlighted
 * element. When an arrow bitmap is given, it is centred on that rectangle and placed above or
 * below it. The top edge comes from a shared int state read at draw time, and the tooltip area
 * lookup decides which side the arrow goes on.
 */
package sg.com.selsadex.app.views.bnavigation.tooltip

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas

internal class TooltipBackgroundDrawer(
    private val left: Int,
    private val top: MutableIntState,
    private val width: Int,
    private val height: Int,
    private val radius: Int,
    private val arrow: Bitmap?,
    private val anchorX: Int,
    private val anchorY: Int
) : (DrawScope) -> Unit {

    override fun invoke(value: DrawScope) {
        // Punch a transparent hole into the overlay where the highlighted element sits
        val topFinal = top.intValue
        val canvas = value.drawContext.canvas
        // CLEAR mode erases the overlay's pixels instead of painting over them, which leaves the
        // rectangle see-through.
        val paint = Paint().apply {
            color = Color.TRANSPARENT
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        canvas.nativeCanvas.drawRoundRect(
            left.toFloat(),
            topFinal.toFloat(),
            left.toFloat() + width,
            topFinal.toFloat() + height,
            radius.toFloat(),
            radius.toFloat(),
            paint
        )
        arrow?.let {
            // Centres the arrow on the rectangle: a left of 40, a width of 200 and an arrow width
            // of 24 give 128.
            val arrowLeft = left + width / 2 - (it.width / 2)
            val coordinateArea =
                getTooltipArea(left, top.intValue, value.size.width.toInt(), value.size.height.toInt())
            // For the TOP_START and TOP_END areas the arrow sits just below the rectangle; in any
            // other area it sits above it.
            val arrowTop = if (coordinateArea == TooltipCoordinateArea.TOP_START) {
                top.intValue + height
            } else {
                if (coordinateArea == TooltipCoordinateArea.TOP_END) {
                    top.intValue + height
                } else {
                    top.intValue - it.height
                }
            }
            canvas.nativeCanvas.drawBitmap(
                it,
                arrowLeft.toFloat(),
                arrowTop.toFloat(),
                null
            )
        }
    }
}
