package sg.com.selsadex.app.utils

/*
* Simple top bar testTags
* */

const val SIMPLE_TOP_BAR = "SIMPLE_TOP_BAR"
/**
 * UI tests find nodes by these strings, so changing a value breaks those lookups.
 */
const val SIMPLE_TOP_BAR_BACK = "SIMPLE_TOP_BAR_BACK"
const val SIMPLE_TOP_BAR_TITLE = "SIMPLE_TOP_BAR_TITLE"

/*
* Reading settings
* */

const val READING_SETTING_LIST = "READING_SETTING_LIST"

/*
* Bookmark page screen
* */

const val BOOKMARKS_EMPTY = "BOOKMARKS_EMPTY"
const val EMPTY_BOOKMARK_VIEW = "EMPTY_BOOKMARK_VIEW"
const val BOOKMARKS_ICON = "BOOKMARKS_ICON"
