/*
 * Builds an article model from an issue's JSON description and resolves its HTML, image, widget
 * and resource file paths against the OPS directory passed in. The secondary constructor reads the
 * attributes, resource sizes and per-file revisions. It then collects image and widget models from
 * the children and reads the article HTML from disk to derive plain body text. Layout values in
 * page units become page-relative fractions through the attached Page, so page must be set before
 * getNormalizedBoundingRect or parseContourList runs. pageCoverage in turn relies on
 * parseContourList having filled the contours. Download checks ask FileManager whether each
 * referenced file exists.
 */
package com.valtalia.enews.model

import android.graphics.PointF
import android.graphics.RectF
import com.valtalia.enews.util.FileBatchIO
import com.valtalia.enews.util.FileManager
import com.valtalia.enews.util.HTMLParserUtil
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.jsoup.Jsoup

class Article( val id : String) {
    val isDummy: Boolean get()  { return dummy}
    var openedFromJumpArticleId: String? = null
    var groupPos: Int = 0
    val captionHtmlFile: String? = null
    // stays true unless the article was built from JSON
    private var dummy: Boolean = true
    var parentIssueId: String? = null
    var index: Int = 0
    var articleHeaderHtmlFile: String? = null
        private set
    var page: Page? = null
    var jumpTo: String? = null
    var jumpOriginArticleId: String? = null
    var group: ArticleGroup? = null
    var header: String? = null
        private set
    var name: String? = null
        private set
    var subHead: String? = null
        private set
    private var tableInArticle = false
    var articleHtmlString: String? = null
        private set
    var bodyText: String? = null
        private set

    /**
     * Position and extent in the same units as the page's width and height;
     * getNormalizedBoundingRect divides them by those to get fractions.
     */
    private var objectXPos: Long = 0
    private var objectYPos: Long = 0
    private var objectWidth: Long = 0
    private var objectHeight: Long = 0

    var statisticsDescription: String? = null
        private set
    var headHtmlFile: String? = null
        private set
    var bodyHtmlFile: String? = null
        private set
    val files: Set<String> get() {return fileSizes.keys}
    /**
     * Maps each resource file name to its byte size from the resources object; files exposes its
     * keys and size totals its values.
     */
    private val fileSizes = HashMap<String, Long>()
    var size: Long = 0
        private set
    var sizeOfGreatestFile: Long = 0
        private set
    var htmlFile: String? = null
        private set
    var articleUrl: String? = null
        private set
    private val cciArticleImageModels = ArrayList<CCIArticleImageModel>()


    var imageFile: String? = null
        private set
    var byLine: String = ""
        private set
    var teaserText: String = ""
        private set
    var onlineURL: String = ""
        private set
    @get:JvmName("getCCIArticleWidgetModel")
    @set:JvmName("setCCIArticleWidgetModel")
    var cciArticleWidgetModel: CCIArticleWidgetModel? = null

    /**
     * Each inner list is one polygon of page-relative points produced by parseContourList; it
     * stays empty until that method runs.
     */
    private var contours: List<List<PointF>> = mutableListOf()
    var cutoutFilePath: String = "_cutout.pdf"

    var lastRev: String = ""
    /**
     * Holds a revision per file: resources get the article's LastRev, and image resources then get
     * their model's own lastRev, with the later write winning.
     */
    val lastRevMapForFiles  =  HashMap<String, String>()
    var mOPSDirPath: String? = null
        private set


    // Ist es moeglich eine Tabelle in dem Artikel zu zeichen
    fun hasTableInArticle(): Boolean {
        return tableInArticle
    }

    fun getFileSizes(): Map<String, Long> {
        return fileSizes
    }

    fun getCCIArticleImageModels(): List<CCIArticleImageModel> {
        return cciArticleImageModels
    }

