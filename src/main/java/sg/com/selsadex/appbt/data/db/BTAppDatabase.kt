package sg.com.selsadex.appbt.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import sg.com.selsadex.appbt.data.db.repo.bookmarks.BookmarkDao
import sg.com.selsadex.appbt.data.db.repo.search.SearchDao
import sg.com.selsadex.appbt.model.BookmarkItem
import sg.com.selsadex.appbt.model.SearchItem

@Database(
    entities = [ArticleDetails::class, SearchItem::class, BookmarkItem::class],
    version = 3,
    exportSchema = false
)
@TypeConverters(DateTypeConverter::class)
abstract class BTAppDatabase : RoomDatabase() {
    abstract fun articleDetailDao(): ArticleDetailDao
    abstract fun searchDao(): SearchDao
    abstract fun bookMarksDao(): BookmarkDao

    companion object {
        @Volatile
        private var instance: BTAppDatabase? = null

        fun getBTAppDatabase(context: Context): BTAppDatabase {
            if (instance == null) {
                synchronized(BTAppDatabase::class) {
                    // another thread may have built the database while this one waited for the lock
                    if (instance == null) {
                        // A version-1 file runs 1→2 and then 2→3, while a fresh install is built
                        // at version 3 directly. The file is this family's own: the app family's database, whose
                        // article_details has other columns, opens "bt-db" in the same program.
                        instance = Room.databaseBuilder(context, BTAppDatabase::class.java, "bt-db-appbt")
                            .addMigrations(Migrations.MIGRATION_1_2)
                            .addMigrations(Migrations.MIGRATION_2_3)
                            .build()
                    }
                }
            }
            // Non-null here, because the block above sets it whenever it was null.
            return instance as BTAppDatabase
        }
    }
}
