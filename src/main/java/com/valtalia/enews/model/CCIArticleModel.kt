/*
 * Holds one article's metadata, image models and optional widget model, and splits the article's
 * HTML file into pieces shown separately. setResource fixes articleUrl under opsFilePath, and
 * createArticleHtmlString loads and caches that HTML. createHtmls then writes headline and body
 * files from it. createImageCaptionHtmls passes the same cached HTML to every image model, so it
 * relies on the HTML already being loaded. isFullyDownloaded and isWidgetShowable check the file
 * system before the article or widget is used.
 */
package com.valtalia.enews.model

import com.valtalia.enews.util.FileBatchIO
import com.valtalia.enews.util.FileManager
import com.valtalia.enews.util.HTMLParserUtil
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import org.apache.commons.io.FilenameUtils

@Instrumented
class CCIArticleModel {
    var opsFilePath: String? = null
    var headLine = ""
    var pageId: String? = null
    var articleId: String? = null
    var bodyText: String? = null
    var subHead = ""
    var articleUrl: String? = null
        private set
    var articleHtmlString = ""
        private set
    private val cciArticleImageModels = ArrayList<CCIArticleImageModel>()
    /**
     * The JvmName annotations give Java callers the accessors getCCIArticleWidgetModel and
     * setCCIArticleWidgetModel.
     */
    @get:JvmName("getCCIArticleWidgetModel")
    @set:JvmName("setCCIArticleWidgetModel")
    var cciArticleWidgetModel: CCIArticleWidgetModel? = null
    private var headLineHtml: String? = null
    private var bodyHtml: String? = ""
    var headLineHtmlUrl: String? = null
        private set
    var bodyHtmlUrl: String? = null
        private set
    var originalArticleIndex = 0
    var jumpToArticleId: String? = null
    var groupPos = 0
    var resourceBodyHtmlFileName: String? = null
    /**
     * Computed on every read. A null file name yields a path ending in "null".
     */
    val resourceBodyHtmlFileUrl: String
        get() = opsFilePath + resourceBodyHtmlFileName
    var resourceHeaderHtmlFileName: String? = null
    val resourceHeaderHtmlFileUrl: String
        get() = opsFilePath + resourceHeaderHtmlFileName
    var teaserText = ""
    var byLine = ""
    var groupName: String? = null

    var onlineURL = ""

    fun addCCIArticleImageModel(pCCIArticleImageModel: CCIArticleImageModel) {
        cciArticleImageModels.add(pCCIArticleImageModel)
    }

    fun getCCIArticleImageModels(): List<CCIArticleImageModel> {
        return cciArticleImageModels
    }

    /**
     * Does nothing without an articleUrl or when the HTML is already cached, so the file is read
     * at most once. An empty file is logged and leaves the cache empty.
     */
    fun createArticleHtmlString() {
        if (!HTMLParserUtil.isEmpty(articleUrl)) {
            if (HTMLParserUtil.isEmpty(articleHtmlString)) {
                var html = FileBatchIO.readText(articleUrl)
                if (HTMLParserUtil.isEmpty(html)) {
                    LogInstrumentation.w(TAG, "No html data found in:$articleUrl")
                    return
                }
                if (html!!.indexOf("../../fontsizes.css") > 0) {
                    // Only the first match of the pattern is removed, so a link like
                    // "../../fontsizes.css" becomes "fontsizes.css" when it is the first match.
                    html = "../../".toRegex().replaceFirst(html, "")
                }
                LogInstrumentation.d(TAG, "converted html:$html")
                articleHtmlString = html
            }
        }
    }