    constructor(
        json: JSONObject,
        opsDirPath: String
    ) : this( id = json.getString("id")) {
        var fileName: String
        var fileSize: Long
        this.mOPSDirPath = opsDirPath
        this.dummy = false

        if (json.has("articleHeader")) {
            articleHeaderHtmlFile = json.getString("articleHeader")
        }
        // Attribut Informationen
        if (json.has("attributes")) {
            val attr = json.getJSONObject("attributes")
            if (attr.has("LastRev")) {
                lastRev = attr.getString("LastRev")
            }
            if (attr.has("Headline")) {

                header = attr.getString("Headline")
            }
            if (attr.has("TeaserText")) {
                teaserText = attr.getString("TeaserText")
                // When both Headline and TeaserText exist, header ends up holding TeaserText
                // because this assignment runs after the Headline one.
                header = attr.getString("TeaserText")
            }
            if (attr.has("SubHead")) {
                subHead = attr.getString("SubHead")
            }
            if (attr.has("JumpTo")) {
                jumpTo = attr.getString("JumpTo")
            }
            if (attr.has("JumpOriginArticleId")) {
                jumpOriginArticleId = attr.getString("JumpOriginArticleId")
            }
            if (attr.has("OnlineURL")) {
                onlineURL = attr.getString("OnlineURL")
            }
            if (attr.has("Byline")) {
                byLine = attr.getString("Byline")
            }
            if (attr.has("Name")) {
                name = attr.getString("Name")
            }


            if (attr.has("TableInArticle")) {
                // Only the exact string "1" enables the table flag; any other value, including
                // "true", leaves it false.
                tableInArticle = attr.getString("TableInArticle") == "1"
            }
            if (attr.has("ObjectXPos")) {
                objectXPos = attr.getLong("ObjectXPos")

            }
            if (attr.has("ObjectYPos")) {
                objectYPos = attr.getLong("ObjectYPos")

            }
            if (attr.has("ObjectWidth")) {
                objectWidth = attr.getLong("ObjectWidth")

            }
            if (attr.has("ObjectHeight")) {
                objectHeight = attr.getLong("ObjectHeight")

            }
            // Missing parts become empty: only Name "Sport" gives "/Sport", and neither key gives
            // "/".
            statisticsDescription = String.format(
                "%s/%s",
                if (attr.has("PageNameCont")) attr.getString("PageNameCont") else "",
                if (attr.has("Name")) attr.getString("Name") else ""
            )
        }

        if (json.has("resources")) {
            val resources = json.getJSONObject("resources")
            val keys = resources.keys()
            while (keys.hasNext()) {
                fileName = keys.next()
                if (fileName.endsWith("_header.html")) {
                    headHtmlFile = fileName

                }
                else if (fileName.endsWith("_body.html")) bodyHtmlFile =
                    fileName
                // Sizes arrive as strings, and a non-numeric value throws NumberFormatException
                // out of the constructor. The containsKey guard keeps size and the maximum from
                // counting a name twice.
                fileSize = resources.getString(fileName).toLong()
                if (!fileSizes.containsKey(fileName)) {
                    fileSizes[fileName] = fileSize
                    size += fileSize
                    sizeOfGreatestFile = Math.max(sizeOfGreatestFile, fileSize)
                }
            }
            // This runs after the attributes were read, so every resource gets this article's
            // LastRev rather than the empty default.
            for (f in this.files) {
                lastRevMapForFiles[f] = lastRev
            }
        }



        if (json.has("content") ){
            val content = json.getJSONArray("content")
            val length = content.length()
            for (i in 0..<length) {
                //iterate through content
                val c = content.getJSONObject(i)
                // Each content entry needs a kind, otherwise getString throws; with several Text
                // entries the last one sets htmlFile and articleUrl, joined to opsDirPath with no
                // separator added.
                if (c.getString("kind") == "Text") {
                    htmlFile = c.getString("reference")
                    articleUrl =
                        opsDirPath+htmlFile
                }
                if (c.has("type") && c.getString("type") != null) {
                    val type = c.getString("type")
                    if (type != null && type.isNotEmpty()) {
                        // With several Contextual entries, the last reference becomes imageFile.
                        if (c.getString("type") == "Contextual") imageFile =
                            c.getString("reference")
                    }
                }
            }
            // When content exists, children is required too; getJSONArray throws JSONException out
            // of the constructor if it is absent.
            val children = json.getJSONArray("children")
            val childCount = children.length()
            for (i in 0..<childCount) {
                val c = children.getJSONObject(i)

                try {
                    // A child without kind throws a JSONException in the Graphics test, which the
                    // catch below logs before moving to the next child. Images without a resource
                    // are dropped.
                    if ((c.has("kind") && c.getString("kind") == "Photo") || (c.getString("kind") == "Graphics")) {
                        val imageModel =
                            CCIArticleImageModel(c, opsDirPath)
                        if (imageModel.hasResource()) {
                            this.addCCIArticleImageModel(imageModel)
                        }
                    } else if (c.has("kind") && (c.getString("kind") == "Widget" || c.getString("kind") == "PhotoGallery")) {
                        // Each widget or gallery replaces the previous cciArticleWidgetModel, so
                        // only the last one is kept.
                        parseWidget(c)
                    }
                } catch (e: JSONException) {
                    LogInstrumentation.e("Article.kt ", "failed to parse children with json" + c, e)
                }
            }

            // Reads the HTML right away so bodyText is available; it stays null when the file is
            // not on disk yet, and the call can be repeated later.
            createArticleHtmlString()
        }
    }

