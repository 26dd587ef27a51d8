package sg.com.selsadex.download.data.repo;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.download.db.DownloadDatabaseHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sg.com.selsadex.download.data.repo.download.DownloadDao;
import sg.com.selsadex.download.data.repo.download.DownloadDao_Impl;

/**
 * Room database of the download library, in the form Room generates: the download table and a
 * lazily created DAO. DownloadDatabaseHelper creates and checks the table.
 */
public final class AppDatabase_Impl extends AppDatabase {
  private volatile DownloadDao _downloadDao;

  @Override
  public void clearAllTables() {
    assertNotMainThread();
    SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      database.execSQL("DELETE FROM `download`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
      database.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!database.inTransaction()) {
        database.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap(0), new HashMap(0), new String[] { "download" });
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new DownloadDatabaseHelper(this), "383d4eb5255cd1eb119d1a424037f555", "383d4eb5255cd1eb119d1a424037f555");
    SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
    return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    HashMap converters = new HashMap();
    converters.put(DownloadDao.class, DownloadDao_Impl.getRequiredConverters());
    return converters;
  }

  @Override
  public DownloadDao downloadDao() {
    if (_downloadDao != null) {
      return _downloadDao;
    }
    synchronized (this) {
      if (_downloadDao == null) {
        _downloadDao = new DownloadDao_Impl(this);
      }
      return _downloadDao;
    }
  }

  // The open helper delegate, a class of its own, reaches RoomDatabase's protected state through these.
  @Override
  public void internalInitInvalidationTracker(@NonNull SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }

  public static void setDatabase(AppDatabase_Impl database, SupportSQLiteDatabase db) {
    database.mDatabase = db;
  }

  @SuppressWarnings("unchecked")
  private static List<RoomDatabase.Callback> callbacks(AppDatabase_Impl database) {
    return (List<RoomDatabase.Callback>) database.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacksForCreateCheck(AppDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbacksForCreateCount(AppDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbacksForCreate(AppDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbacksForDropCheck(AppDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbacksForDropCount(AppDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbacksForDrop(AppDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbacksForOpenCheck(AppDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbacksForOpenCount(AppDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbacksForOpen(AppDatabase_Impl database) { return callbacks(database); }
}
