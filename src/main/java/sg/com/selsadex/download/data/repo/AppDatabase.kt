/*
 * Room database holding only the Download table, with converters registered for state and request
 * types; its DAO is the only access path to that table.
 */
package sg.com.selsadex.download.data.repo

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import sg.com.selsadex.download.data.repo.download.DownloadDao
import sg.com.selsadex.download.domains.typeconverters.RequestConverter
import sg.com.selsadex.download.domains.typeconverters.StateConverter
import sg.com.selsadex.download.models.Download

/**
 * Registered at database level, so these converters apply to every entity and query, including
 * STATE parameters in DownloadDao.
 */
@TypeConverters(
    StateConverter::class,
    RequestConverter::class
)
/**
 * Version 1 without schema export; changing Download's columns needs a version bump and migration,
 * or Room fails on open.
 */
@Database(
    entities = [
        Download::class
    ],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun downloadDao(): DownloadDao

}
