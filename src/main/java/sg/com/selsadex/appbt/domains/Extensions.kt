/*
 * Extension helpers for the app. They look up pages in a publication, find and change cards in
 * feed lists by a pair of group index and item index, read address, subject, cc, bcc and body from
 * mailto strings, convert between network, app and compose section or tag models, insert widget
 * cards into a feed map, and run slide animations on views. Each mailto getter splits the raw
 * string on its own and returns an empty string when the input is blank, is not a mailto link, or
 * lacks the field. The only shared state is the preferences DataStore bound to Context.
 */
package sg.com.selsadex.appbt.domains

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import java.net.URLDecoder
import java.util.Locale
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.Keyword
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.model.TagDetailItem
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.dalvovik.models.PageData
import sg.com.selsadex.dalvovik.models.PageSection
import sg.com.selsadex.dalvovik.models.PublicationPaper
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.cards.VideoData
import sg.com.selsadex.platformdata.models.cards.VideoLink
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.Pagination
import sg.com.selsadex.platformdata.models.network.Section
import sg.com.selsadex.platformdata.models.network.TagDetail

fun StringBuilder.appendNewLine(string: String): StringBuilder {
    // Appends a CRLF pair after the string and returns the same builder, so calls can be chained.
    return append(string + "\r\n")
}

/**
 * Finds the page matching the page name
 */
fun PublicationPaper.findPage(pageName: String): PageData? {
    // Sections are scanned in order and the first page with a matching name wins. Later duplicates
    // are ignored, and the result is null when no section has the name.
    listSection.forEach { pageSection ->
        val groupItem = pageSection.listPdf.find { it.pageName == pageName }
        if (groupItem != null) {
            return groupItem
        }
    }
    return null
}

/**
 * Finds the group and item index for an article id across a list of feed data.
 */
fun List<FeedData>.findPositions(id: String): ArrayList<Pair<Int, Int>> {
    // Every match is collected, not just the first. For example, an id found at group 0 item 3 and
    // at group 2 item 1 yields [(0,3),(2,1)]. No match yields an empty list.
    val foundPositions = ArrayList<Pair<Int, Int>>()
    forEachIndexed { idx, feedData ->
        feedData.listItems.forEachIndexed { itemIdx, card ->
            if (card.articleData?.id == id) {
                foundPositions.add(Pair(idx, itemIdx))
            }
        }
    }
    return foundPositions
}

fun List<FeedData>.findPositions(id: Long): ArrayList<Pair<Int, Int>> {
    val foundPositions = ArrayList<Pair<Int, Int>>()
    forEachIndexed { idx, feedData ->
        feedData.listItems.forEachIndexed { itemIdx, card ->
            if (card.tagData?.id == id || card.keywordStackData?.keywords?.id == id) {
                foundPositions.add(Pair(idx, itemIdx))
            }
        }
    }
    return foundPositions
}


val String.emails: Array<String>
    get() = if (this.contains(",")) {
        split(",").toTypedArray()
    } else {
        arrayOf(this)
    }

val String.emailId: String
    get() {
        if (this.isNotBlank() && this.startsWith("mailto:")) {
            val values = split("?")
            values.forEach { value ->
                if (value.contains("mailto:")) {
                    return value.replace("mailto:", "").trim()
                }
            }
        }
        return ""
    }

val String.emailSubject: String
    get() {
        if (this.isNotBlank() && this.startsWith("mailto:")) {
            val values = split("&")
            values.forEach { value ->
                if (value.contains("subject=")) {
                    return URLDecoder.decode(value.split("subject=").last().trim(), Charsets.UTF_8.name())
                }
            }
        }
        return ""
    }

val String.emailCC: String
    get() {
        if (this.isNotBlank() && this.startsWith("mailto:")) {
            val values = split("&")
            values.forEach { value ->
                if (value.contains("?cc=")) {
                    return value.split("?cc=").last()
                }
            }
        }
        return ""
    }

val String.emailBCC: String
    get() {
        if (this.isNotBlank() && this.startsWith("mailto:")) {
            val values = split("&")
            values.forEach { value ->
                if (value.contains("bcc=")) {
                    // Any piece containing "bcc=" matches. The value is returned as is, without
                    // URL-decoding.
                    return value.split("bcc=").last()
                }
            }
        }
        return ""
    }

val String.emailBody: String
    get() {
        if (this.isNotBlank() && this.startsWith("mailto:")) {
            val values = split("&")
            values.forEach { value ->
                if (value.contains("body=")) {
                    // Unlike subject, this takes the text after the first "body=" in the piece and
                    // URL-decodes it.
                    return URLDecoder.decode(value.substringAfter("body=").trim(), Charsets.UTF_8.name())
                }
            }
        }
        return ""
    }

fun List<PageSection>.toListPageData(): List<PageData> {
    val listPageData = mutableListOf<PageData>()
    // Pages of all sections are flattened into one list, keeping section order and then page
    // order.
    forEach { pageSection ->
        listPageData.addAll(pageSection.listPdf)
    }
    return listPageData
}

fun FeedData.toVideoDataList(): ArrayList<VideoData> {
    val videoDataList = ArrayList<VideoData>()
    // Adds one VideoData per card in listData, in the same order.
    this.listData.forEach { cardData ->
        videoDataList.add(cardData.videoData)
    }
    return videoDataList
}



