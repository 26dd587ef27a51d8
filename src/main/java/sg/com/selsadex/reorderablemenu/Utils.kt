/*
 * Small helpers: a logging composition counter, a longest-title search and a list prepend.
 */
package sg.com.selsadex.reorderablemenu

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import sg.com.selsadex.app.reorderablemenu.Ref

/**
 * 重组次数监听
 * 方便观察重组情况
 */
@Composable
fun ComposeLog(tag: String, msg: String) {
    //重组计数器, 每次进入Compose时+1
    val ref = remember { Ref(0) }
    // The counter rises only after each composition commits, so the log lags by one: the first
    // pass logs 0 and the second logs 1.
    SideEffect { ref.value++ }
    //每次重组时打印语句, 观察重组次数
    Log.d(tag, "Compositions: $msg ${ref.value}")
}

/**
 * Strict > keeps the earliest of equal-length titles, so "ab", "cd", "e" returns "ab".
 */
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

/**
 * 拓展函数: 在头部添加元素
 */
fun <T> MutableList<T>.prepend(element: T) {
    add(0, element)
}
