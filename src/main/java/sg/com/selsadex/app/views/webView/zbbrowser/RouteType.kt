package sg.com.selsadex.app.views.webView.zbbrowser

/** Where an in-app navigation rule sends a link. */
enum class RouteType {
    NATIVE,
    IN_APP_BROWSER,
    SYSTEM_BROWSER,
    SHORT_VIDEO,
    NOT_FOUND
}
