package sg.com.selsadex.app.views.bnavigation.article

/**
 * Maps an index to the key of the item at that index.
 */
internal class ItemKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * The index must be within items, and the key must not be null.
     */
    override fun invoke(index: Int) = key(items[index])
}
