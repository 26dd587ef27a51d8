/*
 * Room migrations that rebuild the bookmarks table with articleId as primary key; the second one
 * adds createdDate. Each builds bookmarksNew, copies the rows over, drops the old table and
 * renames the copy to bookmarks.
 */
package sg.com.selsadex.appbt.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migrations {
    companion object {
        @JvmField
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `bookmarksNew` (`articleId` TEXT NOT NULL, `cardItem` TEXT NOT NULL, PRIMARY KEY(`articleId`))"
                )
                // DISTINCT merges only rows equal in both columns. If two rows share an articleId
                // but differ in cardItem, the primary key rejects the insert and the migration
                // fails.
                database.execSQL("INSERT INTO bookmarksNew (articleId, cardItem) SELECT DISTINCT articleId, cardItem FROM bookmarks")
                database.execSQL("DROP TABLE bookmarks")
                database.execSQL("ALTER TABLE bookmarksNew RENAME TO bookmarks")
            }
        }

        private val migration2To3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `bookmarksNew` (`articleId` TEXT NOT NULL, `cardItem` TEXT NOT NULL, `createdDate` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`articleId`))"
                )
                // Every copied row gets createdDate 0, which is the same as the column default.
                database.execSQL("INSERT INTO bookmarksNew (articleId, cardItem, createdDate) SELECT DISTINCT articleId, cardItem, 0 FROM bookmarks")
                database.execSQL("DROP TABLE bookmarks")
                database.execSQL("ALTER TABLE bookmarksNew RENAME TO bookmarks")
            }
        }

        val MIGRATION_2_3: Migration
            get() = migration2To3
    }
}
