package com.valtalia.enews.activities.archive

/** A reader screen that bookmarks what it shows (its bookmark menu item calls this). */
interface BookmarkGenerator {
    fun generateBookmark()
}
