/*
 * Room database, schema version 1, with one issue table whose Date column Converters stores as a
 * Long.
 */
package sg.com.selsadex.platform.android.epaper.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [PaperBoyIssueEntity::class], version = 1)
@TypeConverters(Converters::class)
abstract class EPaperDatabase : RoomDatabase() {
    abstract fun paperBoyIssueDao(): PaperBoyIssueDao
}
