/*
 * Wraps the bookmark DAO with direct insert, delete and query calls, and turns stored bookmarks
 * into one flat list of header and item wrappers for display. It has two grouping modes: by
 * formatted date, or by publication and then issue name. Each mode runs as a collector on an IO
 * scope and re-emits into bookmarkFlow whenever the DAO flow emits, and starting one mode cancels
 * whichever collector was running. getOrderedBookmarkInList builds the publication grouping once,
 * without a flow. The publication path shares pubNameList, so setDataOnOrderedMap must fill it
 * before generateListFromOrderedMap reads it for the same data.
 */
package com.valtalia.bookmark.repo

import android.content.Context
import com.valtalia.bookmark.BookmarkDatabase
import com.valtalia.bookmark.data.BookmarkData
import com.valtalia.bookmark.data.BookmarkWrapper
import com.valtalia.bookmark.pMap
import com.valtalia.bookmark.utility.BookmarkUtility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect

class BookmarkRepository(val context: Context) {
    /**
     * A SupervisorJob keeps a failure in one launched child from cancelling the scope or its other
     * children.
     */
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + supervisorJob)
    /**
     * Publication names in the same order as the maps returned by setDataOnOrderedMap;
     * generateListFromOrderedMap reads it by position, so index i names map i.
     */
    private val pubNameList = ArrayList<String>()
    /**
     * The one grouping collector currently feeding mutableBookmarkFlow, kept so that switching
     * modes can cancel it.
     */
    private var collectorJob: Job? = null
    private val mutableBookmarkFlow = MutableStateFlow<List<BookmarkWrapper>>(emptyList())
    val bookmarkFlow: StateFlow<List<BookmarkWrapper>> = mutableBookmarkFlow


    fun insertBookmarkData(data: BookmarkData) {
        BookmarkDatabase.getInstance(context).bookmarkDao().insertBookmark(data)
    }

    fun deleteBookmarkData(data: BookmarkData) {
        BookmarkDatabase.getInstance(context).bookmarkDao().delete(data)
    }

    suspend fun deleteMultipleBookmark(listOfBookmark: List<BookmarkData>) {
        listOfBookmark.pMap {
            deleteBookmarkData(it)
        }
    }

    fun getAllBookmarkData(): Flow<List<BookmarkData>> {
        return BookmarkDatabase.getInstance(context).bookmarkDao().getAllBookmark()
    }

    fun getBookmarkWrapperList() {
        // Cancelling first leaves only one collector writing to mutableBookmarkFlow, so the two
        // grouping modes do not overwrite each other's output.
        collectorJob?.cancel()
        collectorJob = scope.launch {
            // Every emission of the DAO flow rebuilds and re-emits the whole wrapper list, so this
            // coroutine keeps running until scope is cancelled or another grouping replaces it.
            getAllBookmarkData().collect { bookmarkDataList ->
                val bookmarkHashMap = setDataOnMap(bookmarkDataList)
                mutableBookmarkFlow.emit(generateListFromMap(bookmarkHashMap))
            }
        }
    }

    fun getNewBookmarkListOrderByPublicationName() {
        collectorJob?.cancel()
        collectorJob = scope.launch {
            // Each emission is grouped by publication name, then by issue within each publication,
            // and then flattened into wrappers.
            getAllBookmarkData().collect { bookmarkDataList ->

                val bookmarkDataMap = groupDataByPublicationName(bookmarkDataList)
                val bookmarkOrderedDataList = setDataOnOrderedMap(bookmarkDataMap)
                mutableBookmarkFlow.emit(generateListFromOrderedMap(bookmarkOrderedDataList))
            }

        }

    }

    /**
     * Reads the rows once through getAllBookmarkInList and returns the result instead of emitting
     * it; it leaves collectorJob alone but still rewrites pubNameList.
     */
    suspend fun getOrderedBookmarkInList(): List<BookmarkWrapper> {
        val bookmarkDataList = BookmarkDatabase.getInstance(context).bookmarkDao().getAllBookmarkInList()
        val bookmarkDataMap = groupDataByPublicationName(bookmarkDataList)
        val bookmarkOrderedDataList = setDataOnOrderedMap(bookmarkDataMap)
        return generateListFromOrderedMap(bookmarkOrderedDataList)
    }

    // One header per publication, then per issue a header followed by its bookmarks
    private suspend fun generateListFromOrderedMap(groupedHashMap: List<LinkedHashMap<String, MutableList<BookmarkData>>>): List<BookmarkWrapper> {
        // Example: publication A with issue X holding two bookmarks gives four rows: A's header,
        // X's header, then the two bookmark items.
        return withContext(Dispatchers.Default) {
            val wrapper = ArrayList<BookmarkWrapper>()
            var pubNameIndex = 0
            groupedHashMap.forEach { orderedHashMap ->
                val newWrapper = ArrayList<BookmarkWrapper>()
                newWrapper.add(BookmarkWrapper(false, null, null, true, pubNameList[pubNameIndex]))
                pubNameIndex++
                for (key in orderedHashMap.keys) {
                    // Every list in the map was created holding one bookmark, so get(0) exists;
                    // that first bookmark supplies the issue name and travels with the issue
                    // header.
                    val issueName = orderedHashMap[key]?.get(0)!!.issueName ?: ""
                    newWrapper.add(BookmarkWrapper(true, issueName, orderedHashMap[key]?.get(0), false))
                    orderedHashMap[key]!!.forEach { bookmarkData ->
                        newWrapper.add(BookmarkWrapper(false, null, bookmarkData, false))
                    }

                }
                wrapper.addAll(newWrapper)
            }
            wrapper
        }
    }

    private suspend fun groupDataByPublicationName(bookmarkList: List<BookmarkData>): LinkedHashMap<String, MutableList<BookmarkData>> {
        // A LinkedHashMap keeps publications in first-seen order, so the output follows the DAO's
        // row order; a null publication name is grouped under the empty string.
        return withContext(Dispatchers.Default) {
            val bookmarkListMap = LinkedHashMap<String, MutableList<BookmarkData>>()
            bookmarkList.forEach { bookmarkData ->
                val publicationName = bookmarkData.publicationName ?: ""
                if (bookmarkListMap.containsKey(publicationName)) {
                    bookmarkListMap[publicationName]?.add(bookmarkData)
                } else {
                    bookmarkListMap[publicationName] = mutableListOf(bookmarkData)
                }
            }
            bookmarkListMap
        }
    }

    private suspend fun setDataOnMap(bookmarkLList: List<BookmarkData>): LinkedHashMap<String, MutableList<BookmarkData>> {
        // Bookmarks whose date formats to the same day string share one key; if
        // convertMillisecIntoDate returns null, they are grouped under the empty string.
        return withContext(Dispatchers.Default) {
            val bookmarkDataHashMap =
                LinkedHashMap<String, MutableList<BookmarkData>>()
            bookmarkLList?.forEach {
                val issueDate = (BookmarkUtility.convertMillisecIntoDate(
                    it.date,
                    "dd-MM-yyy"
                ) ?: "")
                if (bookmarkDataHashMap.containsKey(issueDate)) {
                    bookmarkDataHashMap[issueDate]?.add(it)
                } else {
                    bookmarkDataHashMap[issueDate] = mutableListOf(it)
                }
            }
            bookmarkDataHashMap
        }
    }

    private suspend fun setDataOnOrderedMap(map: LinkedHashMap<String, MutableList<BookmarkData>>):List<LinkedHashMap<String, MutableList<BookmarkData>>> {
        // For each publication, in map order, its bookmarks are split by issue name into a new
        // ordered map, and the publication name is appended to pubNameList at the same position.
        return withContext(Dispatchers.Default) {
            val innerIssueMap = ArrayList<LinkedHashMap<String, MutableList<BookmarkData>>>()
            // Clearing first keeps pubNameList the same length as the returned list, which
            // generateListFromOrderedMap relies on when indexing.
            pubNameList.clear()
            map.keys.forEach { key ->
                pubNameList.add(key)
                val bookmarkDataHashMap =
                    LinkedHashMap<String, MutableList<BookmarkData>>()
                map[key]?.forEach {
                    // A null issue name is grouped under the empty string, the same key
                    // generateListFromOrderedMap falls back to for the header text.
                    val issueDate = (it.issueName ?: "")
                    if (bookmarkDataHashMap.containsKey(issueDate)) {
                        bookmarkDataHashMap[issueDate]?.add(it)
                    } else {
                        bookmarkDataHashMap[issueDate] = mutableListOf(it)
                    }
                }
                innerIssueMap.add(bookmarkDataHashMap)
            }

            innerIssueMap
        }
    }


    /**
     * Returns the DAO's rows for this reference id directly.
     */
    fun getBookmarkById(id: String): List<BookmarkData> {
        return BookmarkDatabase.getInstance(context).bookmarkDao().getBookmarkByRefId(id)

    }

    /**
     * Flow form of getBookmarkById.
     */
    fun getBookmarkByIdFlow(id: String): Flow<List<BookmarkData>> {
        return BookmarkDatabase.getInstance(context).bookmarkDao().getBookmarkByRefIdFlow(id)

    }

    private suspend fun generateListFromMap(groupedHashMap: LinkedHashMap<String, MutableList<BookmarkData>>): List<BookmarkWrapper> {
        return withContext(Dispatchers.Default) {
            val wrapper = ArrayList<BookmarkWrapper>()
            // For each date, a header wrapper is added carrying the first bookmark in insertion
            // order, taken before the sort below; then come that date's bookmarks ordered by
            // dateString.
            groupedHashMap.keys.forEach { date ->
                wrapper.add(
                    BookmarkWrapper(
                        true,
                        date,
                        groupedHashMap[date]?.get(0),
                        true
                    )
                )
                val list = groupedHashMap[date]
                if (list != null) {
                    // Single-element lists are already ordered. compareValues treats a null
                    // dateString as smaller than any other value, so those bookmarks sort first.
                    if(list.size>1) {
                        list.sortWith { obj1, obj2 ->
                            compareValues(obj1.dateString, obj2.dateString)
                        }
                    }
                    list.forEach { bookmarkItem ->
                        wrapper.add(BookmarkWrapper(false, null, bookmarkItem, false))
                    }
                }
            }

            wrapper
        }
    }
}
