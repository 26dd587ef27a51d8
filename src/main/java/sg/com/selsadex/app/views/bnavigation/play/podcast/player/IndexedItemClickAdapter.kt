/*
 * Adapts a one-argument click into a two-argument callback by adding a fixed index, casting the
 * clicked item by kind: 0 means String, anything else means CardData.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.player

import sg.com.selsadex.platformdata.models.cards.CardData

class IndexedItemClickAdapter(
    private val index: Int,
    private val kind: Int,
    private val callback: (Any, Int) -> Unit
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if p1 is not a String, so kind must match
                // what the caller passes.
                callback.invoke(p1 as String, index)
            }
            else -> {
                callback.invoke(p1 as CardData, index)
            }
        }
    }
}
