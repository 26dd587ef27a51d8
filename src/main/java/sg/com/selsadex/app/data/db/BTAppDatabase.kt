/*
 * Declares the app's Room database over article, search and bookmark tables and hands out one
 * shared instance per process, built on first request with the 1 to 2 and 2 to 3 migrations
 * registered.
 */
package sg.com.selsadex.app.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import sg.com.selsadex.app.data.db.repo.bookmarks.BookmarkDao
import sg.com.selsadex.app.data.db.repo.search.SearchDao
import sg.com.selsadex.app.model.SearchItem
import sg.com.selsadex.platformdata.models.bookmark.BookmarkItem

@Database(
    entities = [ArticleDetails::class, SearchItem::class, BookmarkItem::class],
    version = 3,
    exportSchema = false
)
@TypeConverters(value = [DateTypeConverter::class])
abstract class BTAppDatabase : RoomDatabase() {

    abstract fun articleDetailDao(): ArticleDetailDao

    abstract fun bookMarksDao(): BookmarkDao

    abstract fun searchDao(): SearchDao

    companion object {

        /**
         * Volatile so a thread sees an instance built by another thread without taking the lock.
         */
        @Volatile
        private var instance: BTAppDatabase? = null

        fun getBTAppDatabase(context: Context): BTAppDatabase {
            if (instance == null) {
                synchronized(BTAppDatabase::class) {
                    // Rechecked inside the lock so two threads that both saw null build the
                    // database only once.
                    instance = instance ?: Room.databaseBuilder(
                        context,
                        BTAppDatabase::class.java, "bt-db"
                    ).addMigrations(Migrations.MIGRATION_1_2).addMigrations(
                            Migrations.MIGRATION_2_3
                        ).build()
                }
            }
            return instance!!
        }
    }
}
