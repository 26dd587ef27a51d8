/*
 * Implements the Room database for one table, paperboyIssues. It builds the open helper, registers
 * that table for change tracking, hands out a single lazily created DAO and empties the table on
 * request. The open helper delegate reaches RoomDatabase's protected state through the static
 * accessors at the end of the class.
 */
package sg.com.selsadex.platform.android.epaper.database;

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

import b6.EPaperOpenHelperDelegate;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
public final class EPaperDatabase_Impl
  extends EPaperDatabase
{
  /**
   * Volatile so that a DAO published under the lock is seen fully built by threads that read it
   * without locking. It stays null until the first paperBoyIssueDao call.
   */
  public volatile PaperBoyIssueDao_Impl issueDao;
  
  public EPaperDatabase_Impl() {}
  
  /**
   * Deletes every row inside a transaction, then forces a full WAL checkpoint and runs VACUUM to
   * shrink the file. assertNotMainThread rejects calls made from the main thread.
   */
  public void clearAllTables()
  {
    assertNotMainThread();
    // Held as Object so platform databases can be routed through the New Relic instrumentation
    Object database = getOpenHelper().getWritableDatabase();
    try
    {
      beginTransaction();
      if ((database instanceof SQLiteDatabase)) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)database, "DELETE FROM `paperboyIssues`");
      } else {
        ((SupportSQLiteDatabase)database).execSQL("DELETE FROM `paperboyIssues`");
      }
      setTransactionSuccessful();
      // Returning still runs the finally block, so the checkpoint and VACUUM steps follow both a
      // completed and a failed delete.
      return;
    }
    finally
    {
      // Ending the transaction first either commits, or rolls back if an exception skipped
      // setTransactionSuccessful, and it frees the connection for VACUUM, which SQLite refuses
      // inside a transaction.
      endTransaction();
      ((SupportSQLiteDatabase)database).query("PRAGMA wal_checkpoint(FULL)").close();
      // Skips VACUUM while any enclosing transaction on this connection is still open.
      if (!((SupportSQLiteDatabase)database).inTransaction()) {
        if ((database instanceof SQLiteDatabase)) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)database, "VACUUM");
        } else {
          ((SupportSQLiteDatabase)database).execSQL("VACUUM");
        }
      }
    }
  }
  
  /**
   * Tracks only paperboyIssues, with no shadow tables and no views (the two empty maps). The DAO's
   * flows name this same table, so the two strings must stay identical for the flows to refresh.
   */
  public InvalidationTracker createInvalidationTracker()
  {
    return new InvalidationTracker(this, new HashMap(0), new HashMap(0), new String[] { "paperboyIssues" });
  }
  
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration)
  {
    // The two hash strings are RoomOpenHelper's identity and legacy hashes, which it checks
    // against the value stored in the database file when the file is opened.
    RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new EPaperOpenHelperDelegate(this), "76c8266168384773008f572e88f02680", "91d646a79991a5ea1ff2d756fd96a7cb");
    SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
    return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
  }
  
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs)
  {
    return Arrays.asList(new Migration[0]);
  }
  
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs()
  {
    return new HashSet();
  }
  
  /**
   * Keyed by DAO class. The DAO reports an empty converter list, so the map holds one entry with
   * no converters to supply.
   */
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters()
  {
    HashMap converters = new HashMap();
    converters.put(PaperBoyIssueDao.class, PaperBoyIssueDao_Impl.getRequiredConverters());
    return converters;
  }
  
  /**
   * Double-checked locking: the unlocked read returns the cached DAO on later calls, and the
   * second check under the lock keeps two racing first calls from building two DAOs.
   */
  public PaperBoyIssueDao paperBoyIssueDao()
  {
    PaperBoyIssueDao_Impl dao = issueDao;
    if (dao != null) {
      return dao;
    }
    synchronized (this)
    {
      if (issueDao == null) {
        issueDao = new PaperBoyIssueDao_Impl(this);
      }
      dao = issueDao;
      return dao;
    }
  }

  // The open helper delegate, a class of its own, reaches RoomDatabase's protected state through these.
  @Override
  public void internalInitInvalidationTracker(@NonNull SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }

  public static void setDatabase(EPaperDatabase_Impl database, SupportSQLiteDatabase db) {
    database.mDatabase = db;
  }

  @SuppressWarnings("unchecked")
  private static List<RoomDatabase.Callback> callbacks(EPaperDatabase_Impl database) {
    return (List<RoomDatabase.Callback>) database.mCallbacks;
  }

  /**
   * All nine accessors return the identical list; their suffixes do not change the result.
   */
  public static List<RoomDatabase.Callback> callbacksForCreateCheck(EPaperDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> callbacksForCreateSize(EPaperDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> callbacksForCreateLoop(EPaperDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> callbacksForDropCheck(EPaperDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> callbacksForDropSize(EPaperDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> callbacksForDropLoop(EPaperDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> callbacksForOpenCheck(EPaperDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> callbacksForOpenSize(EPaperDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> callbacksForOpenLoop(EPaperDatabase_Impl database) { return callbacks(database); }
}
