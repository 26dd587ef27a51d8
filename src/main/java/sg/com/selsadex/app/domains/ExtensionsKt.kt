/*
 * Kotlin extension helpers used across the app. They cover a fallback error message, Android 15+
 * system-bar handling, lookups and in-place edits on feed lists, and insertion of pinned cards
 * into the first feed page. They also convert between network, app and Compose models, pull fields
 * out of mailto links and run slide animations on views. Below API 35 the system-bar functions
 * return early or only log, so older devices see no change. The insert helpers all work on the
 * feed page stored at map key 0, and findPositions returns (feed index, item index) pairs of the
 * shape that updateBookmark and updateFollow take.
 */
package sg.com.selsadex.app.domains

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import sg.com.selsadex.appbt.domains.dataStore as pubDataStore
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.app.data.source.remote.Keyword2
import sg.com.selsadex.app.data.source.remote.Section2
import sg.com.selsadex.app.data.source.remote.SectionMenuResponse
import sg.com.selsadex.app.model.SectionItem
import sg.com.selsadex.app.model.TagDetailItem
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.dalvovik.models.PageData
import sg.com.selsadex.dalvovik.models.PageSection
import sg.com.selsadex.dalvovik.models.PublicationPaper
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.cards.VideoData
import sg.com.selsadex.platformdata.models.cards.VideoLink
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.Keyword
import sg.com.selsadex.platformdata.models.network.Pagination
import sg.com.selsadex.platformdata.models.network.Section
import sg.com.selsadex.platformdata.models.network.TagDetail
import timber.log.Timber
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URLDecoder
import androidx.compose.ui.graphics.Color as ComposeColor
import sg.com.selsadex.composescreen.model.SectionItem as ComposeSectionItem

/**
 * Preferences are stored under this file name, so renaming it leaves the existing data unread. The appbt family
 * keeps the same file ("pub_data_store"), and one file takes one DataStore in a process: both read that one.
 */
val Context.dataStore: DataStore<Preferences> get() = pubDataStore

/**
 * A null message gives the fixed apology text; an empty message is returned unchanged.
 */
fun Throwable.friendlyMessage(): String {
    return message ?: "Well, this is embarrassing. Something was not working. Please try again"
}

fun Activity.hideSystemUi() {
    // Below API 35 nothing is changed, so the bars stay as the theme draws them.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        return
    }
    val decorView = window.decorView
    // Content is laid out behind the bars, the bars are hidden, and a swipe shows them for a
    // moment without leaving immersive mode.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    val windowInsetsController = WindowInsetsControllerCompat(window, decorView)
    windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}

fun Activity.showSystemUi() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        return
    }
    val decorView = window.decorView
    // Reverses hideSystemUi: content is fitted inside the bars again and the bars stay shown.
    WindowCompat.setDecorFitsSystemWindows(window, true)
    val windowInsetsController = WindowInsetsControllerCompat(window, decorView)
    windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
    windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
}

fun Activity.customiseSystemBars(color: Int = AppResources.color.background_primary) {
    // The parameter is a colour resource id, not a colour value, and it is resolved to ARGB here.
    val drawColor = ContextCompat.getColor(this, color)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        Timber.d(">>> customiseSystemBars Android 15+")

        WindowCompat.setDecorFitsSystemWindows(window, false)
        val rootView = findViewById<View>(android.R.id.content)

        // This return comes after edge-to-edge layout is already set, so the bars then get neither
        // a background colour nor an icon contrast change.
        if (rootView == null) {
            Timber.d(">>> customiseSystemBars rootView is null")
            return
        }

        Timber.d(">>> customiseSystemBars draw color $drawColor")

        // The colour is painted on the content view each time insets are dispatched, so it shows
        // through the transparent bars. The insets are returned unchanged, so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            v.setBackgroundColor(drawColor)
            insets
        }

        val insetsController = WindowInsetsControllerCompat(window, rootView)

        // Perceived luminance decides whether the bar icons should be drawn dark
        val red = Color.red(drawColor)
        val green = Color.green(drawColor)
        val blue = Color.blue(drawColor)
        val luminance = (0.299 * red + 0.587 * green + 0.114 * blue) / 255
        // For example, #3366CC gives (0.299·51 + 0.587·102 + 0.114·204) / 255 ≈ 0.386, which is
        // not light, so the icons stay light. White gives 1.0, which is light.
        val isLightColor = luminance > 0.5

        Timber.d(">>> customiseSystemBars isLightColor $isLightColor")

        // A true value asks for dark icons, for contrast on a light background.
        insetsController.isAppearanceLightStatusBars = isLightColor
        insetsController.isAppearanceLightNavigationBars = isLightColor
    } else {
        Timber.d(">>> customiseSystemBars below Android 15 use default")
    }
}

