/*
 * Draws an upward-pointing triangle that fills the view's bounds. The fill colour comes from a
 * string attribute in XML, and a thin border is stroked only along the two slanted sides, so the
 * base has no border.
 */
package sg.com.selsadex.app.views.tooltip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import sg.com.selsadex.app.AppResources

class TooltipTriangleAnchor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trianglePath = Path()
    private val strokePath = Path()
    /**
     * Raw attribute string, passed to Color.parseColor on every draw, so it must be in a form that
     * method accepts, such as "#RRGGBB".
     */
    private var backgroundColor: String? = null

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            AppResources.styleable.TooltipTriangleAnchor,
            0, 0).apply {

            try {
                backgroundColor = getString(AppResources.styleable.TooltipTriangleAnchor_backgroundColor)

            } finally {
                // Recycling in finally returns the TypedArray even if reading the attribute
                // throws.
                recycle()
            }
        }

        fillPaint.style = Paint.Style.FILL
        strokePaint.style = Paint.Style.STROKE
        // One pixel wide, drawn in the border shade colour.
        strokePaint.strokeWidth = 1f
        strokePaint.color = context.getColor(AppResources.color.gift_article_tooltip_border_shade)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()

        // Draw the filled triangle
        trianglePath.reset()
        // The path is rebuilt on every draw from the current size; a 20x10 view gives the points
        // (0,10), (20,10) and (10,0).
        trianglePath.moveTo(0f, height) // Bottom-left
        trianglePath.lineTo(width, height) // Bottom-right
        trianglePath.lineTo(width / 2, 0f) // Top-middle
        trianglePath.close()

        fillPaint.color = Color.parseColor(backgroundColor)
        canvas.drawPath(trianglePath, fillPaint)

        // Draw the border along the two slanted sides
        strokePath.reset()
        // The path is left open, so the base edge is never stroked.
        strokePath.moveTo(0f, height) // Bottom-left
        strokePath.lineTo(width / 2, 0f) // Top-middle
        strokePath.lineTo(width, height) // Bottom-right
        canvas.drawPath(strokePath, strokePaint)
    }
}
