/*
 * Holds the home screen's section data as LiveData that views observe through a lifecycle owner.
 * Construction calls load at once: this marks the screen as loading, subscribes to the
 * repository's sections through an observer that writes into liveDataSectionsList, and starts
 * analytics. Because load is open and runs from init, an override executes before the subclass's
 * own properties are initialised.
 */
package sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import sg.com.selsadex.appbt.data.db.repo.section.SectionRepo
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.model.SectionItems
import sg.com.selsadex.appbt.views.bnavigation.home.BaseHomeAnalyticManager
import sg.com.selsadex.appbt.views.bnavigation.home.HomeAction
import sg.com.selsadex.appbt.views.bnavigation.sections.rxobservers.SectionItemObserverImpl
import sg.com.selsadex.composescreen.model.CategorySection

open class ViewPagerHomeViewModel(
    val sectionRepo: SectionRepo,
    val analyticManager: BaseHomeAnalyticManager
): ViewModel() {
    val liveDataHomeAction = MutableLiveData<HomeAction>()
    val liveDataSectionsList = MutableLiveData<List<SectionItem>>()
    val liveDataSectionItems = MutableLiveData<SectionItems>()
    val _sectionItemsLiveData = MutableLiveData<CategorySection>()

    init {
        load()
    }

    open fun load(){
        liveDataHomeAction.value = HomeAction.Loading
        sectionRepo
            .getSection()
            .subscribe(
                SectionItemObserverImpl(liveDataSectionsList)
            )
        analyticManager.let {
            it.setLevel2()
            it.startInAppMessaging()
        }
    }

    open fun observeSectionList(viewLifecycleOwner: LifecycleOwner, observer: Observer<List<SectionItem>>){
        liveDataSectionsList.observe(viewLifecycleOwner, observer)
    }

    /**
     * The base version registers nothing, so observers of liveDataSectionItems receive data only
     * through an override.
     */
    open fun observeSectionItems(viewLifecycleOwner: LifecycleOwner, observer: Observer<SectionItems>){
    }

    /**
     * The base version ignores the selection.
     */
    open fun load(selectedItem: String) { }

    /**
     * Update the [BaseHomeAnalyticManager] object with current data
     */
    fun updateAnalyticData() {
        analyticManager.setLevel2()
    }

    /**
     * Exposes _sectionItemsLiveData as read-only, so observers cannot post values.
     */
    val sectionItemsLiveData: LiveData<CategorySection>
        get() = _sectionItemsLiveData
}
