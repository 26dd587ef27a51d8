package sg.com.selsadex.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import sg.com.selsadex.network.util.ServerSetting

// The screen helpers that the tests share: find views and Compose nodes, tap, draw the screen, run the main looper.

internal fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

internal fun find(view: View, test: (View) -> Boolean): View? =
    if (test(view)) view
    else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), test) } }

/** A finger's tap at the middle of [view] (or [across] its width), which must be shown and not covered to get it. */
internal fun touch(view: View, across: Float = 0.5f) {
    assertTrue("$view", view.isShown && view.width > 0 && view.height > 0)
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + view.width * across, at[1] + view.height / 2f, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** A finger's tap at the middle of the Compose node under [root] that shows [text]. */
internal fun touch(root: View, text: String) = touch(root, node(root, text)!!)

/** A finger's tap at the middle of [node], a Compose node under [root]. */
internal fun touch(root: View, node: SemanticsNode) {
    val at = node.boundsInWindow.center
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        root.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at.x, at.y, 0))
    }
    pump()
}

/**
 * A video player's captions: the caption [menu] that [open] opens (left drawn in target/[name].png) lists Off (关闭) and
 * the data's two languages; a touch on a language selects that language's text track in [exo], a touch on Off turns
 * text off.
 */
internal fun assertCaptionChoices(menu: View, exo: ExoPlayer, name: String, open: () -> Unit) {
    fun selected() = exo.currentTracks.groups.filter { it.type == C.TRACK_TYPE_TEXT && it.isSelected }.map { it.getTrackFormat(0).language }
    for ((label, language) in listOf("English" to "en-sg", "华文" to "zh-hans", "关闭" to null)) {
        open()
        layOut(menu)
        assertEquals(listOf("CC 字幕", "关闭", "华文", "English"), composeRoots(menu).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } })
        if (language == null) snapshot(menu.rootView, name)
        touch(menu, label)
        pump(10_000) { selected() == listOfNotNull(language) }
        assertEquals(listOfNotNull(language), selected())
        assertFalse(menu.isShown)
    }
    assertTrue(C.TRACK_TYPE_TEXT in exo.trackSelectionParameters.disabledTrackTypes)
}

/** Each of [views] is shown with a size, and no two of them overlap in their window. */
internal fun assertApart(views: List<View>) {
    val boxes = views.map { v -> IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
    views.forEach { assertTrue("$it", it.isShown && it.width > 0 && it.height > 0) }
    boxes.forEachIndexed { i, a -> boxes.drop(i + 1).forEach { b -> assertFalse("${views[i]} $a, $b", Rect.intersects(a, b)) } }
}

internal fun composeRoots(view: View): List<ViewRootForTest> =
    (if (view is ViewRootForTest && view.isShown) listOf(view) else emptyList()) +
        (if (view is ViewGroup) (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) } else emptyList())

/** Robolectric draws no frame, and a Compose list composes its rows when it is laid out: lays the screens out. */
internal fun layOut(root: View) = composeRoots(root).forEach { it.measureAndLayoutForTest() }

internal fun node(activity: Activity, text: String) = node(activity.window.decorView, text)

internal fun node(root: View, text: String): SemanticsNode? {
    layOut(root)
    return composeRoots(root).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }.firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }
}

/** Clicks the row or button that shows [text], once the screen shows it. */
internal fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

internal fun tap(root: View, text: String) {
    pump(60_000) { node(root, text) != null }
    val clickable = generateSequence(node(root, text)!!) { it.parent }
        .first { it.config.getOrNull(SemanticsActions.OnClick) != null }
    clickable.config[SemanticsActions.OnClick].action!!.invoke()
    pump()
}

/** A request of the web view's for [url], the reader's tap on a link when [gesture]. */
internal fun request(url: String, gesture: Boolean) = object : WebResourceRequest {
    override fun getUrl() = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = gesture
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}

/** Hands the server's answer for [url] to [web]'s client as the web view does when the page has loaded; the answer's status. */
internal fun loadAnswer(web: WebView, url: String): Int {
    val status = (URL(ServerSetting.pointAt(url)).openConnection() as HttpURLConnection).responseCode
    if (status >= 400) shadowOf(web).webViewClient.onReceivedHttpError(web, request(url, gesture = false), WebResourceResponse("text/html", "utf-8", status, "Not Found", emptyMap(), null))
    shadowOf(web).webViewClient.onPageFinished(web, url)
    return status
}

/** Leaves what [root] draws in target/[name].png (Robolectric's native graphics). */
internal fun snapshot(root: View, name: String) {
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** Runs the main looper and its frames for [ms], or until [done]. */
internal fun pump(ms: Long = 1_000, done: () -> Boolean = { false }) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end && !done()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(16)
    }
}

/**
 * Compose's main dispatcher keeps a frame or a task it has asked for as asked until it runs; Robolectric clears the
 * main looper and the Choreographer after each test, so work left waiting then would never run, and no Compose
 * screen of the next tests would update. The test's compositions end here, and their last frames run.
 */
internal fun endCompositions() {
    fun composeViews(view: View): List<AbstractComposeView> = (if (view is AbstractComposeView) listOf(view) else emptyList()) +
        (if (view is ViewGroup) (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) } else emptyList())
    ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").flatMap(::composeViews)
        .forEach { it.disposeComposition() }
    pump()
}
