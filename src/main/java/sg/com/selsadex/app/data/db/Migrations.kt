/*
 * Holds the Room migrations that rebuild the bookmarks table, first to key it by articleId and
 * then to add a createdDate column; each copies rows into a new table, drops the old one and
 * renames the new one.
 */
package sg.com.selsadex.app.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.jvm.JvmField

class Migrations {
    companion object {

        @JvmField
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `bookmarksNew` (`articleId` TEXT NOT NULL, `cardItem` TEXT NOT NULL, PRIMARY KEY(`articleId`))")
                // DISTINCT removes only fully identical rows, so the new articleId key holds only
                // if each articleId had a single cardItem.
                database.execSQL("INSERT INTO bookmarksNew (articleId, cardItem) SELECT DISTINCT articleId, cardItem FROM bookmarks")
                database.execSQL("DROP TABLE bookmarks")
                database.execSQL("ALTER TABLE bookmarksNew RENAME TO bookmarks")
            }
        }

        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `bookmarksNew` (`articleId` TEXT NOT NULL, `cardItem` TEXT NOT NULL, `createdDate` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`articleId`))")
                // Existing bookmarks get createdDate 0, since the old table had no such column.
                database.execSQL("INSERT INTO bookmarksNew (articleId, cardItem, createdDate) SELECT DISTINCT articleId, cardItem, 0 FROM bookmarks")
                database.execSQL("DROP TABLE bookmarks")
                database.execSQL("ALTER TABLE bookmarksNew RENAME TO bookmarks")
            }
        }
    }
}
