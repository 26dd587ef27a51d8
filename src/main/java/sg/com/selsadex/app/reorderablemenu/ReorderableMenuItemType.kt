/*
 * Turns a per-item contentType function into an index-based one, and null results pass through
 * unchanged.
 */
package sg.com.selsadex.app.reorderablemenu

internal class ReorderableMenuItemType(
    private val contentType: (ItemData) -> Any?,
    private val items: List<ItemData>
) : (Int) -> Any? {
            override fun invoke(index: Int): Any? {
                return contentType(items[index])
            }
        }
