/*
 * Every in-range index yields a null content type; indexing items first makes an out-of-range
 * index throw.
 */
package sg.com.selsadex.app.customisedmenu

/** Index-based content type for a list item: looks the item up and reports no content type. */
internal class IndexedItemTypeAdapter<T>(private val items: List<T>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
