package sg.com.selsadex.app.views.bnavigation.article

/**
 * A lambda that returns null for every item.
 */
internal object DefaultItemKey : (Any?) -> Any? {
    /**
     * A null key makes the lazy layout fall back to position-based keys.
     */
    override fun invoke(item: Any?): Nothing? = null
}
