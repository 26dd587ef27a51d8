/*
 * Provides one process-wide Room database named podcast-db holding PodcastItem rows at schema
 * version 6. The instance is built lazily on first request with double-checked locking. The
 * builder registers one migration per version step from 1 to 6, each adding columns with NOT NULL
 * defaults so existing rows stay valid. Each migration checks whether the handle is a framework
 * SQLiteDatabase and, if so, runs its SQL through New Relic's SQLiteInstrumentation; otherwise it
 * calls execSQL on the SupportSQLiteDatabase directly.
 */
package sg.com.selsadex.podcast.data.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

/**
 * exportSchema = false skips writing a schema file. A version bump needs a matching migration
 * below, or Room refuses to open a database created at an older version.
 */
@Database(entities = [PodcastItem::class], version = 6, exportSchema = false)
abstract class PodcastDatabase : RoomDatabase() {

    abstract fun podcastDao(): PodcastDao

    companion object {
        @Volatile
        private var instance: PodcastDatabase? = null

        /**
         * Only the first call's context builds the database; later calls return the same instance
         * and ignore their context.
         */
        fun getPodcastDatabase(context: Context): PodcastDatabase {
            if (instance == null) {
                synchronized(PodcastDatabase::class) {
                    // Rechecking inside the lock stops two threads that both passed the outer
                    // check from building two databases.
                    if (instance == null) instance = Room.databaseBuilder(
                        context,
                        PodcastDatabase::class.java,
                        "podcast-db"
                    )
                        .addMigrations(
                            MIGRATION_1_2,
                            MIGRATION_2_3,
                            MIGRATION_3_4,
                            MIGRATION_4_5,
                            MIGRATION_5_6,
                        )
                        .build()
                }
            }
            return instance!!
        }

        /**
         * The empty-string default lets existing rows satisfy the new NOT NULL header column.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Widening to Any lets the when test against the framework SQLiteDatabase class,
                // which is unrelated to SupportSQLiteDatabase.
                when (val db: Any = database) {
                    is SQLiteDatabase -> {
                        // Both branches run the same statement; this one goes through
                        // SQLiteInstrumentation instead of calling execSQL directly.
                        SQLiteInstrumentation.execSQL(db, "ALTER TABLE podcasts ADD COLUMN header TEXT NOT NULL DEFAULT ''")
                    }
                    else -> {
                        database.execSQL(sql = "ALTER TABLE podcasts ADD COLUMN header TEXT NOT NULL DEFAULT ''")
                    }
                }
            }
        }

        /**
         * Older rows get isRecentPlay 0, so they stay out of loadAllRecentPlayPodcasts until
         * updated.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                when (val db: Any = database) {
                    is SQLiteDatabase -> {
                        SQLiteInstrumentation.execSQL(db, "ALTER TABLE podcasts ADD COLUMN isRecentPlay INTEGER NOT NULL DEFAULT 0")
                    }
                    else -> {
                        database.execSQL(sql = "ALTER TABLE podcasts ADD COLUMN isRecentPlay INTEGER NOT NULL DEFAULT 0")
                    }
                }
            }
        }

        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                when (val db: Any = database) {
                    is SQLiteDatabase -> {
                        SQLiteInstrumentation.execSQL(db, "ALTER TABLE podcasts ADD COLUMN filePath TEXT NOT NULL DEFAULT ''")
                    }
                    else -> {
                        database.execSQL(sql = "ALTER TABLE podcasts ADD COLUMN filePath TEXT NOT NULL DEFAULT ''")
                    }
                }
            }
        }

        /**
         * Three columns are added in one step, all defaulting to 0; Room runs the migration in a
         * transaction, so a failure leaves none of them added.
         */
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                when (val db: Any = database) {
                    is SQLiteDatabase -> {
                        SQLiteInstrumentation.execSQL(db, "ALTER TABLE podcasts ADD COLUMN isFirst INTEGER NOT NULL DEFAULT 0")
                        SQLiteInstrumentation.execSQL(db, "ALTER TABLE podcasts ADD COLUMN isLast INTEGER NOT NULL DEFAULT 0")
                        SQLiteInstrumentation.execSQL(db, "ALTER TABLE podcasts ADD COLUMN position INTEGER NOT NULL DEFAULT 0")
                    }
                    else -> {
                        database.execSQL(sql = "ALTER TABLE podcasts ADD COLUMN isFirst INTEGER NOT NULL DEFAULT 0")
                        database.execSQL(sql = "ALTER TABLE podcasts ADD COLUMN isLast INTEGER NOT NULL DEFAULT 0")
                        database.execSQL(sql = "ALTER TABLE podcasts ADD COLUMN position INTEGER NOT NULL DEFAULT 0")
                    }
                }
            }
        }

        /**
         * Last step, reaching the version 6 declared on the class.
         */
        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                when (val db: Any = database) {
                    is SQLiteDatabase -> {
                        SQLiteInstrumentation.execSQL(db, "ALTER TABLE podcasts ADD COLUMN programName TEXT NOT NULL DEFAULT ''")
                    }
                    else -> {
                        database.execSQL(sql = "ALTER TABLE podcasts ADD COLUMN programName TEXT NOT NULL DEFAULT ''")
                    }
                }
            }
        }
    }
}
