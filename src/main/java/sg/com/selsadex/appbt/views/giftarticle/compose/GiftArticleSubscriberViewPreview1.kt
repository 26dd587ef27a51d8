/*
 * Shared stateless callable; its invoke does nothing and returns Unit.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

internal object GiftArticleSubscriberViewPreview1: () -> Unit {
    override fun invoke() {
    }
}
