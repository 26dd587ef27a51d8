/*
 * Defines the Room database that stores bookmark records and gives out one instance per process
 * through a lazily built, double-checked singleton.
 */
package com.valtalia.bookmark

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.valtalia.bookmark.dao.BookmarkDao
import com.valtalia.bookmark.data.BookmarkData

@Database(entities = [BookmarkData::class], version = 1, exportSchema = false)
internal abstract class BookmarkDatabase : RoomDatabase() {
    abstract fun bookmarkDao(): BookmarkDao

    companion object {

        /**
         * Volatile so that a thread reading outside the lock sees an instance that another thread
         * has fully assigned.
         */
        @Volatile
        private var INSTANCE: BookmarkDatabase? = null

        fun getInstance(context: Context): BookmarkDatabase {
            // fast path without locking once the database exists
            val existing = INSTANCE
            if (existing != null) {
                return existing
            }

            synchronized(this) {
                // Read again inside the lock, because another thread may have built the database
                // after the first check but before this thread got the lock.
                var instance = INSTANCE

                if (instance == null) {
                    // Built from the application context, so the singleton does not hold the
                    // context that was passed in. Main-thread queries are allowed, so the DAO can
                    // be used from the UI thread.
                    instance = Room.databaseBuilder(context.applicationContext,
                                BookmarkDatabase::class.java,
                                "com.valtalia.bookmark")
                            .addCallback(object : RoomDatabase.Callback() {
                                override fun onCreate(db: SupportSQLiteDatabase) {
                                    super.onCreate(db)
                                }
                            }).allowMainThreadQueries().build()
                    INSTANCE = instance
                }

                return instance
            }
        }
    }
}
