package decoder

import android.graphics.ImageDecoder
import android.os.Build
import androidx.annotation.RequiresApi
import sg.com.selsadex.dalvovik.views.share.Box

/** Decodes an image at the size of the box it is drawn in (GifAnimatorPos draws from a source of that size). */
@RequiresApi(Build.VERSION_CODES.P)
class BoxHeaderListener(private val box: Box) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        decoder.setTargetSize(box.width().toInt().coerceAtLeast(1), box.height().toInt().coerceAtLeast(1))
    }
}
