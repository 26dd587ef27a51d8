/*
 * App actions that an implementer must provide; callers of openLoginView that omit showSignup get
 * false.
 */
package sg.com.selsadex.appbt.views.webView.usecase

interface NativeCallHandler {
    fun openArticleDetail(id: String)
    fun openSubscribePage()
    fun openArticleListing(tagId: String, tagName: String)
    fun openSettings()
    fun openStickerView()
    fun openPDFView()
    fun openLoginView(showSignup: Boolean = false)
    fun openWebLink(url: String)
}
