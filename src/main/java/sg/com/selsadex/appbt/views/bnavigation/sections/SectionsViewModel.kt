/*
 * Holds the sections screen's state and turns user actions into navigation actions. load builds a
 * fresh BookmarkDecorator over listLiveData, subscribes it to the repo's section stream and sends
 * a screen view. dispose then disposes whichever decorator load made last. Section clicks become
 * SectionAction values posted on action and read through liveDataAction, while sectionList is a
 * separate StateFlow filled only by setSectionList.
 */
package sg.com.selsadex.appbt.views.bnavigation.sections

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.data.db.repo.section.SectionRepo
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.app.domains.SingleLiveEvent
import sg.com.selsadex.appbt.domains.enums.SectionItemType
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.utils.WelredorPageTracker
import sg.com.selsadex.appbt.utils.connectivity.ConnectivityHelper
import sg.com.selsadex.appbt.views.bnavigation.FeedClickEvent
import sg.com.selsadex.appbt.views.bnavigation.sections.rxobservers.SectionItemObserverImpl
import sg.com.selsadex.appbt.views.bnavigation.sections.rxobservers.decorators.BookmarkDecorator

class SectionsViewModel(
    private val analyticHelper: AnalyticHelper,
    private val sectionAnalyticManager: SectionAnalyticManager
) : ViewModel(), KoinComponent {

    /**
     * Resolved lazily from Koin on first use, unlike the two constructor dependencies.
     */
    private val sectionRepo: SectionRepo by inject()
    private val connectivityHelper: ConnectivityHelper by inject()

    private val action: SingleLiveEvent<SectionAction> = SingleLiveEvent()
    val liveDataAction: LiveData<SectionAction>
        get() = action

    private val listLiveData = MutableLiveData<List<SectionItem>>()
    val liveDataList: LiveData<List<SectionItem>>
        get() = listLiveData

    /**
     * Starts empty, so collectors of sectionList see an empty list until setSectionList is first
     * called.
     */
    private val sectionListState = MutableStateFlow<List<SectionItem>>(emptyList())
    private val sectionListFlow = sectionListState.asStateFlow()
    val sectionList: StateFlow<List<SectionItem>>
        get() = sectionListFlow

    /**
     * Built at construction too, so dispose has a decorator to act on even when load is never
     * called.
     */
    private var bookmarkDecorator: BookmarkDecorator = BookmarkDecorator(SectionItemObserverImpl(listLiveData), listLiveData)

    fun checkConnectivity(context: Context) {
        // Posts the error only when no network is available; otherwise action is left untouched.
        if (!connectivityHelper.isNetworkAvailable(context)) {
            action.value = SectionAction.ShowNetworkError
        }
    }

    fun launchSectionFeed(sectionItem: SectionItem) {
        // DEFAULT sections log an analytics push before launching their feed, BOOKMARKS launch
        // without one, and any other type is ignored.
        when (sectionItem.itemType) {
            SectionItemType.DEFAULT -> {
                analyticHelper.newPush(FeedClickEvent.SECTIONS_LISTING)
                action.value = SectionAction.LaunchFeed(sectionItem)
            }

            SectionItemType.BOOKMARKS -> {
                action.value = SectionAction.LaunchBookmarks
            }

            else -> {}
        }
    }

    fun load(tracker: WelredorPageTracker) {
        // A new decorator is made on each call with the same listLiveData, and it becomes the one
        // that dispose acts on.
        bookmarkDecorator = BookmarkDecorator(SectionItemObserverImpl(listLiveData), listLiveData)

        sectionRepo.getSection().subscribe(bookmarkDecorator)
        sectionAnalyticManager.sendScreenView(tracker)
    }

    fun sendClickEventAnalytic(section: SectionItem, isExpanded: Boolean) {
        sectionAnalyticManager.sendSectionClickEvent(section, isExpanded)
    }

    fun setSectionList(sectionList: List<SectionItem>) {
        this.sectionListState.value = sectionList
    }

    fun dispose() {
        bookmarkDecorator.dispose()
    }
}
