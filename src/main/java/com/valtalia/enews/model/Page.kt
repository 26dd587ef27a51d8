/*
 * Models one page of an edition, built either as an empty dummy from an id and position or by
 * parsing a page JSON object. The JSON constructor reads three parts in turn: the resources map of
 * file names to sizes, which fills fileSizes and the size totals; the content array, which picks
 * the thumbnail, preview, background image and PDF references; and the attributes object, which
 * supplies dimensions, names and grouping. Articles and clickable ads are not parsed here and are
 * appended afterwards through the add methods.
 */
package com.valtalia.enews.model

import org.apache.commons.io.FilenameUtils
import org.json.JSONObject

class Page {
    var id: String
    var index: Int
    /**
     * One-based position, set to index + 1 by both constructors.
     */
    var pagePosInCciObjectsJson: Int = 1
    var name: String
    var thumbnail: String? = null
    var pageImage: String? = null
    var previewImage: String? = null
    var pagePdf: String? = null

    var aspectRatio: Double = 0.toDouble()

    var isSpread: Boolean = false

    var presentAsSingle: Boolean = false

    val articles: MutableList<Article>
    val clickableAds: MutableList<ClickableAd>

    val fileSizes: MutableMap<String, Long>
    /**
     * A live view of the fileSizes keys, so it also lists the PDF reference that the content loop
     * adds with size 0.
     */
    val files: Set<String> get() = fileSizes.keys

    val objectWidth: Float = 0.0.toFloat()

    val objectHeight: Float = 0.0.toFloat()
    var layoutDesk: String
    var pageGroup: String?
    var statisticsDescription: String?
    var pageNo: String?
    var sectionName: String
    var hasPdf: Boolean = false
    var size: Long = 0
    var sizeOfGreatestFile: Long = 0
    var landscapeFile: String
    var portraitFile: String

    var backgroundResourceDownloaded: Boolean = false

    var span: String? = null

    var isDummy: Boolean = false

    var width: Long = 0
    var height: Long = 0

    var lastRev: String = ""

    /**
     * Builds a placeholder page marked as a dummy, with empty strings, empty collections and null
     * grouping fields; nothing else is filled in.
     */
    constructor(id: String, index: Int) {
        portraitFile = ""
        landscapeFile = ""
        lastRev = ""
        this.layoutDesk = ""
        sectionName = ""
        name = ""
        this.index = index
        this.pagePosInCciObjectsJson = index + 1
        this.id = id
        this.articles = ArrayList()
        clickableAds = ArrayList()
        pageGroup = null
        statisticsDescription = null
        pageNo = null
        fileSizes = HashMap()
        this.isDummy = true
    }

