/*
 * Holds the section list for the secondary home screen and registers the section with analytics.
 * load() sets a LiveData that observers added through observeSectionList receive on their
 * lifecycle owner. configureAnalytic() waits 100 ms on the dispatcher, then pushes the section
 * name and saves it as the current section, but only when chapter1 is blank.
 */
package sg.com.selsadex.appbt.views.bnavigation.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.SectionFeedTrackerUseCase
import sg.com.selsadex.platformdata.models.network.Section

class ZBHomeSecondaryViewModel(
    val section: Section,
    private val analyticHelper: AnalyticHelper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val sectionFeedTrackerUseCase: SectionFeedTrackerUseCase
) : ViewModel() {

    private val sectionList = MutableLiveData<List<SectionItem>>()

    fun observeSectionList(viewLifecycleOwner: LifecycleOwner, observer: Observer<List<SectionItem>>) {
        sectionList.observe(viewLifecycleOwner, observer)
    }

    fun load(sectionItemList: List<SectionItem>) {
        // Uses setValue, so this must be called on the main thread; each observer gets the latest
        // list once its owner is at least started.
        sectionList.value = sectionItemList
    }

    fun configureAnalytic() {
        viewModelScope.launch {
            withContext(dispatcher) {
                delay(100)
                // When chapter1 already holds text, both the push and the save are skipped and the
                // existing chapter is left as it is.
                if (analyticHelper.chapter1.isBlank()) {
                    analyticHelper.push(section.name)
                    sectionFeedTrackerUseCase.saveCurrentSection(section.name)
                }
            }
        }
    }
}
