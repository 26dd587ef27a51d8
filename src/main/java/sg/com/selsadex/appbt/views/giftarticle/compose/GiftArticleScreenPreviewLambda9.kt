/*
 * A callback that takes a Boolean, ignores it and does nothing.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

private object GiftArticleScreenPreviewLambda9 : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
    }
}
