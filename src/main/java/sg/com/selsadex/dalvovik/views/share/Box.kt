package sg.com.selsadex.dalvovik.views.share

import kotlin.math.abs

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
}
