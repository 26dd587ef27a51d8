package sg.com.selsadex.app.views.bnavigation.article

/**
 * Maps an index to the content type of the item at that index.
 */
internal class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * The index must be a valid position in items, otherwise this throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
