package com.valtalia.bookmark

/**
 * Whether the bookmark list opens a bookmark on a tap (VIEW) or selects it for deletion (SELECTION).
 */
enum class BookmarkSelectionType {
    VIEW,
    SELECTION,
}
