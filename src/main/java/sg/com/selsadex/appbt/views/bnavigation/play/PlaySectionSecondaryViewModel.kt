/*
 * Holds the subsection list for a secondary play section and pushes an analytics entry for that
 * section. Observers added through observeSectionList receive each list passed to load while their
 * lifecycle is active.
 */
package sg.com.selsadex.appbt.views.bnavigation.play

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
import sg.com.selsadex.platformdata.models.network.Section

class PlaySectionSecondaryViewModel(private val section: Section,
                                    private val analyticHelper: AnalyticHelper,
                                    private val dispatcher: CoroutineDispatcher = Dispatchers.IO): ViewModel() {

    private val sectionList = MutableLiveData<List<SectionItem>>()

    fun observeSectionList(viewLifecycleOwner: LifecycleOwner, observer: Observer<List<SectionItem>>) {
        sectionList.observe(viewLifecycleOwner, observer)
    }

    fun load(list: List<SectionItem>) {
        // setValue delivers synchronously, so load must be called on the main thread.
        sectionList.value = list
    }

    fun configureAnalytic() {
        // Runs on the injected dispatcher, which is IO unless one is passed in. After a 100 ms
        // delay it pushes the section name only if chapter1 is still blank, so a chapter set
        // during that delay prevents the push.
        viewModelScope.launch {
            withContext(dispatcher) {
                delay(100)
                if (analyticHelper.chapter1.isBlank()) {
                    analyticHelper.push(section.name)
                }
            }
        }
    }

}
