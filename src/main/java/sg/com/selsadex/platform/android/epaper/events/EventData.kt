/*
 * Carries a flat set of optional details about a publication, issue, page, article and user
 * action; every property defaults to null, so a caller names only the ones it knows.
 */
package sg.com.selsadex.platform.android.epaper.events

/**
 * Equality, hashing, toString and copy come from all constructor properties, so copy(pageNumber =
 * "3") returns a new instance that differs only there; imageCount and timeSpent are kept as text,
 * value is the one Float, and extraInfo holds untyped keys and values.
 */
data class EventData(
    val sourceEventClassName: String? = null,
    val publicationName: String? = null,
    val issueName: String? = null,
    val issueZone: String? = null,
    val issueEdition: String? = null,
    val issuePubDate: String? = null,
    val issueUrl: String? = null,
    val issueId: String? = null,
    val issueDirectory: String? = null,
    val pageSection: String? = null,
    val pageLayoutDesk: String? = null,
    val pageId: String? = null,
    val pageNumber: String? = null,
    val pageName: String? = null,
    val articleTitle: String? = null,
    val articleId: String? = null,
    val name: String? = null,
    val onlineUrl: String? = null,
    val articleByline: String? = null,
    val imageCount: String? = null,
    val timeSpent: String? = null,
    val html: String? = null,
    val context: String? = null,
    val action: String? = null,
    val value: Float? = null,
    val label: String? = null,
    val timeStamp: String? = null,
    val orientation: String? = null,
    val platform: String? = null,
    val extraInfo: Map<Any, Any>? = null,
    val date: String? = null,
    val coverButtonState: String? = null,
    val contentType: String? = null,
    val contentCategory: String? = null,
    val clickLabel: String? = null
)