    /**
     * Builds a widget model from a child object. attributes must be present or getJSONObject
     * throws, while resource, the size values and the FirstElement resource are optional. Sizes
     * are passed on as raw strings.
     */
    fun parseWidget(json: JSONObject){
        var m = CCIArticleWidgetModel()
        m.setOpsFilePath(mOPSDirPath)
        val jsonAttr = json.getJSONObject("attributes")
        if (json.has("resource")) m.resource  = json.getString("resource")
        if (jsonAttr.has("ObjectHeight")) m.setObjectHeight(jsonAttr.getString("ObjectHeight"))
        if (jsonAttr.has("ObjectWidth")) m.setObjectWidth(jsonAttr.getString("ObjectWidth"))
        if (json.has("FirstElement")){
            var fE  = json.getJSONObject("FirstElement")
            if (fE.has("resource")) m.setFirstElementResource(fE.getString("resource"))
        }
        cciArticleWidgetModel =m

    }

    /**
     * Besides keeping the model, records its lastRev for its resource file, overwriting the
     * article-level revision written for that name.
     */
    fun addCCIArticleImageModel(pCCIArticleImageModel: CCIArticleImageModel) {
        this.cciArticleImageModels.add(pCCIArticleImageModel)
        val f = pCCIArticleImageModel.mResource
        if (f != null) {
            lastRevMapForFiles[f] = pCCIArticleImageModel.lastRev
        }
    }

    /**
     * Loads the article HTML once. Returns false when there is no URL, the text is already loaded,
     * the file is missing or the file is empty, and returns true only after a fresh read. bodyText
     * is filled from Jsoup's visible body text unless it is already set.
     */
    fun createArticleHtmlString(): Boolean {
        if (HTMLParserUtil.isEmpty(articleUrl)) return false
        if (!HTMLParserUtil.isEmpty(this.articleHtmlString)) return false
        val articleUrlFile = FileManager.getInstance().getFile(articleUrl)
        if (!articleUrlFile.exists()) return false
        this.articleHtmlString = FileBatchIO.readText(articleUrl!!)

        if (HTMLParserUtil.isEmpty(this.articleHtmlString)) {
            LogInstrumentation.w("Article.kt", "No html data found in:" + articleUrl)
            return false
        }

        if (bodyText == null || bodyText!!.isEmpty()) bodyText =
            Jsoup.parse(this.articleHtmlString!!).body().text()

        return true
    }

    /**
     * Returns the bounding rectangle of the cutout of this Article.
     * @return the bounding rectangle of the cutout
     */
    fun getNormalizedBoundingRect(): RectF {
        // For a 1000 by 2000 page with x 100, y 200, width 300 and height 400, the rectangle is
        // left 0.1, top 0.1, right 0.4, bottom 0.3. page must be set.
        return RectF(
            objectXPos.toFloat() / page!!.width,
            objectYPos.toFloat() / page!!.height,
            (objectXPos + objectWidth).toFloat() / page!!.width,
            (objectYPos + objectHeight).toFloat() / page!!.height
        )
    }

    fun createWidgetUrl(){
        // Requires cciArticleWidgetModel to be set, otherwise the non-null assertion throws; the
        // URL is mOPSDirPath followed directly by the widget resource.
        var widgetFilePath = cciArticleWidgetModel!!.resource
        cciArticleWidgetModel!!.url = mOPSDirPath+widgetFilePath


    }



    /**
     * Finds the position by comparing index fields rather than object identity and returns -1 when
     * no article in the group has the same index. Requires group to be set.
     */
    fun getIndexInGroup(): Int {
        val li = group!!.articles
        for (i in li.indices) {
            val a = li.get(i)
            if (a.index == this.index) return i
        }
        return -1
    }

    /**
     * Prüft, ob der Artikel vollständig heruntergeladen wurde.
     * @return true, wenn artikel + bilder mit descriptions vorhanden sind.
     */
    fun isFullyDownloaded(): Boolean {
        // The article HTML file must exist. For an image with a resource whose file is missing,
        // the result is false unless the image has a caption whose file exists.
        val file = FileManager.getInstance().getFile(articleUrl).exists()
        for (model in cciArticleImageModels) {
            if (model.hasResource()&&!FileManager.getInstance().getFile(model.getImageUrl()).exists()) {
                    if (model.hasCaption()) {
                        if (!FileManager.getInstance().getFile(model.captionUrl).exists()) return false
                    } else return false
            }
        }
        if (file) {
            return true
        }
        return false
    }

