/*
 * Single instance usable as a no-op zero-argument callback wherever needed.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

internal object GiftArticleDialogReceiverViewPreview4: () -> Unit {
    override fun invoke() {}
}
