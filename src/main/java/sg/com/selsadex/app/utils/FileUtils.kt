/*
 * Shares a remote image through the system share sheet. downloadImageAndShare has Glide decode the
 * URL into a Bitmap. When it arrives, saveBitmapToFile writes it as a PNG under the app cache and
 * shareImageAndText exposes that file through FileProvider in an ACTION_SEND chooser. The optional
 * listener is told of success once the chooser has been started, or of failure from loading,
 * saving or sharing.
 */
package sg.com.selsadex.app.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream

object FileUtils {

    fun downloadImageAndShare(
        context: Context,
        imageUrl: String,
        text: String = "",
        callback: DownloadImageAndShareListener?
    ) {
        try {
            Glide.with(context).asBitmap()
                .load(imageUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        try {
                            val imageFile = saveBitmapToFile(context, resource)
                            shareImageAndText(context, imageFile, text)
                        } catch (e: Exception) {
                            callback?.onImageDownloadFailed(e)
                            // Returning here keeps a failure from also being reported as success.
                            return
                        }
                        callback?.onImageDownloadSuccess()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // no-op
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        callback?.onImageDownloadFailed(Exception("Failed to load image"))
                    }
                })
        } catch (e: Exception) {
            // Covers errors thrown while starting the Glide request itself, before any callback
            // runs.
            callback?.onImageDownloadFailed(e)
        }
    }

    private fun saveBitmapToFile(context: Context, bitmap: Bitmap): File {
        val cachePath = File(context.cacheDir, "zb_images")
        cachePath.mkdirs() // Make sure the directory exists
        // The fixed name means each share overwrites the previously shared image.
        val file = File(cachePath, "shared_image.png")

        // use closes the stream even if compression throws; PNG is lossless, so the quality value
        // 100 has no effect.
        FileOutputStream(file).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        }

        return file
    }

    /**
     * The file must sit inside a path configured for the packageName+".provider" FileProvider, or
     * getUriForFile throws IllegalArgumentException.
     */
    fun shareImageAndText(context: Context, file: File, text: String = "") {
        val imageUri = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            file
        )

        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, imageUri)

            // Optionally add text if not empty
            if (text.isNotEmpty()) {
                putExtra(Intent.EXTRA_TEXT, text)
            }

            type = "image/png"
            // Lets the receiving app read the content Uri without any storage permission of its
            // own.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // The chooser shows the app picker on every share instead of a remembered default.
        context.startActivity(Intent.createChooser(intent, "Share Image"))
    }

    interface DownloadImageAndShareListener {
        fun onImageDownloadSuccess()
        fun onImageDownloadFailed(exception: Exception)
    }
}
