/*
 * Wraps a supplied callback so each invocation forwards to it once.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

internal class GiftArticleReceiverContentViewStartReading(
    private val startReading: () -> Unit
) :
    () -> Unit {
    override fun invoke() {
        startReading()
    }
}
