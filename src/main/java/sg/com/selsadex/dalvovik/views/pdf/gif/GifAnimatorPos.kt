/*
 * Decodes each GIF with ImageDecoder into an AnimatedImageDrawable and pairs it with its Box. play
 * starts every stored drawable and subscribes a new AnimatorObserver to an interval. After 1000 ms
 * the interval ticks every 100 ms on the main thread, and each tick invalidates the view. pause
 * disposes that observer. render maps each box through page 0 of the view's layout, draws the
 * drawable's current frame into an offscreen bitmap the size of the box, and scales that bitmap
 * into the mapped rectangle.
 */
package sg.com.selsadex.dalvovik.views.pdf.gif

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.os.Build
import androidx.annotation.RequiresApi
import decoder.BoxHeaderListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import sg.com.selsadex.dalvovik.views.pdf.PdfView
import sg.com.selsadex.dalvovik.views.share.Box

@RequiresApi(Build.VERSION_CODES.P)
class GifAnimatorPos(val view: PdfView): GifAnimator {
    /**
     * pause disposes this observer, so play builds a new one before it subscribes again.
     */
    private var observer = AnimatorObserver(view)
    private val gifs = ArrayList<GifDataPos>()
    private val initialDelay = 1000L
    private val period = 100L
    /**
     * Guards play so that repeated calls do not subscribe a second interval.
     */
    private var playing = false

    /**
     * Decodes the file right away; a path that does not decode adds no GIF.
     */
    override fun add(gifPath: String, left: Float, top: Float, right: Float, bottom: Float) {
        val box = Box(left, top, right, bottom)
        val src = ImageDecoder.createSource(File(gifPath))
        val drawable = try {
            ImageDecoder.decodeDrawable(src, BoxHeaderListener(box)) as AnimatedImageDrawable
        } catch (e: IOException) {
            return
        }
        gifs.add(GifDataPos(drawable, box))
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
        for (gif in gifs) {
            gif.drawable.start()
        }

        // Replaces the observer that pause disposed, so that pause can later stop this interval.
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
                val x1 = pdfX.vGetPage(0).GetVX(gif.box.left)
                // The box's y values are passed as vGetHeight minus top or bottom, which reverses
                // their direction before GetVY maps them.
                val y1 = pdfX.vGetPage(0).GetVY(pdfX.vGetHeight() - gif.box.top)
                val x2 = pdfX.vGetPage(0).GetVX(gif.box.right)
                val y2 = pdfX.vGetPage(0).GetVY(pdfX.vGetHeight() - gif.box.bottom)
                val left = x1 - pdfX.vGetX()
                val top = y1 - pdfX.vGetY()
                val right = x2 - pdfX.vGetX()
                val bottom = y2 - pdfX.vGetY()

                // Width and height are truncated to Int, so a box 10.7 wide gives a bitmap 10
                // pixels wide.
                val bmp = Bitmap.createBitmap(gif.box.width().toInt(), gif.box.height().toInt(), Bitmap.Config.ARGB_8888)
                val bmpCanvas = Canvas(bmp)
                gif.drawable.draw(bmpCanvas)

                // The source is the whole bitmap and the destination is the mapped rectangle.
                // drawBitmap scales one into the other, so a 100×50 box that maps to 200×100 on
                // screen is drawn at twice its size.
                val src = Box(0F, 0F, gif.box.width(), gif.box.height()).toRect()
                val dst = Box(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat()).toRect()
                canvas.drawBitmap(bmp, src, dst, null)
            }
        }
    }
}
