/*
 * Room DAO over the download table. The insert and the three single-column writes run as prepared
 * statements inside their own transactions, and the reads map each row back into a Download.
 * Writes convert the request and state with the two converters and reads apply the reverse
 * conversions, so both directions must agree for rows to round-trip.
 */
package sg.com.selsadex.download.data.repo.download;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sg.com.selsadex.download.domains.enums.STATE;
import sg.com.selsadex.download.domains.typeconverters.RequestConverter;
import sg.com.selsadex.download.domains.typeconverters.StateConverter;
import sg.com.selsadex.download.models.Download;

/**
 * Room DAO for the download table, in the form Room's processor gives {@link DownloadDao}: the request is stored
 * as JSON and the state as its number, through the database's type converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDao_Impl implements DownloadDao {
  private final RoomDatabase __db;

  // Built once per DAO. Its INSERT OR REPLACE means a row that conflicts on a constraint replaces
  // the existing one instead of failing the insert.
  private final EntityInsertionAdapter<Download> __insertionAdapterOfDownload;

  // SharedSQLiteStatement compiles its SQL once and reuses it while no other caller holds it. Each
  // write acquires it, binds values, and gives it back in update.
  private final SharedSQLiteStatement __preparedStmtOfRemoveById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTotalSize;

  private final RequestConverter __requestConverter = new RequestConverter();

  private final StateConverter __stateConverter = new StateConverter();

  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownload = new EntityInsertionAdapter<Download>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 8 in bind below. The totalFileSize column
        // is filled from getFileSize.
        return "INSERT OR REPLACE INTO `download` (`request`,`id`,`totalFileSize`,`dateCreated`,`fileName`,`tempFileName`,`state`,`namespace`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Download value) {
        // bindString rejects null, so the converted request, id, both file names and namespace
        // must be non-null or the insert throws.
        stmt.bindString(1, __requestConverter.fromRequest(value.getRequest()));
        stmt.bindString(2, value.getId());
        stmt.bindLong(3, value.getFileSize());
        stmt.bindLong(4, value.getDateCreated());
        stmt.bindString(5, value.getFileName());
        stmt.bindString(6, value.getTempFileName());
        // The state is stored as the converter's number, which is also how getDownloadByState
        // matches it.
        stmt.bindLong(7, __stateConverter.fromState(value.getState()));
        stmt.bindString(8, value.getNamespace());
      }
    };
    this.__preparedStmtOfRemoveById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM download WHERE id = ?";
      }
    };
    this.__preparedStmtOfUpdateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE download SET state = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfUpdateTotalSize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE download SET totalFileSize = ? WHERE id = ?";
      }
    };
  }

  @Override
  public void insert(final Download download) {
    // Throws if the caller is inside a suspending Room transaction. These DAO methods are blocking
    // and run their own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownload.insert(download);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeById(final String downloadId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveById.acquire();
    _stmt.bindString(1, downloadId);
    update(__preparedStmtOfRemoveById, _stmt);
  }

  @Override
  public void updateState(final String downloadId, final STATE state) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateState.acquire();
    _stmt.bindLong(1, __stateConverter.fromState(state));
    _stmt.bindString(2, downloadId);
    update(__preparedStmtOfUpdateState, _stmt);
  }

  @Override
  public void updateTotalSize(final String downloadId, final long size) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTotalSize.acquire();
    _stmt.bindLong(1, size);
    _stmt.bindString(2, downloadId);
    update(__preparedStmtOfUpdateTotalSize, _stmt);
  }

  // Shared by the three write methods. It runs the bound statement in its own transaction and, in
  // finally, always returns the statement to its SharedSQLiteStatement, so the next caller can
  // reuse it even after a failure.
  private void update(final SharedSQLiteStatement statement, final SupportSQLiteStatement _stmt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is ignored, so an unknown id changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  @Override
  public Download get(final String downloadId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM download WHERE id = ?", 1);
    _statement.bindString(1, downloadId);
    final List<Download> _result = query(_statement);
    // Returns null when no row has the id; otherwise only the first matching row is returned.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<Download> getAll(final String namespace) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM download WHERE namespace = ?", 1);
    _statement.bindString(1, namespace);
    return query(_statement);
  }

  @Override
  public List<Download> getDownloadByState(final String namespace, final STATE state) {
    // Rows come back oldest first, ordered by dateCreated. The state is bound through the same
    // converter used on insert.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM download WHERE namespace = ? AND state = ? ORDER BY dateCreated ASC", 2);
    _statement.bindString(1, namespace);
    _statement.bindLong(2, __stateConverter.fromState(state));
    return query(_statement);
  }

  // Shared by the three reads. Columns are looked up by name, so the column order of SELECT * does
  // not matter, and a missing column throws IllegalArgumentException.
  private List<Download> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "request");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFileSize");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfTempFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "tempFileName");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfNamespace = CursorUtil.getColumnIndexOrThrow(_cursor, "namespace");
      // The list is presized to the row count, so it never grows while filling.
      final List<Download> _result = new ArrayList<Download>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // request and id go through the constructor and the remaining columns through setters. The
        // stored request JSON is parsed back here, so a row whose JSON the converter cannot read
        // fails the whole query.
        final Download _item = new Download(__requestConverter.toRequest(_cursor.getString(_cursorIndexOfRequest)),
            _cursor.getString(_cursorIndexOfId));
        _item.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        _item.setDateCreated(_cursor.getLong(_cursorIndexOfDateCreated));
        _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
        _item.setTempFileName(_cursor.getString(_cursorIndexOfTempFileName));
        _item.setState(__stateConverter.toState(_cursor.getInt(_cursorIndexOfState)));
        _item.setNamespace(_cursor.getString(_cursorIndexOfNamespace));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released back to Room's pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Read by AppDatabase_Impl.getRequiredTypeConverters. The list is empty because this DAO creates
  // its converters itself rather than having them supplied.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
