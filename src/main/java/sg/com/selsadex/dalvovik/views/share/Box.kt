package sg.com.selsadex.dalvovik.views.share

import android.graphics.Rect
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * A rectangle on a PDF page (page units): the crop area of a share, or where a GIF sits.
 */
class Box(
    var left: Float = 0f,
    var top: Float = 0f,
    var right: Float = 0f,
    var bottom: Float = 0f
) {
    fun width(): Float = abs(right - left)

    fun height(): Float = abs(bottom - top)

    fun scale(scaleX: Float, scaleY: Float) {
        left *= scaleX
        right *= scaleX
        top *= scaleY
        bottom *= scaleY
    }

    fun area(): Float = width() * height()

    /** Whether the point lies in the box, edges included, whichever way its corners are given. */
    fun contains(x: Float, y: Float): Boolean =
        x >= min(left, right) && x <= max(left, right) && y >= min(top, bottom) && y <= max(top, bottom)

    fun set(left: Float, top: Float, right: Float, bottom: Float) {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
    }

    fun toRect(): Rect = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
}
