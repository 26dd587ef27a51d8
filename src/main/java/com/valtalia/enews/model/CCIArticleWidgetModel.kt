package com.valtalia.enews.model

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import com.valtalia.enews.util.FileManager
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CCIArticleWidgetModel {
    var resource: String? = null
    private var objectWidth: Long = 0
    private var objectHeight: Long = 0
    private var firstElementResource: String? = null
    var url: String? = null

    // Path of the first image, kept instead of the bitmap when it could not be decoded.
    var firstElementImageUrl: String? = null
        private set
    private var opsFilePath: String? = null
    var firstElementImage: Bitmap? = null
        private set
    var isDownloaded = false

    /**
     * Float division never throws: a height of 0 yields Infinity, or NaN when the width is 0 too.
     * For example, 800 / 600 gives about 1.333.
     */
    fun getAspectRatio(): Float {
        return objectWidth.toFloat() / objectHeight
    }

    fun setFirstElementResource(pFirstElementResource: String?) {
        firstElementResource = pFirstElementResource
    }

    /**
     * Decode First Image
     */
    fun setFirstImage() {
        // Nothing is decoded until a first element resource has been set, and the file path is
        // built from opsFilePath and that resource.
        if (firstElementResource != null) {
            firstElementImage =
                BitmapFactoryInstrumentation.decodeFile(FileManager.getInstance().getPath(opsFilePath + firstElementResource))
            if (firstElementImage != null) {
                // The preview is half the object size, so 800x600 becomes 400x300. If it is null,
                // the full decoded bitmap is kept.
                val preview =
                    ThumbnailUtils.extractThumbnail(firstElementImage, objectWidth.toInt() / 2, objectHeight.toInt() / 2)
                if (preview != null) {
                    firstElementImage = preview
                }
            } else {
                firstElementImageUrl = opsFilePath + firstElementResource
            }
        }
    }

    fun setObjectHeight(pObjectHeight: String) {
        // A non-numeric string throws NumberFormatException.
        objectHeight = pObjectHeight.toLong()
    }

    fun setObjectWidth(pObjectWidth: String) {
        objectWidth = pObjectWidth.toLong()
    }

    fun setOpsFilePath(pOpsFilePath: String?) {
        opsFilePath = pOpsFilePath
    }

    companion object
}
