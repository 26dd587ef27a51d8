/*
 * Static helpers for the bookmark screen: date formatting, off-main-thread thumbnail decoding and
 * type-based title selection, the latter two used while binding rows.
 */
package com.valtalia.bookmark.utility

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.valtalia.bookmark.R
import com.valtalia.bookmark.data.BookmarkData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookmarkUtility {
    companion object {
        fun convertMillisecIntoDate(millisec: Long?, dateFormat: String?): String? {
            val formatter =
                SimpleDateFormat(dateFormat, Locale.getDefault())
            val calendar: Calendar = Calendar.getInstance()
            // A null timestamp falls back to 0, so the epoch is formatted in the default time zone
            // instead of returning null.
            calendar.timeInMillis = millisec ?: 0
            return formatter.format(calendar.time)
        }

        suspend fun getImageBitmapFromFile(path: String): Bitmap? {
            // Decoding runs on the IO dispatcher so the calling thread is not blocked; decodeFile
            // yields null when the file cannot be decoded.
            return withContext(Dispatchers.IO) {
                BitmapFactory.decodeFile(path)
            }
        }
        fun getTitleByType(bookmarkData: BookmarkData?, context: Context):String{
            // Type 0 gives the page label, a space and the page number; type 1 gives the title or
            // an empty string; null data or any other type gives an empty string.
            return when(bookmarkData?.type) {
                0 -> {
                    "${context.getString(R.string.text_page)} ${bookmarkData?.pageNumber}"
                }
               1 -> {
                    bookmarkData?.title ?: ""
                }
                else -> ""
            }
        }
    }

}
