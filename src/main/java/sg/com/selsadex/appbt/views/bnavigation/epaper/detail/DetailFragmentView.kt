/*
 * Contract between DetailFragment and its page view. The fragment calls inflate first, then sets
 * both callbacks, then drives the display through changeState, and finally calls dispose when its
 * view is destroyed.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.OnDetailFragmentViewListener
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.OnShareSelectedListener
import sg.com.selsadex.dalvovik.models.ClassifiedData
import sg.com.selsadex.dalvovik.models.InteractiveData
import sg.com.selsadex.dalvovik.models.PageData

interface DetailFragmentView {
	fun dispose()
	fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
	fun changeState(state: State)
	fun displayInteractiveAds(interactiveList: List<InteractiveData>)
	fun setOnDetailFragmentCallback(callback: OnDetailFragmentViewListener)
	fun setOnDetailShareCallback(callback: OnShareSelectedListener)
	fun handleSingleTap(x: Float, y: Float)

	/**
	 * Loaded states carry the page, error states carry the throwable, and share and search-result
	 * states carry the classified items to mark. Stateless cases are objects.
	 */
	sealed class State {
		class DefaultState : State()
		class LoadingState : State()
		class LoadedState(val pageData: PageData) : State()
		class ErrorState(val exception: Throwable) : State()
		class ShareState(val coordinates: List<ClassifiedData>) : State()
		object ShareSearchResultsState : State()
		class DiplaySearchResultState(val coordinates: List<ClassifiedData>) : State()
		object StopShareSearchResultsState: State()
	}
}