/**
 * Every item of every feed is scanned, so an article that appears in several feeds yields several
 * pairs. The result is empty when nothing matches. The second index counts positions in listItems.
 */
fun List<FeedData>.findPositions(id: String): ArrayList<Pair<Int, Int>> {
    val result = arrayListOf<Pair<Int, Int>>()
    this.forEachIndexed { index, feedData ->
        feedData.listItems.forEachIndexed { idx, feedContentData ->
            if (feedContentData.articleData?.id == id) {
                result.add(Pair(index, idx))
            }
        }
    }
    return result
}

fun List<FeedData>.findPositions(id: Long): ArrayList<Pair<Int, Int>> {
    val result = arrayListOf<Pair<Int, Int>>()
    this.forEachIndexed { index, feedData ->
        feedData.listItems.forEachIndexed { idx, feedContentData ->
            if ((feedContentData.tagData != null && feedContentData.tagData?.id == id)
                || (feedContentData.keywordStackData != null && feedContentData.keywordStackData?.keywords?.id == id)
            ){
                result.add(Pair(index, idx))
            }
        }
    }
    return result
}

fun List<FeedData>.updateBookmark(position: Pair<Int, Int>, status: Boolean) {
    // There is no bounds check, so an out-of-range feed index throws from the list lookup.
    this[position.first].listData[position.second].isBookmark = status
}

fun List<FeedData>.updateFollow(position: Pair<Int, Int>, status: Boolean) {
    this[position.first].listData[position.second].tagData.isFollow = status
}

val TextUnit.nonScaledSp: TextUnit
    /**
     * Dividing by the font scale cancels the user's text scaling. For example, 16.sp at fontScale
     * 1.3 becomes about 12.31.sp, which renders as 16 at that scale. It can only be read inside
     * composition.
     */
    @Composable
    get() = (value / LocalDensity.current.fontScale).sp

fun MutableMap<Int, FeedComponentData>.insertMobileBanners(feedData: FeedData) {
    if (this.containsKey(0)) {
        val onBoardingFeed = this.getValue(0).feedList
        // If a mobile banner already leads the first page, the call does nothing, so repeated
        // calls don't stack banners.
        if (onBoardingFeed.isNotEmpty() && onBoardingFeed.first().type == CardType.MOBILE_BANNER) return

        onBoardingFeed.add(0, feedData)
    } else {
        // When there is no first page yet, it is created holding only this card.
        this[0] = FeedComponentData(mutableListOf(feedData), Pagination(1, -1))
    }
}

fun MutableMap<Int, FeedComponentData>.insertNewsTickers(feedData: FeedData) {
    if (this.containsKey(0)) {
        val onBoardingFeed = this.getValue(0).feedList
        // A banner keeps the top slot and the ticker goes directly after it. The duplicate check
        // below runs only when no banner leads the page.
        if (onBoardingFeed.isNotEmpty() && onBoardingFeed.first().type == CardType.MOBILE_BANNER) {
            onBoardingFeed.add(1, feedData)
            return
        }
        // contains compares by FeedData equality, not by identity.
        if (onBoardingFeed.contains(feedData)) return

        onBoardingFeed.add(0, feedData)
    } else {
        this[0] = FeedComponentData(mutableListOf(feedData), Pagination(1, -1))
    }
}

fun MutableMap<Int, FeedComponentData>.insertRemoteWidgetCard(feedData: FeedData) {
    if (this.containsKey(0)) {
        val onBoardingFeed = this.getValue(0).feedList
        // An alerts card keeps the top slot. There is no duplicate check, so each call adds
        // another card.
        if (onBoardingFeed.isNotEmpty() && onBoardingFeed.first().type == CardType.ALERTS) {
            onBoardingFeed.add(1, feedData)
        } else {
            onBoardingFeed.add(0, feedData)
        }
    } else {
        // The page built here uses Pagination(0, -1), while the two helpers above use
        // Pagination(1, -1).
        this[0] = FeedComponentData(mutableListOf(feedData), Pagination(0, -1))
    }
}

