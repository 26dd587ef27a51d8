/*
 * Contract for placing GIFs in boxes, starting and pausing playback, and drawing their current
 * frames onto a canvas.
 */
package sg.com.selsadex.dalvovik.views.pdf.gif

import android.graphics.Canvas

interface GifAnimator {
    fun add(gifPath: String, left: Float, top: Float, right: Float, bottom: Float)
    fun clear()
    fun dispose()
    fun pause()
    fun play()
    fun render(canvas: Canvas)
}
