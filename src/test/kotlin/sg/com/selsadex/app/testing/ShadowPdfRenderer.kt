// Test fixture: what a device has and Robolectric lacks. The platform's PdfRenderer reads and draws PDF pages with a
// native library (pdfium) that Robolectric does not carry, so it opens nothing; this shadow does its work with
// Apache PDFBox: the pages and their sizes in points, and render() drawing a page into a bitmap through the given
// matrix (or fitted to the bitmap when there is none) over what the bitmap holds. A test names it in @Config(shadows).
package sg.com.selsadex.app.testing

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import java.awt.RenderingHints
import java.awt.geom.AffineTransform
import java.awt.image.BufferedImage
import java.io.FileInputStream
import java.io.IOException

@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject
    private lateinit var renderer: PdfRenderer
    private var document: PDDocument? = null

    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {
        // The descriptor stays the caller's: it is read, not closed.
        val bytes = FileInputStream(input.fileDescriptor).readBytes()
        document = try {
            Loader.loadPDF(bytes)
        } catch (e: Exception) {
            throw IOException("not a PDF document", e)
        }
    }

    @Implementation
    fun getPageCount(): Int = open().numberOfPages

    @Implementation
    fun openPage(index: Int): PdfRenderer.Page {
        if (index < 0 || index >= getPageCount()) throw IllegalArgumentException("Invalid page index")
        val constructor = PdfRenderer.Page::class.java.getDeclaredConstructor(PdfRenderer::class.java, Int::class.javaPrimitiveType)
        constructor.isAccessible = true
        return constructor.newInstance(renderer, index)
    }

    @Implementation
    fun close() {
        document?.close()
        document = null
    }

    @Implementation
    protected fun finalize() = Unit

    private fun open(): PDDocument = document ?: throw IllegalStateException("Already closed")

    @Implements(PdfRenderer.Page::class)
    class ShadowPage {
        private lateinit var owner: ShadowPdfRenderer
        private var index = 0

        @Implementation
        fun __constructor__(renderer: PdfRenderer, index: Int) {
            owner = Shadow.extract(renderer)
            this.index = index
        }

        @Implementation
        fun getIndex(): Int = index

        @Implementation
        fun getWidth(): Int = owner.open().getPage(index).mediaBox.width.toInt()

        @Implementation
        fun getHeight(): Int = owner.open().getPage(index).mediaBox.height.toInt()

        @Implementation
        fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
            val clip = destClip ?: Rect(0, 0, destination.width, destination.height)
            val values = FloatArray(9)
            (transform ?: Matrix().apply {
                setScale(clip.width().toFloat() / getWidth(), clip.height().toFloat() / getHeight())
                postTranslate(clip.left.toFloat(), clip.top.toFloat())
            }).getValues(values)
            // PDFBox clears the page's area to the background first: the page is drawn on a clear image, then over the bitmap.
            val page = BufferedImage(destination.width, destination.height, BufferedImage.TYPE_INT_ARGB)
            val graphics = page.createGraphics()
            graphics.background = java.awt.Color(0, 0, 0, 0)
            graphics.clipRect(clip.left, clip.top, clip.width(), clip.height())
            graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
            graphics.transform(
                AffineTransform(
                    values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y], values[Matrix.MSKEW_X],
                    values[Matrix.MSCALE_Y], values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]
                )
            )
            PDFRenderer(owner.open()).renderPageToGraphics(index, graphics)
            graphics.dispose()
            val pixels = IntArray(destination.width * destination.height)
            destination.getPixels(pixels, 0, destination.width, 0, 0, destination.width, destination.height)
            val image = BufferedImage(destination.width, destination.height, BufferedImage.TYPE_INT_ARGB)
            image.setRGB(0, 0, destination.width, destination.height, pixels, 0, destination.width)
            image.createGraphics().apply { drawImage(page, 0, 0, null) }.dispose()
            image.getRGB(0, 0, destination.width, destination.height, pixels, 0, destination.width)
            destination.setPixels(pixels, 0, destination.width, 0, 0, destination.width, destination.height)
        }

        @Implementation
        fun close() = Unit

        @Implementation
        protected fun finalize() = Unit
    }
}
