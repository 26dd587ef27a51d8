/*
 * Singleton zero-argument function object; invoking it has no effect.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

internal object GiftArticleDialogReceiverViewPreview1:()->Unit {
    override fun invoke() {}
}
