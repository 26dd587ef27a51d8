/*
 * Parses one article image entry from JSON into paths, caption data and a contextual flag, then
 * builds files on disk when asked. The constructor stores the OPS directory first, because
 * setImageUrl and setResource put it in front of every relative path. It then reads the attributes
 * and walks the "content" array: recognised image formats set the image path, and a "caption.html"
 * reference sets the caption HTML. createImageCaptionUrls later resolves or writes a caption page,
 * and readThumbnailImage decodes, caches and saves a JPEG thumbnail. Both write a file only when
 * it does not already exist.
 */
package com.valtalia.enews.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.valtalia.enews.util.CCIImageUtil
import com.valtalia.enews.util.FileBatchIO
import com.valtalia.enews.util.FileManager
import com.valtalia.enews.util.HTMLParserUtil
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import org.apache.commons.io.FilenameUtils
import org.json.JSONException
import org.json.JSONObject

@Instrumented
class CCIArticleImageModel @Throws(JSONException::class) constructor(jsonObject: JSONObject, mOPSDirPath: String?) {
    /**
     * Raw relative reference. It is set from "resource" first, then overwritten by each image
     * content entry, so the last recognised image wins.
     */
    var mResource: String? = null
    var caption: String? = null
    var captionUrl: String? = null
        private set
    /**
     * Relative name of a caption.html reference. When it is non-empty, createImageCaptionUrls
     * points at it instead of building a page from the caption text.
     */
    var mCaptionHtml: String? = null
    private var imageUrl: String? = null
    private var thumbnail: Bitmap? = null
    private var thumbnailFileName: String? = null
    /**
     * Recomputed by every image entry, so it reflects only the last one parsed.
     */
    var contextual = false
    private var opsFilePath: String? = null
    var lastRev = ""

    init {
        lastRev = ""
        // This must come before any path setter. Kotlin turns a null opsFilePath into the text
        // "null" when it is concatenated.
        setOpsFilePath(mOPSDirPath)
        // getJSONObject throws JSONException when the key is absent, so "attributes" is required,
        // and so is "content" below.
        val attributes = jsonObject.getJSONObject("attributes")
        if (attributes.has("LastRev")) {
            lastRev = attributes.getString("LastRev")
        }
        if (jsonObject.has("resource")) {
            // mCaptionHtml is still null here because captions are read later in the loop, so this
            // call never sets captionUrl.
            setResource(jsonObject.getString("resource"))
        }
        if (attributes.has("ObjectHeight")) {
            // A non-numeric value throws NumberFormatException out of the constructor; the value
            // itself is not kept.
            setObjectHeight(attributes.getString("ObjectHeight"))
        }
        if (attributes.has("ObjectWidth")) {
            setObjectWidth(attributes.getString("ObjectWidth"))
        }
        if (attributes.has("Caption")) {
            caption = attributes.getString("Caption")
        }
        val contentsJSONArray = jsonObject.getJSONArray("content")
        var i = 0
        val count = contentsJSONArray.length()
        while (i < count) {
            val contentJSONObject = contentsJSONArray.getJSONObject(i)
            if (contentJSONObject.has("format")) {
                // The local shadows the property. Entries with a missing or empty reference are
                // skipped before their format is read.
                var mResource: String? = ""
                if (contentJSONObject.has("reference")) {
                    mResource = contentJSONObject.getString("reference")
                }
                if (mResource == null || mResource.length == 0) {
                    i++
                    continue
                }
                val format = contentJSONObject.getString("format")
                if (format != null) {
                    when (format) {
                        "text/html" -> {
                            // Other HTML entries are ignored without a log.
                            if (mResource.endsWith("caption.html")) {
                                setCaptionHtml(mResource)
                            }
                        }
                        "image/webp" -> {
                            // All four image formats behave alike. For example,
                            // {"format":"image/png","reference":"img/a.png","type":"Contextual"}
                            // sets mResource to "img/a.png", imageUrl to opsFilePath +
                            // "img/a.png", and contextual to true.
                            setImageUrl(mResource)
                            contextual =
                                contentJSONObject.has("type") && contentJSONObject.getString("type") == "Contextual"
                        }
                        "image/png" -> {
                            setImageUrl(mResource)
                            contextual =
                                contentJSONObject.has("type") && contentJSONObject.getString("type") == "Contextual"
                        }
                        "image/jpg" -> {
                            setImageUrl(mResource)
                            contextual =
                                contentJSONObject.has("type") && contentJSONObject.getString("type") == "Contextual"
                        }
                        "image/jpeg" -> {
                            setImageUrl(mResource)
                            contextual =
                                contentJSONObject.has("type") && contentJSONObject.getString("type") == "Contextual"
                        }
                        else -> LogInstrumentation.w(TAG, "parseContents: Unknown content format : $format")
                    }
                } else {
                    LogInstrumentation.w(
                        TAG,
                        "parseContents: Unknown content format : " + contentJSONObject.getString("format")
                    )
                }
            }
            i++
        }
    }

    /**
     * Used by readThumbnailImage to choose between full-size and downsampled decoding.
     */
    val iMAGE_HEIGHT_WIDTH_THRESHOLD: Int
        get() = 600

    fun getImageUrl(): String? {
        return imageUrl
    }

