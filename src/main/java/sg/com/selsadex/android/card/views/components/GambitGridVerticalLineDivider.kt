package sg.com.selsadex.android.card.views.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import sg.com.selsadex.android.card.R

/**
 * The dashed line between grid cards (attrs color, dashGap, dashLength, dashThickness,
 * orientation: 0 horizontal, 1 vertical).
 */
class GambitGridVerticalLineDivider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val vertical: Boolean

    init {
        val typed = context.obtainStyledAttributes(attrs, R.styleable.GambitGridVerticalLineDivider)
        try {
            paint.color = typed.getColor(R.styleable.GambitGridVerticalLineDivider_color, 0xFFCCCCCC.toInt())
            paint.strokeWidth = typed.getDimension(R.styleable.GambitGridVerticalLineDivider_dashThickness, 1f)
            val dashLength = typed.getDimension(R.styleable.GambitGridVerticalLineDivider_dashLength, 4f)
            val dashGap = typed.getDimension(R.styleable.GambitGridVerticalLineDivider_dashGap, 4f)
            paint.pathEffect = DashPathEffect(floatArrayOf(dashLength, dashGap), 0f)
            vertical = typed.getInt(R.styleable.GambitGridVerticalLineDivider_orientation, 1) == 1
        } finally {
            typed.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (vertical) {
            val x = width / 2f
            canvas.drawLine(x, 0f, x, height.toFloat(), paint)
        } else {
            val y = height / 2f
            canvas.drawLine(0f, y, width.toFloat(), y, paint)
        }
    }
}
