/*
 * Keeps each GIF as a GifDataPre whose Movie is decoded from the file path when the entry is
 * built. play only subscribes an AnimatorObserver to an interval that invalidates the view every
 * 100 ms after a 1000 ms delay. Each redraw then picks the frame from the wall clock. render maps
 * each box through page 0 of the view's layout, draws the Movie frame at that moment into a bitmap
 * the size of the box, and scales that bitmap into the mapped rectangle. pause disposes the
 * observer, and dispose also empties the list.
 */
package sg.com.selsadex.dalvovik.views.pdf.gif

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import sg.com.selsadex.dalvovik.views.pdf.PdfView
import sg.com.selsadex.dalvovik.views.share.Box

@TargetApi(Build.VERSION_CODES.M)
class GifAnimatorPre(val view: PdfView): GifAnimator {
    private var observer = AnimatorObserver(view)
    private val gifs = ArrayList<GifDataPre>()
    private val initialDelay = 1000L
    private val period = 100L
    private var playing = false

    override fun add(gifPath: String, left: Float, top: Float, right: Float, bottom: Float) {
        // Decoding happens in GifDataPre's constructor, so this call never fails here; an
        // unreadable file leaves player null.
        gifs.add(GifDataPre(gifPath, Box(left, top, right, bottom)))
    }

    override fun clear() {
        gifs.clear()
    }

    override fun dispose() {
        this.pause()
        this.clear()
    }

    override fun pause() {
        playing = false
        observer.dispose()
    }

    override fun play() {
        if (this.playing) {
            return
        }
        playing = true
        // There is nothing to start here, because render sets each movie's time from the clock.
        observer = AnimatorObserver(view)
        Observable.interval(initialDelay, period, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    override fun render(canvas: Canvas) {
        val pdfX = view.pdfLayout
        if (pdfX != null) {
            for (gif in gifs) {
                // A GIF that did not decode has no player and is not drawn.
                val player = gif.player ?: continue
                val x1 = pdfX.vGetPage(0).GetVX(gif.box.left)
                val y1 = pdfX.vGetPage(0).GetVY(pdfX.vGetHeight() - gif.box.top)
                val x2 = pdfX.vGetPage(0).GetVX(gif.box.right)
                val y2 = pdfX.vGetPage(0).GetVY(pdfX.vGetHeight() - gif.box.bottom)
                val left = x1 - pdfX.vGetX()
                val top = y1 - pdfX.vGetY()
                val right = x2 - pdfX.vGetX()
                val bottom = y2 - pdfX.vGetY()

                // The frame comes from wall-clock time, not from a count of ticks.
                val timeMillis = Calendar.getInstance().timeInMillis
                // Zero marks a GIF that has not been rendered yet; its first render records the
                // start time.
                if (gif.currentTime == 0L) {
                    gif.currentTime = timeMillis
                }
                // Fall back to the initial delay when the movie reports no duration
                var duration = player.duration()
                if (duration == 0) {
                    duration = initialDelay.toInt()
                }
                // The elapsed time wraps around the duration, which loops the animation. Example:
                // start 5000, now 7300, duration 1000 gives 2300 % 1000 = 300 ms into the movie.
                // pause does not reset currentTime.
                val relTime = (timeMillis - gif.currentTime) % duration
                player.setTime(relTime.toInt())

                val bmp = Bitmap.createBitmap(gif.box.width().toInt(), gif.box.height().toInt(), Bitmap.Config.ARGB_8888)
                val bmpCanvas = Canvas(bmp)
                // The movie is drawn at its own size from the bitmap's origin, and anything beyond
                // the box's size is cut off.
                player.draw(bmpCanvas, 0F, 0F)

                val src = Box(0F, 0F, gif.box.width(), gif.box.height()).toRect()
                val dst = Box(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat()).toRect()
                canvas.drawBitmap(bmp, src, dst, null)
            }
        }
    }
}
