/*
 * Singleton implementing a no-argument function whose body is left empty.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

internal object GiftArticleSubscriberViewPreview2: () -> Unit {
    override fun invoke() {
    }
}
