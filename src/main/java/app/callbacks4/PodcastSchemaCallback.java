/*
 * Supplies the Room open-helper callbacks for schema version 6 of a database that holds one entity
 * table, podcasts. createAllTables builds podcasts and room_master_table and stores the identity
 * hash, dropAllTables removes podcasts, and onValidateSchema compares the on-disk podcasts table
 * with the expected columns. onOpen, onCreate and dropAllTables also forward their events to the
 * callbacks registered on the wrapped PodcastDatabase_Impl. Every SQL statement takes one of two
 * routes: through SQLiteInstrumentation when the handle is a framework SQLiteDatabase, or straight
 * to SupportSQLiteDatabase.execSQL otherwise.
 */
package app.callbacks4;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.HashMap;
import java.util.HashSet;

import sg.com.selsadex.podcast.data.db.PodcastDatabase_Impl;

public final class PodcastSchemaCallback extends RoomOpenHelper.Delegate {
    /**
     * Owning database; each lifecycle method reaches its registered callbacks and invalidation
     * tracker through it.
     */
    public final PodcastDatabase_Impl database;

    public PodcastSchemaCallback(PodcastDatabase_Impl database) {
        // The 6 given to the base Delegate is the schema version that the create and validate
        // logic here describes.
        super(6);
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase _db) {
        // Framework databases go through the New Relic instrumentation wrapper.
        boolean isFrameworkDatabase = (Object) _db instanceof SQLiteDatabase;
        // The instance check is done once and reused, so all three statements below take the same
        // route.
        if (!isFrameworkDatabase) {
            _db.execSQL("CREATE TABLE IF NOT EXISTS `podcasts` (`podcastId` TEXT NOT NULL, `header` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `posterImage` TEXT NOT NULL, `url` TEXT NOT NULL, `shareUrl` TEXT NOT NULL, `duration` INTEGER NOT NULL, `episode` TEXT NOT NULL, `publicationTime` TEXT NOT NULL, `updatedTime` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `isQueued` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL, `isRecentPlay` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `isFirst` INTEGER NOT NULL, `isLast` INTEGER NOT NULL, `position` INTEGER NOT NULL, `programName` TEXT NOT NULL, PRIMARY KEY(`podcastId`))");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `podcasts` (`podcastId` TEXT NOT NULL, `header` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `posterImage` TEXT NOT NULL, `url` TEXT NOT NULL, `shareUrl` TEXT NOT NULL, `duration` INTEGER NOT NULL, `episode` TEXT NOT NULL, `publicationTime` TEXT NOT NULL, `updatedTime` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `isQueued` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL, `isRecentPlay` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `isFirst` INTEGER NOT NULL, `isLast` INTEGER NOT NULL, `position` INTEGER NOT NULL, `programName` TEXT NOT NULL, PRIMARY KEY(`podcastId`))");
        }

        // The master table must exist before the insert below, so this statement has to stay
        // second.
        if (!isFrameworkDatabase) {
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }

        // INSERT OR REPLACE keeps a single row keyed by id, so running creation again overwrites
        // the hash instead of failing on the primary key.
        if (!isFrameworkDatabase) {
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3a8d1965ca53b7745eee92b0f8b0f70f')");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3a8d1965ca53b7745eee92b0f8b0f70f')");
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored on the database before the invalidation tracker is initialized, and
        // both happen before any registered callback sees onOpen.
        PodcastDatabase_Impl.setDatabase(this.database, _db);
        this.database.internalInitInvalidationTracker(_db);
        // When the callbacks accessor returns null no callback is notified; otherwise the size is
        // read once before the loop, so entries appended during it are not visited.
        if (PodcastDatabase_Impl.getCallbacks8(this.database) != null) {
            int size = PodcastDatabase_Impl.getCallbacks9(this.database).size();
            for (int i = 0; i < size; i++) {
                PodcastDatabase_Impl.getCallbacks3(this.database).get(i).onOpen(_db);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        // Same forwarding as in onOpen, run when the database is first created.
        if (PodcastDatabase_Impl.getCallbacks6(this.database) != null) {
            int size = PodcastDatabase_Impl.getCallbacks5(this.database).size();
            for (int i = 0; i < size; i++) {
                PodcastDatabase_Impl.getCallbacks7(this.database).get(i).onCreate(db);
            }
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // FTS sync triggers are dropped before a migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Nothing runs after migration.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase _db) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
            // Only podcasts is dropped; room_master_table is left in place.
            _db.execSQL("DROP TABLE IF EXISTS `podcasts`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `podcasts`");
        }

        // Registered callbacks hear onDestructiveMigration only after the table is gone.
        if (PodcastDatabase_Impl.getCallbacks(this.database) != null) {
            int size = PodcastDatabase_Impl.getCallbacks2(this.database).size();
            for (int i = 0; i < size; i++) {
                PodcastDatabase_Impl.getCallbacks4(this.database).get(i).onDestructiveMigration(_db);
            }
        }

    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Capacity 20 matches the twenty columns put below.
        HashMap<String, TableInfo.Column> _columnsPodcasts = new HashMap<>(20);
        // Arguments are name, declared type, not-null, primary-key position and default; podcastId
        // alone has position 1 and every other column has 0, matching PRIMARY KEY(`podcastId`) in
        // createAllTables.
        _columnsPodcasts.put("podcastId", new TableInfo.Column("podcastId", "TEXT", true, 1, (String)null, 1));
        _columnsPodcasts.put("header", new TableInfo.Column("header", "TEXT", true, 0, (String)null, 1));
        _columnsPodcasts.put("title", new TableInfo.Column("title", "TEXT", true, 0, (String)null, 1));
        _columnsPodcasts.put("description", new TableInfo.Column("description", "TEXT", true, 0, (String)null, 1));
        _columnsPodcasts.put("posterImage", new TableInfo.Column("posterImage", "TEXT", true, 0, (String)null, 1));
        _columnsPodcasts.put("url", new TableInfo.Column("url", "TEXT", true, 0, (String)null, 1));
        _columnsPodcasts.put("shareUrl", new TableInfo.Column("shareUrl", "TEXT", true, 0, (String)null, 1));
        _columnsPodcasts.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, (String)null, 1));
        _columnsPodcasts.put("episode", new TableInfo.Column("episode", "TEXT", true, 0, (String)null, 1));
        _columnsPodcasts.put("publicationTime", new TableInfo.Column("publicationTime", "TEXT", true, 0, (String)null, 1));
        _columnsPodcasts.put("updatedTime", new TableInfo.Column("updatedTime", "TEXT", true, 0, (String)null, 1));
        _columnsPodcasts.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, (String)null, 1));
        _columnsPodcasts.put("isQueued", new TableInfo.Column("isQueued", "INTEGER", true, 0, (String)null, 1));
        _columnsPodcasts.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, (String)null, 1));
        _columnsPodcasts.put("isRecentPlay", new TableInfo.Column("isRecentPlay", "INTEGER", true, 0, (String)null, 1));
        _columnsPodcasts.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, (String)null, 1));
        _columnsPodcasts.put("isFirst", new TableInfo.Column("isFirst", "INTEGER", true, 0, (String)null, 1));
        _columnsPodcasts.put("isLast", new TableInfo.Column("isLast", "INTEGER", true, 0, (String)null, 1));
        _columnsPodcasts.put("position", new TableInfo.Column("position", "INTEGER", true, 0, (String)null, 1));
        HashSet<TableInfo.ForeignKey> set;
        _columnsPodcasts.put("programName", new TableInfo.Column("programName", "TEXT", true, 0, (String)null, 1));
        // The entity declares no foreign keys and no indices, so both expected sets are empty.
        set = new HashSet<>(0);
        TableInfo _infoPodcasts = new TableInfo("podcasts", _columnsPodcasts, set, new HashSet<TableInfo.Index>(0));
        // The actual schema is read from the open database and compared as a whole, so a
        // difference in any column's type, nullability or key position gives an invalid result.
        TableInfo _existingPodcasts = TableInfo.read(db, "podcasts");
        if (!_infoPodcasts.equals(_existingPodcasts)) {
            // The message holds the expected and the found table descriptions side by side.
            return new RoomOpenHelper.ValidationResult(
                    false,
                    "podcasts(sg.com.selsadex.podcast.data.db.PodcastItem).\n Expected:\n"
                            + _infoPodcasts
                            + "\n Found:\n"
                            + _existingPodcasts
            );
        }

        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
