/*
 * Builds the home pager's section list: sections from the section repository are filtered by the
 * user's menu selection and published as SectionItems on liveDataSectionItems, which views watch
 * through observeSectionItems. Both load overloads set a Loading action, subscribe to the same
 * filtered stream, then start analytics. observeSectionList registers nothing, so no plain section
 * list is delivered from here.
 */
package sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import sg.com.selsadex.appbt.data.db.repo.section.SectionRepo
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.model.SectionItems
import sg.com.selsadex.appbt.views.bnavigation.home.BaseHomeAnalyticManager
import sg.com.selsadex.appbt.views.bnavigation.home.HomeAction
import sg.com.selsadex.appbt.views.bnavigation.sections.rxobservers.ZBSectionItemsObserverImpl
import sg.com.selsadex.appbt.views.reorderablemenu.ReorderableMenuRepo

class ZBViewPagerHomeViewModel(
    sectionRepo: SectionRepo,
    private val reorderableMenuRepo: ReorderableMenuRepo,
    analyticManager: BaseHomeAnalyticManager,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewPagerHomeViewModel(sectionRepo, analyticManager) {

    public override fun observeSectionList(
        viewLifecycleOwner: LifecycleOwner,
        observer: Observer<List<SectionItem>>
    ) {
        // Empty
    }

    public override fun load() {
        liveDataHomeAction.value = HomeAction.Loading
        getSections2()
            .map { SectionItems(it) }
            .subscribe(ZBSectionItemsObserverImpl(liveDataSectionItems))

        // Runs right after subscribing, without waiting for any sections to arrive.
        analyticManager.setLevel2()
        analyticManager.startInAppMessaging()
    }

    /**
     * Moves to an io thread for the filtering, then back to the main thread, so the later map and
     * the observer run on the main thread.
     */
    private fun getSections2(): Observable<List<SectionItem>> {
        return sectionRepo.getSection()
            .observeOn(Schedulers.io())
            .map {
                // runBlocking runs the filter as a coroutine on ioDispatcher and holds the io
                // thread until its result is ready for map.
                runBlocking(ioDispatcher) {
                    reorderableMenuRepo.filterUserSelection(it)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    public override fun observeSectionItems(
        viewLifecycleOwner: LifecycleOwner,
        observer: Observer<SectionItems>
    ) {
        liveDataSectionItems.observe(viewLifecycleOwner, observer)
    }

    public override fun load(selectedSection: String) {
        liveDataHomeAction.value = HomeAction.Loading

        getSections2()
            .map {
                // For names A, B, C and selectedSection B, the index is 1 and is passed as the
                // selected index; no match gives -1, so the list is wrapped without one.
                val selectedIndex = it.indexOfFirst { item ->
                    item.name == selectedSection
                }

                if (selectedIndex >= 0) {
                    SectionItems(it, selectedIndex)
                } else {
                    SectionItems(it)
                }
            }
            .subscribe(ZBSectionItemsObserverImpl(liveDataSectionItems))

        analyticManager.setLevel2()
        analyticManager.startInAppMessaging()
    }
}
