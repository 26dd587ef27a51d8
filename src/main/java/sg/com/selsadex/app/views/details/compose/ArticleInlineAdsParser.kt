/*
 * Splits article HTML into segments, each pairing a run of body markup with the ad that follows
 * it. Ad positions come from div.newshub-container markers whose data-type is ads or ads-tablet.
 * parseHtmlWithInlineAds parses once, drops redundant phone markers on tablets, and maps each
 * marker's child index to a placeholder built by createAdPlaceholder. It then walks the body's
 * children in index order to cut the HTML at those positions, leaving the marker elements out.
 */
package sg.com.selsadex.app.views.details.compose

import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.parser.Parser

/**
 * Returns -1 for an element with no parent; otherwise its position among element children only,
 * ignoring text nodes.
 */
private fun Element.indexInParent(): Int {
    val parentElement = parent() ?: return -1
    return parentElement.children().indexOf(this)
}

/**
 * True only when the very next element sibling is a tablet ad marker; the last child, or an
 * element without a parent, yields false.
 */
private fun Element.isFollowedByTabletAd(): Boolean {
    val parentElement = parent() ?: return false
    val siblings = parentElement.children()
    val idx = siblings.indexOf(this)
    if (idx < 0 || idx >= siblings.size - 1) return false
    val next = siblings[idx + 1]
    return next.hasClass("newshub-container") && next.attr("data-type") == "ads-tablet"
}

private fun Element.createAdPlaceholder(isTablet: Boolean): AdPlaceholder? {
    val adType = when (attr("data-type")) {
        "ads" -> AdType.PHONE
        "ads-tablet" -> AdType.TABLET
        else -> return null
    }
    // Tablets prefer the tablet-specific unit id when that attribute exists, otherwise the shared
    // one is used; a blank result drops the ad.
    val unitId = if (isTablet && hasAttr("data-ads-unit-id-tablet")) {
        attr("data-ads-unit-id-tablet")
    } else {
        attr("data-ads-unit-id")
    }
    if (unitId.isBlank()) return null

    val sizesAttr = attr("sizes")
    // For example "[300x250, 320x50]" becomes [300x250, 320x50]; a missing attribute yields an
    // empty list because blank pieces are filtered out.
    val sizes =
        sizesAttr.removePrefix("[").removeSuffix("]").split(",").map(String::trim).filter { it.isNotBlank() }

    return AdPlaceholder(
        id = id(),
        type = adType,
        adUnitId = unitId,
        placementId = attr("data-placement-id"),
        sizes = sizes,
    )
}

fun parseHtmlWithInlineAds(html: String, isTablet: Boolean): List<ContentSegment> {
    if (html.isBlank()) return listOf(ContentSegment(""))

    val doc = Jsoup.parse(html, "", Parser.htmlParser())

    // Remove phone ads that are immediately followed by tablet ads when tablet is displayed.
    if (isTablet) {
        doc.select("div.newshub-container[data-type=ads]").forEach { phone ->
            if (phone.isFollowedByTabletAd()) phone.remove()
        }
    }

    val phoneMarkers = doc.select("div.newshub-container[data-type=ads]")
    val tabletMarkers = doc.select("div.newshub-container[data-type=ads-tablet]")
    if (phoneMarkers.isEmpty() && tabletMarkers.isEmpty()) return listOf(ContentSegment(html))

    // Keyed by child index; the first marker to claim an index keeps it, and phone markers are
    // tried first.
    val insertionPoints = LinkedHashMap<Int, AdPlaceholder>()

    phoneMarkers.forEach { marker ->
        val i = if (marker.parent() === doc.body()) marker.indexInParent() else -1
        if (i >= 0 && !insertionPoints.containsKey(i)) {
            marker.createAdPlaceholder(isTablet = false)?.let { insertionPoints[i] = it }
        }
    }

    // Tablet markers fill free slots on tablets; on phones they only replace a slot already holding a tablet ad.
    tabletMarkers.forEach { marker ->
        val i = if (marker.parent() === doc.body()) marker.indexInParent() else -1
        if (i < 0) return@forEach
        when {
            isTablet && !insertionPoints.containsKey(i) ->
                marker.createAdPlaceholder(isTablet = true)?.let { insertionPoints[i] = it }

            !isTablet && insertionPoints[i]?.type == AdType.TABLET ->
                marker.createAdPlaceholder(isTablet = false)?.let { insertionPoints[i] = it }
        }
    }

    val sortedIndexes = insertionPoints.keys.sorted()
    val segments = mutableListOf<ContentSegment>()
    // Reached when every marker failed to build a placeholder, so the original HTML is returned
    // with its markers still in it.
    if (sortedIndexes.isEmpty()) return listOf(ContentSegment(html))

    val body = doc.body()
    val children = body.children()
    var consumed = 0

    // Keys are used as positions in body's children. For children [p0, p1, ad2, p3, ad4, p5] the
    // segments are (p0p1, ad2), (p3, ad4), then leftover p5; consumed skips each marker so it is
    // never emitted.
    sortedIndexes.forEach { tableIndex ->
        if (tableIndex > consumed) {
            val chunk = buildString {
                for (i in consumed until tableIndex) append(children[i].outerHtml())
            }
            segments += ContentSegment(chunk.ifBlank { "" }, insertionPoints[tableIndex])
        } else if (tableIndex == consumed) {
            // An ad with no preceding content, such as a marker at index 0 or two adjacent
            // markers.
            segments += ContentSegment("", insertionPoints[tableIndex])
        }
        consumed = tableIndex + 1
    }

    if (consumed < children.size) {
        val leftover = buildString {
            for (i in consumed until children.size) append(children[i].outerHtml())
        }
        // Trailing markup that is only whitespace is dropped rather than emitted as a segment.
        if (leftover.isNotBlank()) segments += ContentSegment(leftover)
    }

    return segments.ifEmpty { listOf(ContentSegment(html)) }
}
