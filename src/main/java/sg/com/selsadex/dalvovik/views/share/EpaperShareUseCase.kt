package sg.com.selsadex.dalvovik.views.share

import android.graphics.Bitmap
import android.view.View
import java.io.IOException

/**
 * A use case to handle data operations required in the e-paper share view:
 * converting e-paper images to a jpg file.
 */
interface EpaperShareUseCase {
    fun convertViewToBitmap(view: View): Bitmap
    /**
     * Null means no bitmap could be produced from the buffer.
     */
    fun crop(buffer: ByteArray, coordinates: Box): Bitmap?

    @Throws(IOException::class)
    fun saveBitmapAsFile(bitmap: Bitmap, directory: String): String
}
