/*
 * A shared function value that ignores its argument and returns null.
 */
package sg.com.selsadex.app.reorderablemenu

internal object ReorderableMenuNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
