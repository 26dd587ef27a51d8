/*
 * Singleton no-argument callable; calling it performs no work and returns.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

internal object GiftArticleRegisteredUserViewPreview1: () -> Unit {
    override fun invoke() {
    }
}
