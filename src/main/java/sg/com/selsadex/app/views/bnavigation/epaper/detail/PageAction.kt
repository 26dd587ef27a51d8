/*
 * Sealed set of states the page detail screen reacts to: loading, a loaded page, classified lists
 * for sharing or search results, interactive ads, or a failure carrying its throwable.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail

import sg.com.selsadex.dalvovik.models.ClassifiedData
import sg.com.selsadex.dalvovik.models.InteractiveData
import sg.com.selsadex.dalvovik.models.PageData

sealed class PageAction {
    class LoadingPage : PageAction()
    class LoadedPage(val pageData: PageData) : PageAction()
    class SharePage(val list: List<ClassifiedData>) : PageAction()
    class DisplaySearchResultPage(val list: List<ClassifiedData>) : PageAction()
    class DisplayInteractiveAds(val list: List<InteractiveData>) : PageAction()
    class Error(val exception: Throwable) : PageAction()
}
