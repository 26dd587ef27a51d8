/*
 * Item keys that markLockedItems flags as locked.
 */
package sg.com.selsadex.app.views.reorderablemenu

object ReorderableUtils {
    val lockedItems = listOf(
            "热门",
            "熱門",
            "首页",
            "即时",
            "首頁",
            "即時",
    )
}
