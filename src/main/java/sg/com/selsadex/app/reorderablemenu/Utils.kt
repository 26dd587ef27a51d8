/*
 * Helpers for counting recompositions, picking the longest item title and inserting at the head of
 * a list.
 */
package sg.com.selsadex.app.reorderablemenu

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember

@Composable
@NonRestartableComposable
fun ComposeLog(tag: String, msg: String) {
    val count = remember { Ref(0) }

    // The remembered counter is bumped only after a composition commits, so the logged number
    // counts earlier committed compositions, starting at 0.
    SideEffect { count.value++ }
    Log.d(tag, "Compositions: $msg ${count.value}")
}

fun List<ItemData>.longest(): String {
    if (isEmpty()) return ""
    var longest = ""
    forEach {
        if (it.title.length > longest.length) {
            longest = it.title
        }
    }
    return longest
}

fun <T> MutableList<T>.prepend(element: T) {
    add(0, element)
}
