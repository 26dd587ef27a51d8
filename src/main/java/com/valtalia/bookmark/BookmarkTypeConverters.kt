/*
 * Room type converters that store a BookmarkType as its enum name and read it back.
 */
package com.valtalia.bookmark

import androidx.room.TypeConverter

import com.valtalia.bookmark.data.BookmarkType

class BookmarkTypeConverters {
    @TypeConverter
    fun fromBookmarkType(value: BookmarkType?): String? = value?.name

    /**
     * An unknown or renamed name yields null instead of throwing.
     */
    @TypeConverter
    fun toBookmarkType(value: String?): BookmarkType? =
        value?.let { runCatching { BookmarkType.valueOf(it) }.getOrNull() }
}
