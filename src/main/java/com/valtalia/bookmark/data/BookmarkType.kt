package com.valtalia.bookmark.data

/**
 * What a bookmark points at; [BookmarkData.type] holds the ordinal, as the reader's `Bookmark.Type` does.
 */
enum class BookmarkType {
    PAGE,
    ARTICLE,
}