    /**
     * This does nothing once captionUrl is set, or when there is neither caption text nor caption
     * HTML. A given caption HTML name is only resolved under opsFilePath. Otherwise the article
     * HTML loses its img tags, is cut just after "<body>" and gets a caption div. The result is
     * saved beside the image, so "img/a.png" gives "a_caption.html". If "<body>" is missing or
     * sits at index 0, captionUrl stays unset.
     */
    fun createImageCaptionUrls(pHtml: String?) {
        if (HTMLParserUtil.isEmpty(captionUrl)) {
            if (!HTMLParserUtil.isEmpty(caption) || !HTMLParserUtil.isEmpty(mCaptionHtml)) {
                if (mCaptionHtml == null || mCaptionHtml!!.isEmpty()) {
                    val html = HTMLParserUtil.deleteHtmlTag(pHtml, "img")
                    var index = html!!.indexOf("<body>")
                    if (index > 0) {
                        index += "<body>".length
                        val captionHtmlContent = html.substring(0, index) + "<div class=\"caption\">" + caption + "</div></body></html>"
                        val name = FileManager.getInstance().getFile(imageUrl).name
                        LogInstrumentation.d(TAG, "image file name:$name")
                        val captionFileName = FilenameUtils.removeExtension(name) + "_caption.html"
                        // An existing caption file is kept as is, but captionUrl is still pointed
                        // at it.
                        if (!FileManager.getInstance().getFile(opsFilePath + captionFileName).exists()) {
                            FileBatchIO.write(captionHtmlContent, opsFilePath + captionFileName)
                        }
                        captionUrl = opsFilePath + captionFileName
                    }
                } else {
                    captionUrl = opsFilePath + mCaptionHtml!!
                }
            }
        }
    }

    fun hasCaption(): Boolean {
        return caption != null && !caption!!.isEmpty()
    }

    fun hasResource(): Boolean {
        return mResource != null && !mResource!!.trim { it <= ' ' }.isEmpty()
    }

    /**
     * Decodes the image once and caches it in thumbnail. It returns null only if that decode
     * fails. getImagePropertiesSafeMode must return non-null, or the !! throws. Every successful
     * call ends by reading the saved JPEG back from disk instead of returning the cached bitmap.
     */
    fun readThumbnailImage(): Bitmap? {
        if (thumbnail == null) {
            val imgSize = CCIImageUtil.getImagePropertiesSafeMode(imageUrl)!!
            val options = BitmapFactory.Options()
            options.inSampleSize = 4
            val filePath = FileManager.getInstance().getPath(imageUrl)
            var bitmap: Bitmap? = null
            // Small images are decoded at full size, larger ones are downsampled.
            if (imgSize.outHeight < iMAGE_HEIGHT_WIDTH_THRESHOLD || imgSize.outWidth < iMAGE_HEIGHT_WIDTH_THRESHOLD) {
                // One side below 600 is enough. A 2000x500 image is decoded whole, while a
                // 1200x800 image uses inSampleSize 4 and comes out at 300x200.
                bitmap = BitmapFactoryInstrumentation.decodeFile(filePath, null)
            } else {
                bitmap = BitmapFactoryInstrumentation.decodeFile(filePath, options)
            }
            if (bitmap == null) {
                return null
            } else {
                thumbnail = bitmap
            }
        }
        // The name comes from mResource, which must be non-null. "img/a.png" gives ext ".png" and
        // then "img/a_thumbnail.jpeg". With no dot, or a dot only at index 0, ext stays empty and
        // the name is unchanged. replace removes every occurrence of ext, not only the last one.
        var newName = mResource
        val dotIndex = newName!!.lastIndexOf('.')
        var ext = ""
        if (dotIndex > 0) {
            ext = newName.substring(dotIndex)
        }
        newName = newName.replace(ext, "")
        thumbnailFileName = "${newName}_thumbnail.jpeg"
        // An existing thumbnail file is reused and is not regenerated from the current bitmap.
        val thumbnailFileExists = FileManager.getInstance().getFile(opsFilePath + thumbnailFileName).exists()
        if (!thumbnailFileExists) {
            try {
                val fos = FileOutputStream(FileManager.getInstance().getFile(opsFilePath + thumbnailFileName))
                thumbnail!!.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                fos.close()
            } catch (e: FileNotFoundException) {
                LogInstrumentation.e(TAG, "thumbnail image not found with name:$thumbnailFileName", e)
            } catch (e: IOException) {
                LogInstrumentation.e(TAG, "failed to create thumbnail image with name:$thumbnailFileName", e)
            }
        } else {
            LogInstrumentation.d(TAG, "thumbnail:$thumbnailFileName is available.")
        }
        // If the write failed or the file is unreadable, this decode can return null even though
        // the bitmap is cached.
        return BitmapFactoryInstrumentation.decodeFile(FileManager.getInstance().getPath("$opsFilePath$thumbnailFileName"))
    }

    fun setCaptionHtml(pCaptionHtml: String?) {
        mCaptionHtml = pCaptionHtml
    }

    /**
     * Keeps mResource and imageUrl in step. imageUrl depends on opsFilePath already being set.
     */
    fun setImageUrl(imagePath: String) {
        mResource = imagePath
        imageUrl = opsFilePath + imagePath
    }

    // Only validates that the value is numeric.
    fun setObjectHeight(pObjectHeight: String) {
        pObjectHeight.toLong()
    }

    // Only validates that the value is numeric.
    fun setObjectWidth(pObjectWidth: String) {
        pObjectWidth.toLong()
    }

    fun setOpsFilePath(pOpsFilePath: String?) {
        opsFilePath = pOpsFilePath
    }

    /**
     * This resolves captionUrl only if caption HTML is already known at the time of the call.
     */
    fun setResource(pResource: String) {
        mResource = pResource
        if (mCaptionHtml != null && !mCaptionHtml!!.trim { it <= ' ' }.isEmpty()) {
            captionUrl = opsFilePath + mCaptionHtml!!
        }
    }

    companion object {
        private val TAG = CCIArticleImageModel::class.java.name
    }
}
