package sg.com.selsadex.appbt.views.bnavigation.sections.rxobservers.decorators

import androidx.lifecycle.MutableLiveData
import sg.com.selsadex.appbt.domains.enums.SectionItemType
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.sections.rxobservers.SectionItemObserver

/**
 * SectionItemObserver that adds the bookmarks option at the top of the section list.
 */
class BookmarkDecorator(
    wrappedObserver: SectionItemObserver,
    private val liveData: MutableLiveData<List<SectionItem>>
) : SectionItemObserverDecorator(wrappedObserver)
{
    private val bookmarkItem = SectionItem(itemType = SectionItemType.BOOKMARKS)

    override fun onNext(t: List<SectionItem>)
    {
        val mutableSectionItems = t.toMutableList()
        if (!mutableSectionItems.containsBookmark())
        {
            // Inserted at index 0 so that bookmarks always lead the list, and never added twice.
            mutableSectionItems.add(0, bookmarkItem)
        }

        super.onNext(mutableSectionItems.toList())
    }

    override fun onError(e: Throwable)
    {
        val sectionItems = liveData.value
        // With no earlier list, the user still gets the bookmarks entry rather than an empty
        // screen.
        if (sectionItems == null)
        {
            // Since we have nothing to show to the user, we just assume
            // we have the default list.
            liveData.value = listOf(SectionItem(itemType = SectionItemType.BOOKMARKS))
        }
        else if (!sectionItems.containsBookmark())
        {
            // Otherwise the last shown list is kept, with bookmarks prepended if missing.
            val mutableSectionItems = sectionItems.toMutableList()
            mutableSectionItems.add(0, bookmarkItem)
            liveData.value = mutableSectionItems.toList()
        }

        // Forwarded last, after the fallback list is posted, so the wrapped observer can dispose.
        super.onError(e)
    }
}
