/*
 * String constants grouped by screen, each holding its own name as its value, so each name and the
 * string it finds stay the same.
 */
package sg.com.selsadex.appbt.utils

const val REUSABLE_FRAGMENT = "REUSABLE_FRAGMENT"

// Shared
const val BOOKMARKS_LISTING = "BOOKMARKS_LISTING"
const val BOOKMARK_ROW = "BOOKMARK_ROW"
const val SIMPLE_TOP_BAR = "SIMPLE_TOP_BAR"
const val SIMPLE_TOP_BAR_BACK = "SIMPLE_TOP_BAR_BACK"
const val SIMPLE_TOP_BAR_TITLE = "SIMPLE_TOP_BAR_TITLE"

// Reading Settings
const val READING_SETTING_LIST = "READING_SETTING_LIST"

//Bookmarks
const val BOOKMARKS_ICON = "BOOKMARKS_ICON"
/**
 * BOOKMARKS_EMPTY and EMPTY_BOOKMARK_VIEW hold different strings, so they find different nodes.
 */
const val BOOKMARKS_EMPTY = "BOOKMARKS_EMPTY"
const val EMPTY_BOOKMARK_VIEW = "EMPTY_BOOKMARK_VIEW"
const val BOOKMARK_LIST_ITEM = "BOOKMARK_LIST_ITEM"