fun List<TagDetailItem>.toListOfKeyword(): List<Keyword> {
    return this.map {
        Keyword(
            it.id,
            it.name
        )
    }
}

fun List<Section>.toListOfSectionData(): ArrayList<SectionItem> {
    val output = arrayListOf<SectionItem>()
    // Subsections are converted recursively by toSectionItem. The result is copied into an
    // ArrayList so callers get a mutable list.
    val items = this.map { it.toSectionItem() }
    output.addAll(items)
    return output
}

fun SectionMenuResponse.toListOfSectionData(): ArrayList<SectionItem> {
    // Each network section becomes a platform Section first and then a SectionItem, so both
    // recursive mappings run over the subsections.
    val list = this.listSection.map { it.toPlatformSection() }.toListOfSectionData()

    return list
}

fun FeedData.toVideoDataList(): ArrayList<VideoData?> {
    val result = arrayListOf<VideoData?>()
    // Items without video add null, so result indices line up with listData indices.
    this.listData.forEach {
        result.add(it.videoData)
    }
    return result
}

fun VideoLink.toVideoData(): VideoData? {
    // The type comparison ignores case, but a blank-free empty detail id still gives null.
    if (type.lowercase() == "video" && detail.id.isNotEmpty()) {
        return VideoData().apply {
            this.videoId = detail.id
            this.url = detail.url
            this.provider = detail.provider
        }
    }
    return null
}

fun String.isLoginRedirectUrl(): Boolean =
    Uri.parse(this).scheme == Utils.getStringResource(AppResources.string.web_login_deeplink_scheme)

internal fun Int.isHttpStatusSuccessful(): Boolean =
    HttpURLConnection.HTTP_OK <=
        this && this < HttpURLConnection.HTTP_MULT_CHOICE

fun List<TagDetailItem>.toListOfTagDetail(): ArrayList<TagDetail> {
    val data = ArrayList<TagDetail>()
    this.forEach {
        data.add(
            TagDetail(
                id = it.id,
                name = it.name
            )
        )
    }
    return data
}

fun List<TagDetail>.toListOfTagDetailItem(followed: Boolean): ArrayList<TagDetailItem> {
    val data = ArrayList<TagDetailItem>()
    // The one followed flag is applied to every item.
    this.forEach {
        data.add(
            TagDetailItem(
                id = it.id,
                name = it.name,
                isFollowed = followed,
            )
        )
    }
    return data
}

fun List<TagDetailItem>.getKeywordFollowedState(keyword: Keyword): Boolean {
    // The first item with the keyword's id decides the result. No match gives false.
    this.forEach { item ->
        if (item.id == keyword.id) {
            return item.isFollowed
        }
    }

    return false
}

fun List<PageSection>.toListPageData(): List<PageData> {
    val result = mutableListOf<PageData>()
    // The PDF pages of all sections are joined in section order.
    this.forEach {
        result.addAll(it.listPdf)
    }
    return result
}

fun SectionItem.toComposeSectionItem(): ComposeSectionItem {
    // Endpoint, pageName and keyword are not passed. Subsections are converted recursively.
    return ComposeSectionItem(
        code = this.code,
        name = this.name,
        feed = this.feed,
        type = this.type,
        level = this.level,
        url = this.url,
        color = this.color,
        icon = this.icon,
        iconActive = this.iconActive,
        iconDarkMode = this.iconDarkMode,
        iconActiveDarkMode = this.iconActiveDarkMode,
        subSections = this.subsection.map { it.toComposeSectionItem() }
    )
}

fun PublicationPaper.findPage(pageName: String): PageData? {
    // Pages are searched section by section, and the first exact, case-sensitive name match is
    // returned.
    for (section in this.listSection) {
        for (pageData in section.listPdf) {
            if (pageData.pageName == pageName) {
                return pageData
            }
        }
    }
    return null
}

