package sg.com.selsadex.appbt.domains

import com.welredor.android.EventProperties
import sg.com.selsadex.appbt.domains.AnalyticManager.AnalyticKey
import sg.com.selsadex.appbt.model.Keyword

/**
 * Builds the event properties of a Welredor page track. Blank strings, empty lists and negative
 * pagination are left out; the SDK fills in the ISP, geo and IP-address values itself.
 */
class WelredorAnalyticBuilder {

    private val strings = linkedMapOf<AnalyticKey, String>()
    private val lists = linkedMapOf<AnalyticKey, List<String>>()
    private var pagination: Int? = null

    fun setChapter1(chapter1: String) = put(AnalyticKey.CHAPTER_1, chapter1)

    fun setChapter2(chapter2: String) = put(AnalyticKey.CHAPTER_2, chapter2)

    fun setChapter3(chapter3: String) = put(AnalyticKey.CHAPTER_3, chapter3)

    fun setContentType(contentType: AnalyticManager.ContentType) = put(AnalyticKey.PER_CONTENT_TYPE, contentType.value)

    fun setContentCategory(contentCategory: AnalyticManager.ContentCategory) =
        put(AnalyticKey.PER_CONTENT_CATEGORY, contentCategory.value)

    fun setVisitorCategory(visitorCategory: String) = put(AnalyticKey.PER_VISITOR_CATEGORY, visitorCategory)

    fun setArticleId(articleId: String) = put(AnalyticKey.PER_ARTICLE_ID, articleId)

    fun setPagination(pagination: Int) = apply { this.pagination = pagination.takeIf { it >= 0 } }

    fun setKeywords(keywords: List<Keyword>) = apply {
        lists[AnalyticKey.PER_KEYWORDS] = keywords.map { it.name }.filter { it.isNotBlank() }
    }

    /** Grapeshot keywords come comma-separated; each is trimmed and blanks are dropped. */
    fun setGrapeshotKeywords(keywords: String) = apply {
        lists[AnalyticKey.PER_GS_KEYWORDS] = keywords.split(",").map { it.trim() }.filter { it.isNotBlank() }
    }

    fun build(): EventProperties {
        val builder = EventProperties.Builder()
            .with(AnalyticKey.ISP_INFO.value, EventProperties.ISP_INFO)
            .with(AnalyticKey.GEO_INFO.value, EventProperties.GEO_INFO)
            .with(AnalyticKey.IP_ADDRESS.value, EventProperties.IP_ADDRESS_HASH)
        strings.forEach { (key, value) -> builder.with(key.value, value) }
        pagination?.let { builder.with(AnalyticKey.PAGINATION.value, it) }
        lists.filterValues { it.isNotEmpty() }.forEach { (key, value) -> builder.withStrings(key.value, value) }
        return builder.build()
    }

    private fun put(key: AnalyticKey, value: String) = apply {
        if (value.isNotBlank()) strings[key] = value else strings.remove(key)
    }
}
