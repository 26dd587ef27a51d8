package sg.com.selsadex.app.views.compose

import sg.com.selsadex.app.data.source.remote.Section2 as Section

// No-op callback; each kind only checks the type of its argument.
class IndexedUnitCallback(
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * A mismatched or null argument throws ClassCastException. Kinds other than 3, 4 and 8 expect
     * an Int.
     */
    override fun invoke(p1: Any?) {
        when(kind) {
            3, 4 -> { p1 as Boolean }
            8 -> { p1 as Section }
            else -> { p1 as Int }
        }
    }
}