/**
 * Update the bookmark status for an article at a specific position
 */
fun List<FeedData>.updateBookmark(position: Pair<Int, Int>, status: Boolean) {
    // Mutates the card in place. An out-of-range pair throws IndexOutOfBoundsException.
    this[position.first].listData[position.second].isBookmark = status
}

/**
 * Update the followed status for an article at a specific position
 */
fun List<FeedData>.updateFollow(position: Pair<Int, Int>, status: Boolean) {
    this[position.first].listData[position.second].tagData.isFollow = status
}

fun VideoLink.toVideoData(): VideoData? {
    // Lowercasing with Locale.ROOT makes "VIDEO" match on any device locale. A non-video type or
    // an empty id gives null.
    return if (type.lowercase(Locale.ROOT) == "video" && detail.id.isNotEmpty()) {
        VideoData().apply {
            videoId = detail.id
            url = detail.url
            provider = detail.provider
        }
    } else {
        null
    }
}

fun Throwable.friendlyMessage(): String {
    // Used when the throwable carries no message.
    return message
        ?: "Well, this is embarrassing. Something was not working. Please try again"
}

fun MutableMap<Int, FeedComponentData>.insertRemoteWidgetCard(feedData: FeedData) {
    // insert remote widget card at the top of the first feed list, after an alerts card if present
    if (containsKey(0)) {
        val feedList = getValue(0).feedList
        // Index 1 keeps an existing alerts card at the top.
        if (feedList.isNotEmpty() && feedList.first().type == CardType.ALERTS) {
            feedList.add(1, feedData)
        } else {
            feedList.add(0, feedData)
        }
    } else {
        // With no list at key 0, a new one is created holding just this card, with pagination
        // current 0 and total -1.
        put(
            0,
            FeedComponentData(
            mutableListOf(feedData),
            Pagination(
                current = 0,
                total = -1
            )
        )
        )
    }
}


fun String.isLoginRedirectUrl(): Boolean {
    // Compares the URI scheme with the configured deep-link scheme. A string without a scheme
    // gives false.
    return Uri.parse(this)?.scheme == Utils.getStringResource(R.string.web_login_deeplink_scheme)
}

fun List<TagDetailItem>.getKeywordFollowedState(keyword: Keyword): Boolean {
    // The first item with a matching id decides the result. A keyword not in the list counts as
    // not followed.
    forEach {
        if (it.id == keyword.id) {
            return it.isFollowed
        }
    }
    return false
}

fun List<Section>.toListOfSectionData(): ArrayList<SectionItem> {
    val list = ArrayList<SectionItem>()
    list.addAll(map { it.toSectionItem() })
    return list
}

/**
 * Subsections are converted recursively, so the whole section tree is mapped.
 */
fun Section.toSectionItem(): SectionItem {
    return SectionItem(
        code,
        name,
        feed,
        pageName,
        url,
        icon,
        color,
        iconActive,
        iconDarkMode,
        iconActiveDarkMode,
        level = level,
        type = type,
        subsection = subsection.map { it.toSectionItem() }
    )
}

/**
 * The preferencesDataStore delegate gives one DataStore per process for this file name, whichever
 * Context reads it.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "pub_data_store")

/**
 * The compose model takes its arguments in a different order from the app model. Subsections are
 * converted recursively.
 */
fun SectionItem.toComposeSectionItem(): sg.com.selsadex.composescreen.model.SectionItem {
    return sg.com.selsadex.composescreen.model.SectionItem(
        code,
        name,
        feed,
        type,
        level,
        url,
        color,
        icon,
        iconActive,
        iconDarkMode,
        iconActiveDarkMode,
        subsection.map { it.toComposeSectionItem() }
    )
}

fun List<TagDetailItem>.toListOfTagDetail(): ArrayList<TagDetail> {
    val listTagDetail = ArrayList<TagDetail>()
    forEach {
        listTagDetail.add(TagDetail(it.id, it.name))
    }
    return listTagDetail
}

fun List<TagDetail>.toListOfTagDetailItem(isFollowed: Boolean): ArrayList<TagDetailItem> {
    val listTagDetailItem = ArrayList<TagDetailItem>()
    forEach {
        // Every item gets the same followed flag passed by the caller.
        listTagDetailItem.add(TagDetailItem(it.id, it.name, isFollowed = isFollowed))
    }
    return listTagDetailItem
}

fun List<TagDetailItem>.toListOfKeyword(): List<Keyword> {
    return this.map { Keyword(it.id, it.name) }
}

fun Int.isHttpStatusSuccessful(): Boolean {
    // True for the whole 2xx range, both ends inclusive. For example, 204 gives true and 300 gives
    // false.
    return this in 200..299
}

fun View.slideUp(hide: Boolean) {
    // Moves the view up by its own height so it sits fully above its resting place. The view is
    // made visible at the start and set to GONE at the end only when hide is true.
    animate().translationY(-height.toFloat()).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            if (hide) {
                visibility = View.GONE
            }
        }
    }).start()
}

fun View.slideReset() {
    // Returns the view to its resting place. animate() gives the view's shared animator, so this
    // listener replaces the one set by slideUp.
    animate().translationY(0f).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            visibility = View.VISIBLE
        }
    }).start()
}
