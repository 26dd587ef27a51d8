/*
 * Reads and writes PageDownload rows in pagetable. Writes (insert, two deletes and a status
 * update) run synchronously on the caller's thread inside a transaction. Each reuses a prepared
 * statement held by this object: acquire it, bind its arguments, execute it, then release it.
 * Reads build a pooled query, bind its arguments and return a Maybe that runs the query through a
 * PageDownloadQuery only when subscribed. Status values are turned into longs by StatusConverter
 * before binding.
 */
package sg.com.selsadex.dalvovik.data.repo.downloader;

import dbstatement.ArticleDetailInsertionAdapter;
import dbstatement.SharedDeleteStatement;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.download.query.PageDownloadQuery;

import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;

import sg.com.selsadex.dalvovik.domains.enums.Status;
import sg.com.selsadex.dalvovik.domains.typeconverters.StatusConverter;
import sg.com.selsadex.dalvovik.models.PageDownload;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PageDownloaderDao_Impl implements PageDownloaderDao {
  public final RoomDatabase __db;

  public final ArticleDetailInsertionAdapter __insertionAdapterOfPageDownload;

  public final SharedDeleteStatement __updateStatusStatement;

  public final SharedDeleteStatement __deleteStatement;

  public final SharedDeleteStatement __deleteByKeyStatement;

  // Turns the Status enum into the long that updateStatus binds.
  public final StatusConverter __statusConverter = new StatusConverter();

  public PageDownloaderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPageDownload = new ArticleDetailInsertionAdapter(this, __db, 2);
    this.__updateStatusStatement = new SharedDeleteStatement(__db, 4);
    this.__deleteStatement = new SharedDeleteStatement(__db, 5);
    this.__deleteByKeyStatement = new SharedDeleteStatement(__db, 6);
  }

  @Override
  public void insert(final PageDownload page) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
      // back.
      __insertionAdapterOfPageDownload.insert(page);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String item) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement is shared, so it is released in the finally block, after the
    // transaction ends, even when execution throws.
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
  public void delete(final String publication, final String date, final String filename) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteByKeyStatement.acquire();
    // Arguments bind at positions 1, 2 and 3 as publication, date and filename; the statement's
    // placeholders must be in that order.
    int _argIndex = 1;
    if (publication == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, publication);
    }
    _argIndex = 2;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    _argIndex = 3;
    if (filename == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filename);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteByKeyStatement.release(_stmt);
    }
  }

  @Override
  public Maybe<List<PageDownload>> all() {
    final String _sql = "SELECT * FROM pagetable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe.fromCallable runs nothing until subscription; a null result from the callable
    // completes the Maybe without a value.
    return Maybe.fromCallable(new PageDownloadQuery(this,_statement,0));
  }

  @Override
  public Maybe<List<PageDownload>> all(final String publication, final String date) {
    // A null argument binds SQL NULL, and "publication = NULL" is never true in SQLite, so
    // all(null, "x") emits an empty match rather than rows with a null publication.
    final String _sql = "SELECT * FROM pagetable WHERE publication = ? AND date = ?";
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
    return Maybe.fromCallable(new PageDownloadQuery(this,_statement,1));
  }

  @Override
  public Maybe<PageDownload> get(final String publication, final String date,
      final String filename) {
    final String _sql = "SELECT * FROM pagetable WHERE publication = ? AND date = ? AND filename = ?";
    // Three placeholders, so the pooled query is acquired with an argument count of 3 to match the
    // binds below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    _argIndex = 3;
    if (filename == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filename);
    }
    return Maybe.fromCallable(new PageDownloadQuery(this,_statement,2));
  }

  @Override
  public void updateStatus(final String filename, final Status status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateStatusStatement.acquire();
    int _argIndex = 1;
    // Status binds at index 1 and the filename at index 2, so the statement's placeholders must be
    // in that order.
    _stmt.bindLong(_argIndex, __statusConverter.fromStatus(status));
    _argIndex = 2;
    if (filename == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filename);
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

  // Returns an empty list to AppDatabase_Impl.getRequiredTypeConverters; the StatusConverter field
  // is created directly instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
