/*
 * Contract between DetailActivity and its screen view: the activity inflates it, attaches a
 * listener, feeds it State values and commands, and asks it how to handle back presses.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.OnDetailActivityViewListener
import sg.com.selsadex.dalvovik.models.PageData
import sg.com.selsadex.dalvovik.models.PageSection
import sg.com.selsadex.dalvovik.models.PublicationPaper

interface DetailActivityView {

    enum class ZOOM { ZOOMED_IN, ZOOMED_OUT }
    /**
     * Tells the activity which open mode a back press should close; NONE means nothing is open and
     * the activity may leave.
     */
    enum class ExitState { NONE, DISPLAY_SEARCH, SHARE, SEARCH_QUERY }
    enum class ResumeState { PORTRAIT, ROTATE }

    /**
     * Screen states passed through changeState; the loaded and search-result states carry the
     * paper to show, and the error states carry the cause.
     */
    sealed class State {
        class DefaultState : State()
        class ErrorState(val exception: Throwable) : State()
        class ReadState : State()
        class LoadingState : State()
        class ShareState : State()
        class LoadedState(val publicationPaper: PublicationPaper) : State()
        class DisplaySearchResultState(val publicationPaper: PublicationPaper) : State()
        class SearchErrorState(val exception: Throwable) : State()
        object SearchQueryState : State()
    }

    fun backPressed() : ExitState
    fun onResume() : ResumeState

    fun inflate(activity: BaseActivity, savedInstanceState: Bundle?) : View?
    fun changeState(state: State)
    fun singlePressed()
    fun toggleZoom(value: ZOOM)
    fun navigateToSection(section: PageSection)
    fun showToast(@StringRes resId: Int)
    fun refreshPage(pageData: PageData)
    fun setCurrentPage(position: Int)
    fun setOnDetailActivityViewListener(listener: OnDetailActivityViewListener)
    fun dispose()

}