    constructor(pageJson: JSONObject, index: Int) {
        portraitFile = ""
        landscapeFile = ""
        lastRev = ""
        articles = ArrayList()
        clickableAds = ArrayList()
        fileSizes = HashMap()
        layoutDesk = ""
        sectionName = ""
        this.index = index
        this.pagePosInCciObjectsJson = index + 1
        id = pageJson.getString("id")

        val resources = pageJson.getJSONObject("resources")

        // This first pass only decides whether any resource name has a pdf extension, because the
        // second pass needs that answer before it can choose which files to record.
        val keys = resources.keys()
        var hasPdf = false
        while (keys.hasNext()) {
            val key = keys.next()
            if (!hasPdf) {
                hasPdf = FilenameUtils.isExtension(key, "pdf")
            }
        }
        this.hasPdf = hasPdf

        // When a PDF exists only PDF resources are recorded and summed, otherwise every resource
        // is. For example {a.jpg: 100, b.pdf: 300} gives fileSizes {b.pdf: 300}, size 300 and
        // sizeOfGreatestFile 300. Each value is parsed as a Long before that filter, so a
        // non-numeric size on any key throws.
        for (key in resources.keys()) {
            val fileSize = resources.getString(key).toLong()
            if (!fileSizes.containsKey(key)) {
                if (hasPdf && FilenameUtils.isExtension(key, "pdf")) {
                    fileSizes[key] = fileSize
                    size += fileSize
                    sizeOfGreatestFile = Math.max(sizeOfGreatestFile, fileSize)
                } else if (!hasPdf) {
                    fileSizes[key] = fileSize
                    size += fileSize
                    sizeOfGreatestFile = Math.max(sizeOfGreatestFile, fileSize)
                }
            }
        }

        if (pageJson.has("portraitPage")) {
            portraitFile = pageJson.getString("portraitPage")
        }
        if (pageJson.has("landscapePage")) {
            landscapeFile = pageJson.getString("landscapePage")
        }

        val attributesJson = pageJson.getJSONObject("attributes")

        if (attributesJson.has("LastRev") && !attributesJson.isNull("LastRev")) {
            lastRev = attributesJson.getString("LastRev")
        }

        val contents = pageJson.getJSONArray("content")
        val contentCount = contents.length()
        for (i in 0 until contentCount) {
            val contentJson = contents.getJSONObject(i)
            // If several entries have kind Thumbnail, the last one wins.
            if (contentJson.getString("kind") == "Thumbnail") {
                thumbnail = contentJson.getString("reference")
            }
            // A preview is only taken for the first page; the type match ignores case, but the
            // size must be exactly medium.
            if (index == 0 && "Preview".equals(contentJson.getString("type"), ignoreCase = true) && !contentJson.isNull("size") && "medium".equals(contentJson.getString("size"))) {
                previewImage = contentJson.getString("reference")
            }
            if ("Background".equals(contentJson.getString("type"), ignoreCase = true) && "1067" == contentJson.getString("reqWidth")) {
                pageImage = contentJson.getString("reference")
            }
            // The PDF reference is registered in fileSizes with size 0 unless a resource already
            // recorded it, so it counts as a file without changing size.
            if (hasPdf && "Background".equals(contentJson.getString("type"), ignoreCase = true) && "application/pdf" == contentJson.getString("format")) {
                pagePdf = contentJson.getString("reference")
                if (pagePdf != null && pagePdf!!.length > 0) {
                    if (!fileSizes.containsKey(pagePdf)) {
                        fileSizes[pagePdf!!] = 0L
                    }
                }
            }
        }

        // A page counts as a spread only when SpreadPageName is present and non-empty.
        isSpread = attributesJson.has("SpreadPageName") && attributesJson.getString("SpreadPageName").length > 0
        // optString yields an empty string when Span is absent, and that empty value is turned
        // into null below.
        span = attributesJson.optString("Span")
        width = attributesJson.getLong("ObjectWidth")
        height = attributesJson.getLong("ObjectHeight")
        layoutDesk = attributesJson.getString("LayoutDeskCont")

        pageGroup = if (attributesJson.has("PageGroup")) attributesJson.getString("PageGroup") else null

        sectionName = attributesJson.getString("SectionName")

        name = if (attributesJson.has("Name") && attributesJson.get("Name") != null)
            attributesJson.getString("Name")
        else
            ""
        if (span != null && span!!.length == 0) {
            span = null
        }
        // This is Double division, so a zero height gives Infinity or NaN rather than an
        // exception.
        aspectRatio = width.toDouble().div(height)
        statisticsDescription = if (attributesJson.has("PageNameCont")) attributesJson.getString("PageNameCont") else ""
        // An empty or missing PageNameCont falls back to Name, which is "" when Name is
        // absent.
        if (statisticsDescription != null && statisticsDescription!!.length == 0) {
            statisticsDescription = name
        } else if (statisticsDescription == null) {
            statisticsDescription = name
        }

        pageNo = if (attributesJson.has("Page")) attributesJson.getString("Page") else null

        if (attributesJson.has("LastRev") && !attributesJson.isNull("LastRev")) {
            lastRev = attributesJson.getString("LastRev")
        }
    }

    fun addArticle(article: Article) {
        articles.add(article)
    }

    fun addClickableAd(clickableAd: ClickableAd) {
        clickableAds.add(clickableAd)
    }

    fun hasPdf(): Boolean {
        return hasPdf
    }

}
