/*
 * An empty no-argument callback: invoking it does nothing and returns Unit.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

private object GiftArticleScreenPreviewLambda7 : Function0<Unit> {
    override fun invoke() {
    }
}
