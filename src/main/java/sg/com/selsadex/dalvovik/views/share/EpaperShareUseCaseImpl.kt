/*
 * Draws a view into a bitmap and renders a region of the first page of an in-memory PDF into a
 * bitmap, using a scale of 2000 pixels divided by the region's longer side. It also writes bitmaps
 * to disk as JPEG files. The three methods are independent, and crop opens and closes the injected
 * Document on each call.
 */
package sg.com.selsadex.dalvovik.views.share

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.radaee.pdf.Document
import com.radaee.pdf.Matrix
import com.radaee.util.PDFMemStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.max

class EpaperShareUseCaseImpl(private val document: Document) : EpaperShareUseCase {

    private val maxDimension = 2000
    private val extension = ".jpg"

    override fun convertViewToBitmap(view: View): Bitmap {
        // UNSPECIFIED lets the view take its preferred size. layout then sets width and height,
        // which createBitmap needs to be non-zero.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)

        return bitmap
    }

    override fun crop(buffer: ByteArray, coordinates: Box): Bitmap? {
        var bitmap: Bitmap? = null
        val stream = PDFMemStream(buffer)

        // Only a return value of 0 counts as a successful open; any other value makes crop return
        // null.
        if (document.OpenStream(stream, null) == 0) {
            // The box is copied so that scaling does not change the caller's coordinates.
            val box = Box(
                coordinates.left,
                coordinates.top,
                coordinates.right,
                coordinates.bottom
            )

            // For example, a 500 by 250 box gives a scale of 2000 / 500 = 4.
            val scale = maxDimension / max(box.width(), box.height())
            box.scale(scale, scale)
            bitmap = Bitmap.createBitmap(
                box.width().toInt(),
                box.height().toInt(),
                Bitmap.Config.ARGB_8888
            )

            Canvas(bitmap).drawColor(Color.WHITE)

            // The negative y scale combined with the bottom offset turns the PDF's upward y axis
            // into the bitmap's downward one.
            val matrix: Matrix = UnmockkableFactory.createMatrix(
                1f * scale,
                -1f * scale,
                -box.left,
                box.bottom
            )

            document.let {
                val p = it.GetPage(0)
                p.RenderToBmp(bitmap, matrix)
                p.Close()
            }
        }
        document.Close()

        return bitmap
    }

    @Throws(IOException::class)
    override fun saveBitmapAsFile(bitmap: Bitmap, directory: String): String {
        val croppedDirectory = File(directory).apply { mkdirs() }
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss")
        val fileName = simpleDateFormat.format(Date())
        // createTempFile adds a generated part after the timestamp prefix, so two saves in the
        // same second get different names.
        val destination = File.createTempFile(fileName, extension, croppedDirectory)

        val outputStream = BufferedOutputStream(FileOutputStream(destination))
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
            outputStream.flush()
        } finally {
            outputStream.close()
        }

        return destination.absolutePath
    }
}
