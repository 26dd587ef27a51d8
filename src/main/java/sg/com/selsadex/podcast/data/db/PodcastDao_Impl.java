/*
 * Implements PodcastDao against the podcasts table of a Room database. Inserts, updates and the
 * clear run synchronously, each inside its own transaction on the shared RoomDatabase. Each uses
 * one helper that the constructor builds once and every call reuses. Reads build a RoomSQLiteQuery
 * and hand it to PodcastItemQuery. Most return an RxJava Single; the queued and downloaded lists
 * are also offered as a Kotlin Flow that re-runs the query whenever the podcasts table changes.
 */
package sg.com.selsadex.podcast.data.db;

import sqlstatements.SharedDeleteStatement;

import callbacks3.EntityInsertionAdapter2;

import database.BookmarkPodcastDeleteOrUpdateAdapter;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.callbacks4.PodcastItemQuery;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class PodcastDao_Impl implements PodcastDao {
  /**
   * Database that every write, transaction and Flow in this DAO runs on.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter2 __insertAdapterOfPodcastItem;

  public final BookmarkPodcastDeleteOrUpdateAdapter __updateAdapterOfPodcastItem;

  public final SharedDeleteStatement __preparedStmtOfClearUnusedPodcasts;

  public PodcastDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The second argument picks the variant each shared helper class is built for.
    this.__insertAdapterOfPodcastItem = new EntityInsertionAdapter2(__db, 2);
    this.__updateAdapterOfPodcastItem = new BookmarkPodcastDeleteOrUpdateAdapter(__db, 1);
    this.__preparedStmtOfClearUnusedPodcasts = new SharedDeleteStatement(__db, 10);
  }

  /**
   * Tells the database which type converters this DAO needs; the empty list means none, and
   * PodcastDatabase_Impl registers it under PodcastDao.class.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void addPodcast(final PodcastItem podItem) {
    // Refuses to run inside a suspending transaction, since this method blocks the calling thread
    // for the whole write.
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfPodcastItem.insert(podItem);
      // Marking success before the finally block is what makes endTransaction commit; if insert
      // throws, this line is skipped and the insert is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePodcast(final PodcastItem podItem) {
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update adapter applies this one item, and it is committed or rolled back the same way
      // as addPodcast.
      __updateAdapterOfPodcastItem.handle(podItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearUnusedPodcasts() {
    this.__db.assertNotSuspendingTransaction();
    // The compiled statement is taken from the shared helper before the transaction and handed
    // back in finally, so it returns to the helper even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUnusedPodcasts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearUnusedPodcasts.release(_stmt);
    }
  }

  @Override
  public Single<List<PodcastItem>> loadAllQueuedPodcasts() {
    // Queued items, oldest createdDate first; the query has no placeholders, hence 0 argument
    // slots.
    final String _sql = "SELECT * FROM podcasts WHERE isQueued = 1 ORDER BY createdDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs PodcastItemQuery on subscription; its last argument selects a variant, and
    // each method here passes a different one.
    return RxRoom.<List<PodcastItem>>createSingle(new PodcastItemQuery(this, _statement, 0));
  }

  @Override
  public Flow<List<PodcastItem>> loadAllQueuedPodcastsWithFlow() {
    final String _sql = "SELECT * FROM podcasts WHERE isQueued = 1 ORDER BY createdDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false marks the query as not run in a transaction, and the table list makes the Flow
    // re-query every time the podcasts table is invalidated.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"podcasts"}, new PodcastItemQuery(this, _statement, 1));
  }

  @Override
  public Single<List<PodcastItem>> loadAllDownloadedPodcasts() {
    final String _sql = "SELECT * FROM podcasts WHERE isDownloaded = 1 ORDER BY createdDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.<List<PodcastItem>>createSingle(new PodcastItemQuery(this, _statement, 2));
  }

  @Override
  public Flow<List<PodcastItem>> loadAllDownloadedPodcastsWithFlow() {
    final String _sql = "SELECT * FROM podcasts WHERE isDownloaded = 1 ORDER BY createdDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"podcasts"}, new PodcastItemQuery(this, _statement, 3));
  }

  @Override
  public Single<List<PodcastItem>> getPodcast(final String podcastId) {
    // One placeholder, so one argument slot; a null id binds SQL NULL, and podcastId = NULL
    // matches no row.
    final String _sql = "SELECT * FROM podcasts where podcastId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (podcastId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, podcastId);
    }
    return RxRoom.<List<PodcastItem>>createSingle(new PodcastItemQuery(this, _statement, 5));
  }

  @Override
  public Single<List<PodcastItem>> loadAllRecentPlayPodcasts() {
    // Unlike the queued and downloaded lists, recent plays come newest first.
    final String _sql = "SELECT * FROM podcasts WHERE isRecentPlay = 1 ORDER BY createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.<List<PodcastItem>>createSingle(new PodcastItemQuery(this, _statement, 4));
  }
}
