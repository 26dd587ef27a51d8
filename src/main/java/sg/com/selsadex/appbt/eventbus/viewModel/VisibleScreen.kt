/*
 * Lists the screens that can be reported as visible, with Undefined as a neutral value.
 */
package sg.com.selsadex.appbt.eventbus.viewModel

enum class VisibleScreen() {
    Undefined,
    NativeArticleDetails,
    WebArticleDetails,
    Bookmarks,
    Home,
    Latest,
    Discover,
    Menu,
    SectionFeedFragment,
    Author,
    MediaSection,
    Account,
    WebViewActivity,
    MyST,
    SearchActivity
}
