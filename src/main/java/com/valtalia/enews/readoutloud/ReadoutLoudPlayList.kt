/*
 * Keeps readable texts in an insertion-ordered map keyed by content id and translates playlist
 * positions to ids and entries by walking that order. Entries without content are fetched lazily
 * from an optional provider and written back into the map; after onDestroy no more fetching
 * happens.
 */
package com.valtalia.enews.readoutloud

class ReadoutLoudPlayList @JvmOverloads constructor(

        issueId: String,
        initialPlaylistIndex: Int = 0,
        textListToRead: LinkedHashMap<String, ReadableText>,
        playListContentProvider: IPlayListContentProvider? = null
) {
    private val readableTexts: LinkedHashMap<String, ReadableText> = textListToRead
    private var contentProvider: IPlayListContentProvider? = playListContentProvider
    var playListIndex: Int = initialPlaylistIndex

    val size
        get() = readableTexts.size

    /**
     * Copies the values to a list on each call and throws for an index outside 0 until size.
     */
    fun get(indexToPlay: Int): ReadableText{
        return readableTexts.values.toList()[indexToPlay]
    }

    fun get(contentId: String) = readableTexts[contentId]

    fun getContentIdForIndex(index: Int): String? {
        val keys = readableTexts.keys.toList()
        // Out-of-range indexes yield null instead of throwing.
        if (index < keys.size && index >= 0) {
            return keys[index]
        }
        return null
    }
    fun getIndex(contentId :String): Int? {
        val readableText = get(contentId)
        // Null when the id is unknown; otherwise the entry's position in insertion order.
        return readableText?.let {
            return readableTexts.values.toList().indexOf(readableText)
        }
    }

    fun isNullOrEmpty(): Boolean = readableTexts.isNullOrEmpty()

    fun onDestroy() {
        contentProvider = null
    }

    fun postUpdate(id: String, readableText: ReadableText) {
        // An existing id keeps its position; a new id is appended at the end.
        readableTexts[id] = readableText
    }
    fun requestContentForIndex(index: Int):ReadableText?{
        val contendId =getContentIdForIndex(index)?:return null
        val readableText:ReadableText? = readableTexts[contendId]
        // Returns the stored entry only when its content is non-null; otherwise the provider's
        // result is stored under the same id and returned, and without a provider the result is
        // null.
        return if(readableText?.content!=null) readableText
        else contentProvider?.let {readableTexts[contendId] = it.getContentForId(contendId);return readableTexts[contendId]  }
    }
}
