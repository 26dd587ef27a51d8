/*
 * Shows a PDF on top of the Radaee layout view and draws animated GIFs and outlined share boxes
 * over it. openPdf reads the file, asking the host listener for the bytes when one is set, then
 * opens them in memory with RadaeeViewListener as the layout callback. Touches go first to the
 * GestureDetector, whose PdfViewGestureListener reports single taps, and only then to the base
 * view. setOnPdfViewListener passes the one host listener to both helper listeners, so no
 * callbacks reach the host before it is called. ZoomAnimator zooms the view from code and reports
 * through the same RadaeeViewListener.
 */
package sg.com.selsadex.dalvovik.views.pdf

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.core.content.ContextCompat

import com.radaee.pdf.Document
import com.radaee.reader.PDFLayoutView
import com.radaee.util.PDFMemStream
import com.radaee.view.ILayoutView
import com.radaee.view.PDFLayout

import java.io.File
import java.io.FileNotFoundException

import sg.com.selsadex.dalvovik.R
import sg.com.selsadex.dalvovik.domains.exceptions.OpenPdfException
import sg.com.selsadex.dalvovik.models.PageData
import sg.com.selsadex.dalvovik.utils.Utils
import sg.com.selsadex.dalvovik.views.pdf.gif.GifAnimator
import sg.com.selsadex.dalvovik.views.pdf.gif.GifAnimatorPos
import sg.com.selsadex.dalvovik.views.pdf.gif.GifAnimatorPre
import sg.com.selsadex.dalvovik.views.share.Box

class PdfView : PDFLayoutView {
    internal val viewListener = RadaeeViewListener(this)
    internal val gestureListener = PdfViewGestureListener(this)
    internal val gestureDetector = GestureDetector(context, gestureListener)
    internal val zoomAnimator = ZoomAnimator(this, viewListener)
    /**
     * Picked once in the constructor from the Utils flag, and every GIF call below is forwarded to
     * it.
     */
    private val gifAnimator: GifAnimator
    /**
     * Set only after a document has opened successfully, so it stays empty until then; close
     * leaves it unchanged.
     */
    var pdfFilePath: String = ""
        private set
    private val borderPaint = Paint()
    private var listener: OnPdfViewListener? = null
    /**
     * Boxes are in the coordinates of page 0, and onDraw converts them to view coordinates on
     * every frame.
     */
    internal val shareCoordinates = arrayListOf<Box>()

    /**
     * Exposes the base view's m_layout, and it is null while the base view holds none; callers
     * here skip their work in that case.
     */
    val pdfLayout: PDFLayout?
        @JvmName("getPDFLayout")
        get() = m_layout

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        borderPaint.color = ContextCompat.getColor(context, R.color.director_share_paint_border)
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = 8f
        gifAnimator = if (Utils.isUsingNewGifAnimator()) GifAnimatorPos(this) else GifAnimatorPre(this)
    }

    fun zoom(x: Float, y: Float) {
        zoomAnimator.zoom(x, y)
    }

    fun zoom(x: Float, y: Float, targetScale: Float) {
        // Scales below 1 are raised to 1, so zoom(x, y, 0.5f) animates to 1.0.
        val scale = if (targetScale < 1.0f) 1.0f else targetScale
        zoomAnimator.zoom(x, y, scale)
    }

    @Deprecated("use openPdf() instead", ReplaceWith("super.PDFOpen(doc, listener)", "com.radaee.reader.PDFLayoutView"))
    override fun PDFOpen(doc: Document?, listener: ILayoutView.PDFLayoutListener?) {
        super.PDFOpen(doc, listener)
    }

    fun addGif(gifPath: String, x: Float, y: Float, x1: Float, y1: Float) {
        gifAnimator.add(gifPath, x, y, x1, y1)
    }

    fun addShareCoordinate(x: Float, y: Float, x1: Float, y1: Float) {
        shareCoordinates.add(Box(x, y, x1, y1))
    }

    fun clearGif() {
        gifAnimator.clear()
    }

    fun clearShareCoordinate() {
        shareCoordinates.clear()
    }

    fun close() {
        gifAnimator.dispose()
        // The guard lets close run when nothing was opened, without calling PDFClose on a closed
        // view.
        if (PDFIsOpen()) PDFClose()
    }

    /**
     * @return the smallest share coordinate (Box) that contains the point that was clicked
     */
    fun findShareCoordinate(x: Float, y: Float): Box? {
        var coordinate: Box? = null
        var minArea = Float.MAX_VALUE

        // there may be multiple coordinates that contain the point x, y,
        // we only take the one with the smallest area for easy clicking
        for (item in shareCoordinates) {
            if (item.contains(x, y)) {
                // Strict comparison keeps the earlier box on equal areas; with a 10x10 and a 50x50
                // box both under the point, the 100-area box wins over the 2500-area one.
                if (item.area() < minArea) {
                    minArea = item.area()
                    coordinate = item
                }
            }
        }

        return coordinate
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val layout = pdfLayout
        if (layout != null) {
            gifAnimator.render(canvas)

            for (item in shareCoordinates) {
                // Each edge goes through page 0's GetVX or GetVY, which assumes the boxes belong
                // to the first page.
                val pageLeft = (layout.vGetPage(0).GetVX(item.left))
                val pageTop = (layout.vGetPage(0).GetVY(item.top))
                val pageRight = (layout.vGetPage(0).GetVX(item.right))
                val pageBottom = (layout.vGetPage(0).GetVY(item.bottom))

                // Subtracting the layout's scroll offset turns layout coordinates into canvas
                // coordinates, so the outlines follow the page while scrolling.
                val realX0 = pageLeft - layout.vGetX()
                val realY0 = pageTop - layout.vGetY()
                val realX1 = pageRight - layout.vGetX()
                val realY1 = pageBottom - layout.vGetY()

                val rect = Box()
                rect.set(realX0, realY0, realX1, realY1)
                canvas.drawRect(rect.toRect(), borderPaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When the detector reports the event handled, the base layout never sees it.
        if (gestureDetector.onTouchEvent(event)) {
            return true
        }

        try {
            return super.onTouchEvent(event)
        } catch (e: Exception) {
            // errors thrown by the PDF layout while handling touches are ignored
        }

        return false
    }

    fun openPdf(filePath: String, pageData: PageData?) {
        // Calling this while a document is open does nothing and reports nothing; close must come
        // first.
        if (!PDFIsOpen()) {
            val file = File(filePath)
            if (!file.exists()) {
                listener?.error(FileNotFoundException("$filePath not found"))
                return
            }

            val doc = Document()
            try {
                val listener = listener
                // Without a host listener the file's raw bytes are used; with one, its openPdf
                // supplies the bytes.
                val stream = if (listener == null) {
                    PDFMemStream(file.readBytes())
                } else {
                    val bytes = listener.openPdf(file, pageData)
                    PDFMemStream(bytes)
                }

                // Only a return value of 0 counts as success here; any other value closes the
                // document and reports OpenPdfException.
                if (doc.OpenStream(stream, null) == 0) {
                    super.PDFOpen(doc, viewListener)
                    pdfFilePath = filePath
                } else {
                    doc.Close()
                    listener?.error(OpenPdfException())
                }
            } catch (e: Exception) {
                doc.Close()
                listener?.error(e)
            }
        }
    }

    fun pauseGif() {
        gifAnimator.pause()
    }

    fun playGif() {
        gifAnimator.play()
    }

    fun setOnPdfViewListener(listener: OnPdfViewListener) {
        this.listener = listener
        this.gestureListener.setListener(listener)
        this.viewListener.setListener(listener)
    }
}
