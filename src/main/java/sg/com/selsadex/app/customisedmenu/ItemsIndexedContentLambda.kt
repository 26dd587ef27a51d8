/*
 * Adapts an index-and-item content function to an index-only call by fetching that item.
 */
package sg.com.selsadex.app.customisedmenu

internal class ItemsIndexedContentLambda(
    private val content: (Int, CustomisedMenuItem) -> Any?,
    private val items: List<CustomisedMenuItem>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = content(index, items[index])
}
