/*
 * Holds the LiveData that home view-pager screens observe for section lists, section items, home
 * actions and view state, using the repository and analytics manager passed in. The base class
 * leaves loading and item observation empty for subclasses to supply; only the section list
 * observer is wired here.
 */
package sg.com.selsadex.app.views.bnavigation.home.viewpagerhome

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import sg.com.selsadex.app.data.repository.SectionRepository
import sg.com.selsadex.app.model.SectionItem
import sg.com.selsadex.app.model.SectionItems
import sg.com.selsadex.app.views.bnavigation.home.BaseHomeAnalyticManager
import sg.com.selsadex.app.views.bnavigation.home.HomeAction
import sg.com.selsadex.composescreen.model.CategorySection

open class ViewPagerHomeViewModel(
    val sectionRepository: SectionRepository,
    val analyticManager: BaseHomeAnalyticManager
) : ViewModel() {
    val liveDataHomeAction = MutableLiveData<HomeAction>()
    val liveDataSectionsList = MutableLiveData<List<SectionItem>>()
    val liveDataSectionItems = MutableLiveData<SectionItems>()
    val liveDataPagerHomeViewState = MutableLiveData<ViewPagerHomeView.State>()

    val _sectionItemsLiveData = MutableLiveData<CategorySection>()

    val sectionItemsLiveData: LiveData<CategorySection>
        get() = _sectionItemsLiveData

    /**
     * load() runs while the base constructor executes, before a subclass's own property
     * initializers, so overrides must not rely on those properties.
     */
    init {
        load()
    }

    open fun load(selectedItem: String) {
    }

    open fun load() {
    }

    open fun observeSectionList(viewLifecycleOwner: LifecycleOwner, observer: Observer<List<SectionItem>>) {
        liveDataSectionsList.observe(viewLifecycleOwner, observer)
    }

    /**
     * Registers nothing here, so the observer receives no updates unless a subclass overrides
     * this.
     */
    open fun observeSectionItems(viewLifecycleOwner: LifecycleOwner, observer: Observer<SectionItems>) {
    }

    fun updateAnalyticData() {
        analyticManager.setLevel2()
    }

}