fun StringBuilder.appendNewLine(string: String): StringBuilder {
    // Each line ends with CRLF.
    this.append("$string\r\n")
    return this
}

val String.color: ComposeColor
    get() = ComposeColor(Color.parseColor(this))

// Reads the bcc address from a mailto link
fun String.getEmailBCC(): String {
    if (this.isNotBlank() && this.startsWith("mailto:")) {
        for (part in this.split("&")) {
            if (part.contains("bcc=")) {
                return part.split("bcc=").last()
            }
        }
    }
    return ""
}

// Reads the URL-decoded body from a mailto link
@Throws(UnsupportedEncodingException::class)
fun String.getEmailBody(): String {
    if (this.isNotBlank() && this.startsWith("mailto:")) {
        for (part in this.split("&")) {
            if (part.contains("body=")) {
                // Every "body=" in the part is removed before decoding. URLDecoder turns '+' into
                // a space and throws IllegalArgumentException on a malformed % escape.
                return URLDecoder.decode(part.replace("body=", "").trim(), Charsets.UTF_8.name())
            }
        }
    }
    return ""
}

// Reads the cc address from a mailto link
fun String.getEmailCC(): String {
    if (this.isNotBlank() && this.startsWith("mailto:")) {
        for (part in this.split("&")) {
            // Only a cc placed directly after '?' is found. A cc written as "&cc=" ends up in a
            // part without "?cc=" and gives an empty result.
            if (part.contains("?cc=")) {
                return part.split("?cc=").last()
            }
        }
    }
    return ""
}

// Reads the recipient address from a mailto link
fun String.getEmailId(): String {
    if (this.isNotBlank() && this.startsWith("mailto:")) {
        for (part in this.split("?")) {
            if (part.contains("mailto:")) {
                return part.replace("mailto:", "").trim()
            }
        }
    }
    return ""
}

// Reads the URL-decoded subject from a mailto link
@Throws(UnsupportedEncodingException::class)
fun String.getEmailSubject(): String {
    if (this.isNotBlank() && this.startsWith("mailto:")) {
        for (part in this.split("&")) {
            if (part.contains("subject=")) {
                // Only the text after the last "subject=" in the part is decoded.
                return URLDecoder.decode(part.split("subject=").last().trim(), Charsets.UTF_8.name())
            }
        }
    }
    return ""
}

fun String.getEmails(): Array<String> {
    if (this.contains(",")) {
        return this.split(",").toTypedArray()
    }
    return arrayOf(this)
}

fun View.slideReset() {
    // The view is made visible as the slide back starts. Setting this listener replaces any one
    // left on the view's animator by slideUp.
    this.animate().translationY(0f).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            this@slideReset.visibility = View.VISIBLE
        }
    }).start()
}

fun View.slideUp(hideOnEnd: Boolean) {
    // The view moves up by its own height so it ends fully above its laid-out position. Before
    // layout the height is 0, and the view does not move.
    this.animate().translationY(-this.height.toFloat()).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            this@slideUp.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            if (hideOnEnd) {
                this@slideUp.visibility = View.GONE
            }
        }
    }).start()
}

fun Keyword2.toPlatformKeyword(): Keyword {
    // Arguments are positional, so their order must match the Keyword constructor.
    return Keyword(id, name, fromSearchResult, feed)
}

fun Section2.toPlatformSection(): Section {
    // Arguments are positional and must follow the Section constructor's parameter order.
    // Subsections are converted recursively, and the keyword is always converted.
    return Section(
        code,
        level,
        feed,
        endpoint,
        pageName,
        name,
        url,
        type,
        icon,
        textColor,
        color,
        iconActive,
        iconDarkMode,
        iconActiveDarkMode,
        subsection.map { it.toPlatformSection() },
        keyword.toPlatformKeyword(),
        tagging
    )
}

fun Section.toSectionItem(): SectionItem {
    // textColor and tagging are not passed to SectionItem. Subsections are converted recursively.
    return SectionItem(
        code,
        name,
        feed,
        endpoint,
        pageName,
        url,
        icon,
        color,
        iconActive,
        iconDarkMode,
        iconActiveDarkMode,
        level = level,
        type = type,
        subsection = subsection.map { it.toSectionItem() },
        keyword = keyword
    )
}
