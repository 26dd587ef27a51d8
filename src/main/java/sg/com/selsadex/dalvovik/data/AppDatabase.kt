/*
 * Declares the Room database that stores ZipDownload and PageDownload rows and converts their
 * Status fields with StatusConverter. getDatabase hands out one shared instance, and callers get
 * the zip and page DAOs from it.
 */
package sg.com.selsadex.dalvovik.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import sg.com.selsadex.dalvovik.data.repo.downloader.PageDownloaderDao
import sg.com.selsadex.dalvovik.data.repo.downloader.ZipDownloaderDao
import sg.com.selsadex.dalvovik.domains.typeconverters.StatusConverter
import sg.com.selsadex.dalvovik.models.PageDownload
import sg.com.selsadex.dalvovik.models.ZipDownload

/**
 * With exportSchema false, Room writes no schema file, and version 1 means no migrations are
 * declared.
 */
@Database(entities = [ZipDownload::class, PageDownload::class], version = 1, exportSchema = false)
@TypeConverters(StatusConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun zipDownloadDao(): ZipDownloaderDao
    abstract fun pageDownloadDao(): PageDownloaderDao

    companion object {

        /**
         * Stays null until the first getDatabase call; every later call returns this same object.
         */
        @Volatile
        var database: AppDatabase? = null

        const val databaseName = "DalvoVik"

        // Builds the database on first use and reuses it afterwards.
        fun getDatabase(context: Context): AppDatabase {
            if (database == null) {
                synchronized(this) {
                    if (database == null) {
                        database = Room.databaseBuilder(context, AppDatabase::class.java, databaseName)
                            .build()
                    }
                }
            }
            return database as AppDatabase
        }
    }
}