    /**
     * Returns true at once when a resource body file name is set or a headline page was already
     * built, so repeated calls do not rebuild. Otherwise it needs articleHtmlString. It returns
     * false when that is empty, when either part ends up empty, or when articleUrl is missing.
     */
    fun createHtmls(): Boolean {
        if (resourceBodyHtmlFileName != null && resourceBodyHtmlFileName!!.length != 0) {
            return true
        }

        if (!HTMLParserUtil.isEmpty(headLineHtml)) {
            return true
        }
        if (!HTMLParserUtil.isEmpty(articleHtmlString)) {
            val pHtml = StringBuilder(articleHtmlString)
            bodyHtml = HTMLParserUtil.deleteHtmlTag(pHtml.toString(), "img")
            bodyHtml = HTMLParserUtil.deleteHtmlTag(bodyHtml, "div.caption")
            // Pass 0 removes div.head and div.head_kicker, and passes 1 to 4 remove div.head1
            // through div.head4. A null result leaves bodyHtml as it was.
            for (i in 0..4) {
                if (i == 0) {
                    val temp = HTMLParserUtil.deleteHtmlTag(bodyHtml, "div.head.taggroup-head")
                    if (temp != null) {
                        bodyHtml = HTMLParserUtil.deleteHtmlTag(temp, "div.head_kicker.taggroup-head")
                    }
                } else {
                    val temp = HTMLParserUtil.deleteHtmlTag(bodyHtml, "div.head$i.taggroup-head")
                    if (temp != null) {
                        bodyHtml = temp
                    }
                }
            }

            if (!HTMLParserUtil.isEmpty(headLine)) {
                // The headline page is cut from the unstripped article HTML, so it keeps the
                // original head section. With an empty headLine, headLineHtml stays null and the
                // method returns false below.
                var index = pHtml.indexOf("<body>")
                if (index > 0) {
                    index += "<body>".length
                    headLineHtml = pHtml.substring(0, index)
                    LogInstrumentation.d(TAG, "head html:$headLineHtml")
                    headLineHtml = headLineHtml + "<div class=\"taggroup-head\"><p>" + headLine + "</p></div></body></html>"
                } else {
                    LogInstrumentation.e(TAG, "head line html may not be correct.")
                }
            }
            LogInstrumentation.d(TAG, "alternative head html:$headLineHtml")
            if (!HTMLParserUtil.isEmpty(headLineHtml) && !HTMLParserUtil.isEmpty(bodyHtml)) {
                if (HTMLParserUtil.isEmpty(articleUrl)) {
                    LogInstrumentation.w(TAG, "failed to store head and body html to file system....")
                    return false
                }
                // Names come from the article file, so "pages/art1.xml" gives "art1_headline.html"
                // and "art1_body.html" under opsFilePath.
                val name = FileManager.getInstance().getFile(articleUrl!!).name
                LogInstrumentation.d(TAG, "file name:$name")
                val baseName = FilenameUtils.removeExtension(name)
                val headLineHtmlFile = baseName + "_headline.html"
                val bodyHtmlFile = baseName + "_body.html"
                // Existing files are left untouched, but both URLs are still set.
                if (!FileManager.getInstance().getFile(opsFilePath + headLineHtmlFile).exists()) {
                    FileBatchIO.write(headLineHtml, opsFilePath + headLineHtmlFile)
                }
                if (!FileManager.getInstance().getFile(opsFilePath + bodyHtmlFile).exists()) {
                    FileBatchIO.write(bodyHtml, opsFilePath + bodyHtmlFile)
                }
                headLineHtmlUrl = opsFilePath + headLineHtmlFile
                bodyHtmlUrl = opsFilePath + bodyHtmlFile
                return true
            } else {
                LogInstrumentation.e(
                    TAG,
                    "Headline html and/or body html wasn't created, may be due to wrong setup in newsgate or the digital driver. Article should be removed"
                )
                return false
            }
        }
        return false
    }

    fun createImageCaptionHtmls() {
        for (cciArticleImageModel in cciArticleImageModels) {
            cciArticleImageModel.createImageCaptionUrls(articleHtmlString)
        }
    }

    /**
     * Needs a widget model, or the !! throws. A null resource makes the URL end in "null".
     */
    fun createWidgetUrl() {
        val resource = cciArticleWidgetModel!!.resource
        cciArticleWidgetModel!!.url = "$opsFilePath$resource"
    }

    /**
     * An image counts as missing only when its resource is set, its image file is absent, and it
     * either has no caption or its caption file is absent. A present caption file stands in for a
     * missing image. The article file must exist too.
     */
    fun isFullyDownloaded(): Boolean {
        val articleFileExists = FileManager.getInstance().getFile(articleUrl).exists()
        for (cciArticleImageModel in cciArticleImageModels) {
            if (cciArticleImageModel.hasResource()) {
                if (!FileManager.getInstance().getFile(cciArticleImageModel.getImageUrl()).exists()) {
                    if (!cciArticleImageModel.hasCaption() || !FileManager.getInstance().getFile(cciArticleImageModel.captionUrl).exists()) {
                        return false
                    }
                }
            }
        }
        return articleFileExists
    }

    /**
     * Requires a non-empty widget resource, the downloaded flag and an existing article file. It
     * also needs either a first element image in memory or a non-empty URL for one.
     */
    fun isWidgetShowable(): Boolean {
        if (cciArticleWidgetModel == null || cciArticleWidgetModel!!.resource == null || cciArticleWidgetModel!!.resource!!.isEmpty()) {
            return false
        }
        if (!cciArticleWidgetModel!!.isDownloaded || !FileManager.getInstance().getFile(articleUrl).exists()) {
            return false
        }
        if (cciArticleWidgetModel!!.firstElementImage == null && (cciArticleWidgetModel!!.firstElementImageUrl == null || cciArticleWidgetModel!!.firstElementImageUrl!!.isEmpty())) {
            return false
        }
        return true
    }

    /**
     * opsFilePath must be set first, or the path begins with "null".
     */
    fun setResource(pResource: String) {
        articleUrl = opsFilePath + pResource
    }

    companion object {
        private val TAG = CCIArticleModel::class.java.name
    }
}
