/*
 * Lazily creates one shared AppDatabase per process and returns the same instance on every later
 * call.
 */
package sg.com.selsadex.download.data.repo

import android.content.Context
import androidx.room.Room

object ZeusDatabase {
    private var database: AppDatabase? = null
    /**
     * Synchronized so concurrent first calls cannot build two instances; later calls ignore the
     * context argument.
     */
    @Synchronized
    fun getDatabase(context: Context): AppDatabase {
        if (database == null) {
            database = Room.databaseBuilder(context, AppDatabase::class.java, "123").build()
        }
        return database!!
    }
}
