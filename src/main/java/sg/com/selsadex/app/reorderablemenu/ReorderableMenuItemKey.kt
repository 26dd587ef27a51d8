/*
 * Maps a grid index to the key of the item at that index in items.
 */
package sg.com.selsadex.app.reorderablemenu

internal class ReorderableMenuItemKey(
    private val key: (ItemData) -> Any,
    private val items: List<ItemData>
) : (Int) -> Any {
            override fun invoke(index: Int): Any {
                return key(items[index])
            }
        }
