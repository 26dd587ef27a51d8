/*
 * Stateless singleton callable whose invoke method returns immediately, doing nothing.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

internal object GiftArticleDialogReceiverViewPreview2: () -> Unit {
    override fun invoke() {}
}
