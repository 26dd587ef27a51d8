package sg.com.selsadex.app.views.webView.zbbrowser

/**
 * Where the in-app browser was opened from: the default page or a tab set by remote config.
 */
enum class ZBBrowserSource {
    DEFAULT,
    DYNAMIC_TAB;

    companion object {
        fun getStringFromSource(source: ZBBrowserSource): String = source.name
    }
}
