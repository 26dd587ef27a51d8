/*
 * Drives the home view pager. Each load marks the home action as loading, collects the section
 * menu and filters it by the user's menu selection on the IO dispatcher. It then publishes success
 * and the section items on the main thread. The selected-section load also picks a starting page
 * index. Only section items can be observed here.
 */
package sg.com.selsadex.app.views.bnavigation.home.viewpagerhome

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import sg.com.selsadex.app.data.repository.SectionRepository
import sg.com.selsadex.app.model.SectionItem
import sg.com.selsadex.app.model.SectionItems
import sg.com.selsadex.app.views.bnavigation.home.BaseHomeAnalyticManager
import sg.com.selsadex.app.views.bnavigation.home.HomeAction
import sg.com.selsadex.app.views.reorderablemenu.ReorderableMenuRepo
import timber.log.Timber

class ZBViewPagerHomeViewModel(
    sectionRepository: SectionRepository,
    private val reorderableMenuRepo: ReorderableMenuRepo,
    analyticManager: BaseHomeAnalyticManager,
    internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewPagerHomeViewModel(sectionRepository, analyticManager) {
    override fun load() {
        Timber.d(">>> ZBViewPagerHomeViewModel: load() called")
        liveDataHomeAction.value = HomeAction.Loading
        getSections { items ->
            liveDataHomeAction.value = HomeAction.Success
            liveDataSectionItems.value = SectionItems(ArrayList<SectionItem>(items))
        }
        // This runs before any sections arrive, because getSections only launches coroutines and
        // returns at once.
        analyticManager.setLevel2()
        analyticManager.startInAppMessaging()
    }

    override fun load(selectedSection: String) {
        Timber.d(">>> ZBViewPagerHomeViewModel: load(selectedSection) called $selectedSection")
        liveDataHomeAction.value =  HomeAction.Loading
        getSections { items ->
            val copy = ArrayList<SectionItem>(items)
            // The match ignores case and checks for a substring, so "news" matches a section named
            // "Latest News". The first match wins.
            val defaultSelected = copy.find { it.name.lowercase().contains(selectedSection.lowercase()) }
            // If no section matches, the pager starts at index 0.
            val defaultSelectedIndex = defaultSelected?.let { copy.indexOf(it) } ?: 0
            liveDataHomeAction.value = HomeAction.Success
            liveDataSectionItems.value = SectionItems(copy, defaultSelectedIndex)
        }
        analyticManager.setLevel2()
        analyticManager.startInAppMessaging()
    }

    override fun observeSectionItems(
        viewLifecycleOwner: LifecycleOwner,
        observer: Observer<SectionItems>
    ) {
        liveDataSectionItems.observe(viewLifecycleOwner, observer)
    }

    override fun observeSectionList(
        viewLifecycleOwner: LifecycleOwner,
        observer: Observer<List<SectionItem>>
    ) {
        // The section list is not observed by this view model.
    }

    // Collects the section menu, filters it by the user's selection and delivers the result on the main thread.
    private fun getSections(onSuccess: (List<SectionItem>) -> Unit) {
        viewModelScope.launch {
            // An error from the menu flow is reported as LoadFeedError, and collection then stops.
            sectionRepository.getSectionMenu().catch { liveDataHomeAction.value = HomeAction.LoadFeedError(it) }.collect { sectionItems ->
                launch(ioDispatcher) {
                    val filterItems = reorderableMenuRepo.filterUserSelection(sectionItems)
                    // The callback sets LiveData values, and those setters must run on the main
                    // thread.
                    launch(Dispatchers.Main) {
                        onSuccess(filterItems)
                    }
                }
            }
        }
    }

}
