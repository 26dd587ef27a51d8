/*
 * Hands a bitmap to the system: one helper sends it to the Android print framework, the other
 * writes it as a PNG into the app's cache so it can be shared. saveImage returns a content Uri
 * from FileProvider rather than a file path, wrapped in a Result.
 */
package com.valtalia.enews.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.print.PrintHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ShareImageUtil {

    fun printImage(
        context: Context,
        bitmap: Bitmap,
        jobName: String = "Print image",
        scaleModeFit: Boolean = true,
    ) {
        PrintHelper(context)
            .apply {
                scaleMode = if (scaleModeFit) {
                    PrintHelper.SCALE_MODE_FIT
                } else {
                    PrintHelper.SCALE_MODE_FILL
                }
            }.printBitmap(jobName, bitmap)
    }

    fun saveImage(
        context: Context,
        image: Bitmap,
        name: String = "shared_image.png",
    ): Result<Uri> = try {
        val sharableImagesDir = File(
            context.cacheDir,
            "images"
        )
        if (!sharableImagesDir.exists()) {
            // If the directory can't be created, opening the stream below throws an IOException,
            // which becomes a failed Result.
            sharableImagesDir.mkdirs()
        }

        // With the default name, each call overwrites the image saved by the previous one.
        val newFile = File(sharableImagesDir, name)
        FileOutputStream(
            newFile
        ).use {
            image.compress(
                Bitmap.CompressFormat.PNG,
                90,
                it
            )
            it.flush()
        }

        Result.success(
            FileProvider.getUriForFile(
                context,
                context.packageName + ".provider",
                newFile
            )
        )
    } catch (ioException: IOException) {
        Result.failure(ioException)
    }

}
