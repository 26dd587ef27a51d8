/*
 * One shared instance acting as a do-nothing zero-argument callback.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

internal object GiftArticleRegisteredUserViewPreview3: () -> Unit {

    override fun invoke() {
    }
}