    val isWidgetShowable: Boolean
        get() {
            // Showable only when a widget with a non-empty resource is downloaded, the article
            // HTML exists, and the widget has either a first element image or a non-empty first
            // element image URL.
            if (cciArticleWidgetModel == null) return false
            if (cciArticleWidgetModel!!.resource == null || cciArticleWidgetModel!!.resource!!.isEmpty()) return false
            if (!cciArticleWidgetModel!!.isDownloaded) return false
            if(!FileManager.getInstance().getFile(articleUrl).exists()) return false
            if (cciArticleWidgetModel!!.firstElementImage == null) {
                if (cciArticleWidgetModel!!.firstElementImageUrl == null) return false
                else if (cciArticleWidgetModel!!.firstElementImageUrl!!.isEmpty()) return false
            }
            return true
        }

    /**
     * Returns the share of the page covered by the contours as a whole-number percent string. For
     * the square 0,0 0.5,0 0.5,0.5 0,0.5 the cross terms sum to -0.5, which divided by -2 gives
     * 0.25, so the result is "25".
     */
    fun pageCoverage(): String {
        if (contours.isEmpty()) return "0"

        var area: Double = 0.0

        for (contour in this.contours) {
            // shoelace formula with coordinates taken relative to the first point
            var firstPoint: PointF? = null
            var contourArea = 0.0
            var lastDx = 0.0
            var lastDy = 0.0
            for (point in contour) {
                if (firstPoint == null) {
                    firstPoint = point
                    continue
                }
                val dx = point.x.toDouble() - firstPoint.x
                val dy = point.y.toDouble() - firstPoint.y
                contourArea = contourArea + (lastDy * dx - lastDx * dy)
                lastDx = dx
                lastDy = dy
            }
            // Dividing by -2 for negative sums makes each polygon's area positive whatever its
            // winding; the areas of all contours are simply added.
            area = area + contourArea / (if (contourArea < 0) -2.0 else 2.0)
        }
        // Contours are page-relative, so the area is a fraction of the page, and multiplying by
        // 100 gives a percent with no decimals.
        return String.format("%.0f", area * 100)
    }

    /**
     * Reads either a Contours array of strings or a single Contour string, each a comma-separated
     * x,y list in page units, and stores them as page-relative points. Needs page set and an even
     * count of values, otherwise the y lookup goes out of bounds. Pairs that fail to parse are
     * skipped.
     */
    fun parseContourList(jsonObject: JSONObject) {
        var contourArray: JSONArray? = null


        if (jsonObject.has("Contours")) {
            contourArray = jsonObject.getJSONArray("Contours")
        }
        val list: MutableList<List<PointF>> = ArrayList()


        if (contourArray != null) {
            for (i in 0 until contourArray.length()) {
                val string = contourArray.getString(i)
                val numbersString = string.split(",")
                val numbers: MutableList<PointF> = ArrayList()
                var j = 0
                while (j < numbersString.size) {
                    val x = numbersString[j].toFloatOrNull()
                    val y = numbersString[j + 1].toFloatOrNull()
                    if (x != null && y != null) {
                        numbers.add(PointF(x / page!!.width, y / page!!.height))
                    }
                    j += 2
                }
                list.add(numbers)
            }
        } else {
            // Without Contours, Contour must exist, since get throws JSONException on a missing
            // key; a non-string or empty value yields one empty contour.
            val contour = jsonObject.get("Contour")
            if (contour is String && contour.isNotEmpty()) {
                val contourString = contour.split(",")
                // A contour starting at 0,0 is stored as an empty list, so "0,0,10,10" gives no
                // points.
                if (contourString[0] != "0" || contourString[1] != "0") {
                    val contourPoints: MutableList<PointF> = ArrayList()
                    var j = 0
                    while (j < contourString.size) {
                        val x = contourString[j].toFloatOrNull()
                        val y = contourString[j + 1].toFloatOrNull()
                        if (x != null && y != null) {
                            contourPoints.add(PointF(x / page!!.width, y / page!!.height))
                        }
                        j += 2
                    }
                    list.add(contourPoints)
                } else list.add(emptyList())
            } else list.add(emptyList())
        }
        this.contours = list

    }


}
