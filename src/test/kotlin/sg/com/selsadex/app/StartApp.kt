package sg.com.selsadex.app

import android.app.Activity
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import sg.com.selsadex.appbt.utils.PreferencesHelper
import java.io.File

/**
 * The README's start command: builds the manifest's Application, starts its launcher activity, follows the
 * activities it opens, lets the main looper and the network settle, then writes target/start.png and
 * target/start.txt (one line per view, and per text of a Compose screen). Not a test: surefire leaves it out unless
 * -Dtest names it; StartTest runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val activity = run()
        println("StartApp: ${activity.javaClass.name}, target/start.png, target/start.txt")
    }

    /**
     * Starts the program as the launcher does and leaves the screen it ends on in target/start.png and start.txt.
     * Unless it is a [firstStart], the reader has been through the onboarding once (accepted its terms) and the
     * program opens home.
     */
    fun run(firstStart: Boolean = false): Activity {
        val app = RuntimeEnvironment.getApplication()
        GlobalContext.get().get<SharedPreferences>().edit().putBoolean(PreferencesHelper.IS_TNC_ACCEPTED, !firstStart).commit()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = launch(intent)
        while (true) {
            settle(activity)
            intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity ?: break
            if (intent.component?.packageName != app.packageName) break
            activity = launch(intent)
        }
        val root = activity.window.decorView
        snapshot(root, "start")
        File("target/start.txt").writeText(buildString { dump(root, 0) })
        return activity
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: android.content.Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** Runs the main looper until nothing is posted for a while, so answers from the server reach the screen. */
    private fun settle(activity: Activity) {
        val looper = shadowOf(Looper.getMainLooper())
        var quiet = 0
        val end = System.currentTimeMillis() + 60_000
        while (quiet < 10 && System.currentTimeMillis() < end) {
            if (looper.isIdle) quiet++ else quiet = 0
            looper.idle()
            Thread.sleep(100)
        }
        activity.window.decorView.requestLayout()
        looper.idle()
    }

    private fun StringBuilder.dump(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (view.id != View.NO_ID) runCatching { append(" #").append(view.resources.getResourceEntryName(view.id)) }
        if (view is TextView && !view.text.isNullOrEmpty()) append(" \"").append(view.text).append('"')
        view.contentDescription?.let { append(" [").append(it).append(']') }
        append('\n')
        // A Compose screen is one view: its texts are the nodes of its semantics tree.
        if (view is ViewRootForTest) dump(view.semanticsOwner.unmergedRootSemanticsNode, depth + 1)
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }

    private fun StringBuilder.dump(node: SemanticsNode, depth: Int) {
        val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        if (texts.isNotEmpty()) append("  ".repeat(depth)).append("compose ").append(texts.joinToString(" ") { "\"$it\"" }).append('\n')
        node.children.forEach { dump(it, depth + 1) }
    }
}
