/*
 * Room database for the podcasts table. It builds the open helper that creates or checks the
 * schema and the invalidation tracker behind the DAO's Flows. It also creates a single
 * PodcastDao_Impl the first time one is asked for. Raw SQL goes through SQLiteInstrumentation when
 * the handle is a framework SQLiteDatabase, and straight through the support interface otherwise.
 * The static methods at the end expose the protected database field and callback list of a given
 * instance.
 */
package sg.com.selsadex.podcast.data.db;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.callbacks4.PodcastSchemaCallback;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
@Instrumented
public final class PodcastDatabase_Impl extends PodcastDatabase {
  // Volatile so the unlocked first check in podcastDao sees a fully built DAO published by another
  // thread.
  public volatile PodcastDao_Impl podcastDaoImpl;

  @Override
  public void clearAllTables() {
    // assertNotMainThread throws when this is called on the main thread, since the delete,
    // checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Framework SQLiteDatabase handles go through the instrumented execSQL; any other
      // SupportSQLiteDatabase runs the statement directly, and both paths issue the same SQL.
      if(!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `podcasts`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `podcasts`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction, so the full WAL checkpoint writes the committed delete back
      // into the main database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped while a caller's outer transaction is
      // still open, and the file is then not shrunk.
      if (!_db.inTransaction()) {
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the podcasts table is tracked; with no shadow tables or views, both maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "podcasts");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // PodcastSchemaCallback does the create, open and validation work; the two strings are passed
    // as the identity hash and legacy hash that RoomOpenHelper checks against the opened file.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new PodcastSchemaCallback(this),  "3a8d1965ca53b7745eee92b0f8b0f70f", "47251d81285f6c06f2e09cd442cc8027");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory from the configuration builds the real helper, with the Room helper as its
    // callback so it runs on create, upgrade and open.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are registered, so any schema change must be handled by migrations
    // from the configuration.
    return Arrays.asList();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs(
      ) {
    // Empty to match getAutoMigrations: with no auto-migrations there are no specs to supply.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO class, with the DAO's own empty converter list.
    _typeConvertersMap.put(PodcastDao.class, PodcastDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public PodcastDao podcastDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock keeps two threads from each building one.
    if (podcastDaoImpl != null) {
      return podcastDaoImpl;
    } else {
      synchronized(this) {
        if(podcastDaoImpl == null) {
          podcastDaoImpl = new PodcastDao_Impl(this);
        }
        return podcastDaoImpl;
      }
    }
  }

  // The open helper delegate, a class of its own, reaches RoomDatabase's protected state through these.
  @Override
  public void internalInitInvalidationTracker(@NonNull SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }

  public static void setDatabase(PodcastDatabase_Impl database, SupportSQLiteDatabase db) {
    // Writes the protected mDatabase field of the given instance with the opened handle.
    database.mDatabase = db;
  }

  @SuppressWarnings("unchecked")
  private static List<RoomDatabase.Callback> callbacks(PodcastDatabase_Impl database) {
    // Unchecked cast of the protected callback list; each of the nine getCallbacks methods below
    // returns this same list.
    return (List<RoomDatabase.Callback>) database.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacks(PodcastDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbacks2(PodcastDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbacks3(PodcastDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbacks4(PodcastDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbacks5(PodcastDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbacks6(PodcastDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbacks7(PodcastDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbacks8(PodcastDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbacks9(PodcastDatabase_Impl database) { return callbacks(database); }
}
