/*
 * Looks up items[index] and passes both to content; an out-of-range index throws before content
 * runs.
 */
package sg.com.selsadex.app.customisedmenu

/** Adapts an `(index, item) -> key` block to the index-only `(Int) -> Any` form. */
internal class IndexedItemContentAdapter<T>(
    private val content: (Int, T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return content(index, items[index])
    }
}
