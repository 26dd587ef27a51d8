/*
 * Reads the width-to-height ratio of an image behind a content URI, or of a drawable's intrinsic
 * size. The URI version opens a stream, decodes only the image bounds and returns null when the
 * stream cannot be opened or read.
 */
package sg.com.selsadex.platform.android.commonutil.screen

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import java.io.FileNotFoundException
import timber.log.Timber

/**
 * The options object passed in is changed in place: inJustDecodeBounds is left true, and outWidth
 * and outHeight hold the decoded size.
 */
fun Uri.aspectRatio(
    context: Context,
    options: BitmapFactory.Options = BitmapFactory.Options()
): Float? {
    try {
        // openInputStream can return null, in which case the use block is skipped and the function
        // falls through to return null.
        context.contentResolver.openInputStream(this)
    } catch (securityException: SecurityException) {
        Timber.e(securityException, "No permission to read URI: $this")
        return null
    } catch (fileNotFoundException: FileNotFoundException) {
        Timber.e(fileNotFoundException, "Unable to find file: $this")
        return null
    }?.use { inputStream ->
        try {
            // Just decode bounds
            options.inJustDecodeBounds = true
            // Only the image header is read, so no pixel memory is allocated; a 4000x3000 image
            // yields 4000f / 3000f ≈ 1.333.
            BitmapFactory.decodeStream(inputStream, null, options)
            return options.outWidth.toFloat() / options.outHeight.toFloat()
        } catch (securityException: SecurityException) {
            Timber.e(securityException, "No permission to read URI: $this")
            return null
        } catch (fileNotFoundException: FileNotFoundException) {
            Timber.e(fileNotFoundException, "Unable to find file: $this")
            return null
        }
    }
    return null
}

fun Drawable.aspectRatio(): Float {
    return intrinsicWidth.toFloat() / intrinsicHeight.toFloat()
}
