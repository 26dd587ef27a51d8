/*
 * Stateless object implementing a zero-argument function with an empty body.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

internal object GiftArticleRegisteredUserViewPreview2: () -> Unit {

    override fun invoke() {
    }
}
