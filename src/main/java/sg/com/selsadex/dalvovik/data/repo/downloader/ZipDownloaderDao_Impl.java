/*
 * Reads and writes ZipDownload rows in ziptable, following the same pattern as the page DAO.
 * Insert, delete and status update run synchronously in a transaction with a reused,
 * acquire-and-release statement. all and get return Maybes that query only on subscription. Unlike
 * the page DAO, this one offers only a single-argument delete, get returns at most one record for
 * a publication and date, and updateStatus is keyed by publication rather than filename.
 */
package sg.com.selsadex.dalvovik.data.repo.downloader;

import dbstatement.ArticleDetailInsertionAdapter;
import dbstatement.SharedDeleteStatement;

import app.download.query.ZipDownloadQuery;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;

import sg.com.selsadex.dalvovik.domains.enums.Status;
import sg.com.selsadex.dalvovik.domains.typeconverters.StatusConverter;
import sg.com.selsadex.dalvovik.models.ZipDownload;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ZipDownloaderDao_Impl implements ZipDownloaderDao {
  public final RoomDatabase __db;

  public final ArticleDetailInsertionAdapter __insertionAdapterOfZipDownload;

  public final SharedDeleteStatement __updateStatusStatement;

  public final SharedDeleteStatement __deleteStatement;

  // Turns Status into the long bound at index 1 by updateStatus.
  public final StatusConverter __statusConverter = new StatusConverter();

  public ZipDownloaderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZipDownload = new ArticleDetailInsertionAdapter(this, __db, 3);
    this.__updateStatusStatement = new SharedDeleteStatement(__db, 7);
    this.__deleteStatement = new SharedDeleteStatement(__db, 8);
  }

  @Override
  public void insert(final ZipDownload item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A throwing insert leaves the transaction unmarked, so endTransaction rolls it back.
      __insertionAdapterOfZipDownload.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String item) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in finally, after endTransaction, whether or not execution
    // succeeded.
    final SupportSQLiteStatement _stmt = __deleteStatement.acquire();
    int _argIndex = 1;
    if (item == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, item);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteStatement.release(_stmt);
    }
  }

  @Override
  public Maybe<List<ZipDownload>> all() {
    final String _sql = "SELECT * FROM ziptable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Deferred: the query runs only when the Maybe is subscribed, and a null callable result
    // completes it empty.
    return Maybe.fromCallable(new ZipDownloadQuery(this,_statement,0));
  }

  @Override
  public Maybe<ZipDownload> get(final String publication, final String date) {
    // Binding null for either argument compares against SQL NULL, which matches no row, so
    // get(null, date) finds nothing.
    final String _sql = "SELECT * FROM ziptable WHERE publication = ? AND date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (publication == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publication);
    }
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return Maybe.fromCallable(new ZipDownloadQuery(this,_statement,1));
  }

  @Override
  public void updateStatus(final String publication, final Status status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateStatusStatement.acquire();
    int _argIndex = 1;
    // Status binds at index 1 and publication at index 2; the statement's placeholders must follow
    // that order.
    _stmt.bindLong(_argIndex, __statusConverter.fromStatus(status));
    _argIndex = 2;
    if (publication == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, publication);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateStatusStatement.release(_stmt);
    }
  }

  // Empty list, reported to AppDatabase_Impl.getRequiredTypeConverters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
