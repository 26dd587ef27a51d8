/*
 * Key function for indexed list items: it looks up the item at the index, then returns null.
 */
package sg.com.selsadex.app.customisedmenu

internal class ItemsIndexedKeyLambda(
    private val items: List<CustomisedMenuItem>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }
}
