/*
 * Pairs an optional bookmark with a header flag and a date string, plus mutable display and
 * selection flags.
 */
package com.valtalia.bookmark.data

data class BookmarkWrapper(
    val isHeader: Boolean,
    val dateString: String?,
    val data: BookmarkData?,
    var shouldShowPubName:Boolean = false,
    var pubName:String = "",
    var isSelected:Boolean = false,
    var isSelectionEnabled:Boolean = false
)
