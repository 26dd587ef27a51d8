/*
 * Rescales tagged text views to a user-chosen font step. A step index picks an offset from
 * fontSizeOffsets. applyFontSize then walks the view tree and gives each AppCompatTextView whose
 * tag names a text style its base size plus that offset, clamped per style. initialize streams the
 * stored index from SettingsDatastore into FontSizeCollector, and fontSizeIndex is the default
 * step when callers pass none.
 */
package sg.com.selsadex.app.utils

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sg.com.selsadex.app.datastore.SettingsDatastore

object FontSizeUtil {
    /**
     * Index 1 selects offset 0, leaving base sizes unchanged.
     */
    var fontSizeIndex = 1
    /**
     * Valid indices are 0 to 5; any other index throws IndexOutOfBoundsException in
     * updateNativeLayoutWithNewFontSize.
     */
    val fontSizeOffsets = listOf(-2, 0, 2, 6, 10, 18)

    private val textSizesByTag = mapOf(
        "header-1" to 24,
        "header-2" to 22,
        "header-3" to 18,
        "header-4" to 18,
        "subheader-1" to 24,
        "subheader-2" to 18,
        "subheader-3" to 16,
        "body-1" to 18,
        "body-2" to 16,
        "button-1" to 16,
        "button-2" to 16,
        "button-3" to 12,
        "label-1" to 16,
        "label-2" to 14,
        "label-3" to 14,
        "label-4" to 12,
        "label-5" to 12
    )

    private fun applyFontSize(fontSize: Int, view: View) {
        // Tags on views that are not AppCompatTextView are ignored, and such views are searched
        // for tagged children instead.
        val tag = (view as? AppCompatTextView)?.tag?.toString()
        if (tag.isNullOrEmpty()) {
            if (view is ViewGroup) {
                repeat(view.childCount) { i ->
                    applyFontSize(fontSize, view.getChildAt(i))
                }
            }
            return
        }

        // A non-empty tag means the view is an AppCompatTextView
        view as AppCompatTextView

        // A tag missing from the table leaves the view untouched.
        val baseSize = textSizesByTag[tag] ?: return

        // At the smallest step, these buttons and label-1 keep their base size instead of
        // shrinking.
        if (fontSize < 0 &&
            (
                tag == "button-1" ||
                    tag == "button-2" ||
                    tag == "button-3" ||
                    tag == "label-1"
                )
        ) {
            view.textSize = baseSize.toFloat()
            return
        }

        // Sizes are set in sp; for example body-1 at index 5 gives 18+18=36, under the 42 cap,
        // while label-2 at index 3 gives 14+6=20, clamped to 18.
        val adjusted = (baseSize + fontSize).coerceAtMost(
            when (tag) {
                "button-1" ->
                    16
                "button-2" ->
                    16
                "label-1" ->
                    16

                "button-3" -> 12
                "label-2" -> 18
                "label-3" -> 20
                "label-4" ->
                    16
                "label-5" ->
                    16
                else -> 42
            }
        )
        view.textSize = adjusted.toFloat()
    }

    fun updateNativeLayoutWithNewFontSize(view: View, fontSizeSelectedIndex: Int = fontSizeIndex) {
        applyFontSize(fontSize = fontSizeOffsets[fontSizeSelectedIndex], view = view)
    }

    fun initialize(settingsDatastore: SettingsDatastore) {
        // Collection runs for the whole process, and each extra call starts another collector.
        GlobalScope.launch {
            settingsDatastore.fontSizeIndexFlow.collect(FontSizeCollector.INSTANCE)
        }
    }
}
