package sg.com.selsadex.platform.android.uikit.component.exportjpg

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color as AndroidColor
import android.graphics.Picture
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sg.com.selsadex.platform.android.commonutil.datetime.FormatPattern

/**
 * A simple class to handle jpeg saving logic.
 *
 * @param dir directory to save your jpeg to
 * @param fileName name of your jpeg
 */
class JpegExporter(
    private val dir: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
    private val fileName: String = fileNameWithTimeStamp,
) {
    companion object {
        /**
         * This is a getter, so each read formats the current time. A default argument reads it
         * once per instance.
         */
        val fileNameWithTimeStamp: String
            get() = "epaper_share_" +
                SimpleDateFormat(FormatPattern.GenericTimestamp.pattern, Locale.getDefault()).format(
                    Date(),
                ) +
                ".jpg"
    }
    /**
     * ExportJpg fills this while drawing. Exporting before the first draw leaves width and height
     * at zero, which createBitmap rejects.
     */
    val picture = Picture()

    /**
     * Export your jpeg to disk
     *
     * @return [File] which can be used to access your jpeg
     */
    suspend fun export(): File {
        // ExportJpg records the picture on the UI thread, so it is copied there.
        val bitmap = withContext(Dispatchers.Main.immediate) { toBitmap(picture = picture) }
        return withContext(Dispatchers.IO) {
            // Only the last directory level is created.
            if (!dir.exists()) {
                dir.mkdir()
            }
            // An existing file with the same name is overwritten.
            File(dir, fileName).also { file ->
                saveToDisk(bitmap = bitmap, file = file)
            }
        }
    }

    private suspend fun saveToDisk(
        bitmap: Bitmap,
        file: File,
    ) {
        file.writeBitmap(
            bitmap = bitmap,
            format = Bitmap.CompressFormat.JPEG,
            quality = 100,
        )
    }

    // Draws a copy of the recorded picture onto a white bitmap
    private fun toBitmap(picture: Picture): Bitmap =
        Picture(picture).let { cachedPicture ->
            picture.width.let { width ->
                picture.height.let { height ->
                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { bitMap ->
                        Canvas(bitMap).also { canvasForBitmap ->
                            canvasForBitmap.drawColor(
                                AndroidColor.WHITE,
                            )
                            // JPEG has no alpha channel, so the white fill sets the colour of
                            // transparent areas.
                            canvasForBitmap.drawPicture(cachedPicture)
                        }
                    }
                }
            }
        }

    private suspend fun File.writeBitmap(
        bitmap: Bitmap,
        format: Bitmap.CompressFormat,
        quality: Int,
    ) {
        withContext(Dispatchers.IO) {
            // The stream is closed even when compress throws. Quality 100 is the top of the 0..100
            // range.
            FileOutputStream(this@writeBitmap).use { outputStream ->
                bitmap.compress(format, quality, outputStream)
                outputStream.flush()
            }
        }
    }
}
