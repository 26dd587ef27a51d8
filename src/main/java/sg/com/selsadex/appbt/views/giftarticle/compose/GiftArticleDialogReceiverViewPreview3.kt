/*
 * Shared no-argument function object whose body is empty, so calls do nothing.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

internal object GiftArticleDialogReceiverViewPreview3: () -> Unit {
    override fun invoke() {}
}
