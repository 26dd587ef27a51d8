/*
 * Contract for the detail fragment's view layer. The fragment inflates the view, sets its
 * callbacks, and disposes it in onDestroyView. Display changes arrive as State values through
 * changeState. The states cover page loading outcomes and share or search-result modes, and some
 * of them carry a page or a list of classified items.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.OnDetailFragmentViewListener
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.OnShareSelectedListener
import sg.com.selsadex.dalvovik.models.ClassifiedData
import sg.com.selsadex.dalvovik.models.InteractiveData
import sg.com.selsadex.dalvovik.models.PageData

interface DetailFragmentView
{
    // LoadedState carries the page, ErrorState the failure; LoadingState and DefaultState carry
    // nothing.
    sealed class State {
        class LoadedState(val pageData: PageData): State()
        class ErrorState(val exception: Throwable):State()
        class LoadingState: State()
        class DefaultState:State()
        /**
         * These two are singletons, since they hold no data.
         */
        object ShareSearchResultsState: State()
        object StopShareSearchResultsState: State()
        /**
         * Both of these carry ClassifiedData lists under the name coordinates.
         */
        class DiplaySearchResultState(val coordinates: List<ClassifiedData>): State()
        class ShareState(val coordinates: List<ClassifiedData>): State()
    }

    fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View?

    fun changeState(state: State)
    fun setOnDetailFragmentCallback(callbackListener: OnDetailFragmentViewListener)
    fun setOnDetailShareCallback(callbackListener: OnShareSelectedListener)
    // Receives the tap position as x and y floats.
    fun handleSingleTap(x: Float, y: Float)
    fun displayInteractiveAds(list: List<InteractiveData>)

    // Called by DetailFragment.onDestroyView after super.onDestroyView.
    fun dispose()

}
