/*
 * Loads a downscaled bitmap from the file path that FileManager maps an image URL to. It first
 * decodes only the image bounds, then picks a power-of-two sample size from those bounds and the
 * target display size, then decodes the pixels with that sample size. The result can be placed
 * into an ImageView, and failures are logged rather than thrown. Decoding and logging go through
 * the New Relic instrumentation wrappers.
 */
package com.valtalia.enews.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

@Instrumented
internal object CCIImageUtil {

    @JvmStatic
    fun getBitmapInSafeMode(
        imageUrl: String?,
        displayWidth: Int,
        displayHeight: Int
    ): Bitmap? {
        val options = getImagePropertiesSafeMode(imageUrl)
        // Non-positive dimensions mean the bounds pass could not read the file as an image, so no
        // full decode is tried.
        return if (options != null && options.outWidth > 0 && options.outHeight > 0) {
            val optionForBitMap: BitmapFactory.Options = BitmapFactory.Options()
            // Multiplying the source size by these ratios gives back roughly the display size. For
            // example, with outWidth 2000 and displayWidth 500 the rate is 0.25, so the requested
            // width is 500.
            val rateWidth: Float = displayWidth / options.outWidth.toFloat()
            val rateHeight: Float = displayHeight / options.outHeight.toFloat()
            val sampleSizeNeeded =
                calculateInSampleSize(
                    options,
                    (options.outWidth * rateWidth).toInt(),
                    (options.outHeight * rateHeight).toInt()
                )
            optionForBitMap.inSampleSize = sampleSizeNeeded
            // Decodes the real pixels at the chosen sample size. This can still return null if
            // decoding fails.
            BitmapFactoryInstrumentation.decodeFile(FileManager.getInstance().getPath(imageUrl) , optionForBitMap);
        } else {
            null
        }
    }

    @JvmStatic
    fun getImagePropertiesSafeMode(imageUrl: String?): BitmapFactory.Options? {
        var properties: BitmapFactory.Options? = null
        try {
            // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without
            // allocating pixel memory.
            properties = BitmapFactory.Options()
            properties.inJustDecodeBounds = true
            BitmapFactoryInstrumentation.decodeFile(FileManager.getInstance().getPath(imageUrl) , properties);
        } catch (e: Exception) {
            // After an exception the options object is still returned, and its dimensions may be
            // unset, which the caller's size check then rejects.
            LogInstrumentation.w(
                "com.valtalia.enews.util.CCIImageUtil",
                "Exception occured during getting imageProperties : ",
                e
            )
        }

        return properties
    }

    @JvmStatic
    fun setImageInImageViewSafeMode(
        imageUrl: String,
        imageView: ImageView,
        displayWidth: Int,
        displayHeight: Int
    ) {
        val loadedBitmap =
            getBitmapInSafeMode(imageUrl, displayWidth, displayHeight)
        // When no bitmap is produced, the view keeps its current image and only a warning is
        // logged.
        if (loadedBitmap != null) {
            imageView.setImageBitmap(loadedBitmap)
        } else {
            LogInstrumentation.w(
                "com.valtalia.enews.util.CCIImageUtil",
                "Could not find or decode image with url : $imageUrl"
            )
        }
    }

    fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth

        LogInstrumentation.d(
            "com.valtalia.enews.util.CCIImageUtil",
            "Bitmap actual width , height : $width , $height"
        )
        LogInstrumentation.d(
            "com.valtalia.enews.util.CCIImageUtil",
            "Bitmap requested width , height : $reqWidth , $reqHeight"
        )

        var inSampleSize = 1

        // An image that already fits within both requested dimensions keeps a sample size of 1.
        if (height > reqHeight || width > reqWidth) {

            // Worked example: a 3000x4000 source with a 750x1000 request gives halves 1500x2000.
            // The size doubles to 2, then to 4, and stops at 4 because 2000/4 is less than 1000,
            // so the decoded image is 750x1000.
            try {
                val halfHeight = height / 2
                val halfWidth = width / 2

                // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                // height and width larger than the requested height and width.
                while (halfHeight / inSampleSize >= reqHeight
                    && halfWidth / inSampleSize >= reqWidth
                ) {
                    inSampleSize *= 2
                }
            } catch (e: Exception) {
                LogInstrumentation.e(
                    "com.valtalia.enews.util.CCIImageUtil",
                    "Got exception when image scalling : $e"
                )
                // On an exception, returns whatever sample size the loop had reached so far.
                return inSampleSize
            }
        }
        LogInstrumentation.d(
            "com.valtalia.enews.util.CCIImageUtil",
            " inSampleSize : $inSampleSize"
        )
        return inSampleSize
    }
}
