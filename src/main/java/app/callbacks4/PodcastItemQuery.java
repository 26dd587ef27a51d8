/*
 * Runs a prepared Room query against the DAO's database and turns each result row into a
 * PodcastItem, returning them as an ArrayList in cursor order. An instance is built with the DAO,
 * the prepared statement and an integer that picks a branch; call() switches on that integer, with
 * branch 4 handing off to loadItems and every other value running the same column mapping inline.
 * Each path opens a cursor, looks up the twenty column indexes by name once, reads nullable text
 * columns behind an isNull check and numeric columns directly, then closes the cursor in a finally
 * block. The statement is only released in finalize, so call() can run repeatedly while the object
 * is reachable.
 */
package app.callbacks4;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import sg.com.selsadex.podcast.data.db.PodcastDao_Impl;
import sg.com.selsadex.podcast.data.db.PodcastItem;

/**
 * Raw Callable whose call() result is an ArrayList of PodcastItem typed as Object, so a caller has
 * to cast it to a list before use; nothing in the class narrows the element type.
 */
public final class PodcastItemQuery implements Callable {
   /**
    * Selects the branch in call() and finalize(); 4 routes to loadItems, and 0 to 3 and any other
    * value, including negatives, run the inline mapping, so every int yields the same kind of
    * list.
    */
   public final int queryType;
   /**
    * Supplies the database through its __db field; each query opens its own cursor on that
    * database, and no other state of the DAO is read or changed.
    */
   public final PodcastDao_Impl dao;
   /**
    * Prepared query shared by every call() on this instance; it is not released after a query
    * runs, only in finalize, so running call() twice reuses the same statement.
    */
   public final RoomSQLiteQuery statement;

   /**
    * Stores the three arguments without checking them; a null dao or statement fails only later,
    * when call() reads dao.__db or passes the statement to DBUtil.query.
    */
   public PodcastItemQuery(PodcastDao_Impl dao, RoomSQLiteQuery statement, int queryType) {
      this.queryType = queryType;
      this.dao = dao;
      this.statement = statement;
   }

   /**
    * Same mapping as the inline branches of call(), used by branch 4: opens a cursor, resolves
    * column indexes, builds one PodcastItem per row and returns the list after the cursor is
    * closed.
    */
   private Object loadItems() {
      // The false argument asks DBUtil not to copy the result into memory and the null means no
      // cancellation signal, so the cursor reads straight from the database until it is closed
      // below.
      Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);

      // Declared before the try so the list outlives the block and can be returned after the
      // finally has already closed the cursor.
      ArrayList items;
      try {
         // Indexes are looked up by column name once, before the loop, so rows are read by
         // position; a missing column makes getColumnIndexOrThrow throw IllegalArgumentException,
         // and the finally still closes the cursor.
         int podcastIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "podcastId");
         int headerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "header");
         int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
         int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
         int posterImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "posterImage");
         int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
         int shareUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shareUrl");
         int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
         int episodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
         int publicationTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publicationTime");
         int updatedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedTime");
         int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
         int isQueuedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isQueued");
         int isDownloadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDownloaded");
         int isRecentPlayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRecentPlay");
         int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
         int isFirstIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFirst");
         int isLastIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLast");
         int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
         int programNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programName");
         // Capacity comes from the row count, so a 3-row result gives a list sized for 3 with no
         // regrowth; an empty result yields an empty list, never null.
         items = new ArrayList(cursor.getCount());

         // A fresh cursor sits before the first row, so the first moveToNext lands on row 0 and
         // the loop stops when it returns false; with zero rows the body never runs.
         while(cursor.moveToNext()) {
            String podcastId;
            // Text columns go through isNull first so a SQL NULL maps to a Java null; for example
            // a row whose podcastId is NULL and title is "x" gives podcastId null and title "x" in
            // the built item.
            if (cursor.isNull(podcastIdIndex)) {
               podcastId = null;
            } else {
               podcastId = cursor.getString(podcastIdIndex);
            }

            String header;
            if (cursor.isNull(headerIndex)) {
               header = null;
            } else {
               header = cursor.getString(headerIndex);
            }

            String title;
            if (cursor.isNull(titleIndex)) {
               title = null;
            } else {
               title = cursor.getString(titleIndex);
            }

            String description;
            if (cursor.isNull(descriptionIndex)) {
               description = null;
            } else {
               description = cursor.getString(descriptionIndex);
            }

            String posterImage;
            if (cursor.isNull(posterImageIndex)) {
               posterImage = null;
            } else {
               posterImage = cursor.getString(posterImageIndex);
            }

            String url;
            if (cursor.isNull(urlIndex)) {
               url = null;
            } else {
               url = cursor.getString(urlIndex);
            }

            String shareUrl;
            if (cursor.isNull(shareUrlIndex)) {
               shareUrl = null;
            } else {
               shareUrl = cursor.getString(shareUrlIndex);
            }

            // Read without an isNull check because it lands in a primitive int; a NULL in this
            // column still produces whatever value the cursor returns for getInt.
            int duration = cursor.getInt(durationIndex);
            String episode;
            if (cursor.isNull(episodeIndex)) {
               episode = null;
            } else {
               episode = cursor.getString(episodeIndex);
            }

            String publicationTime;
            if (cursor.isNull(publicationTimeIndex)) {
               publicationTime = null;
            } else {
               publicationTime = cursor.getString(publicationTimeIndex);
            }

            String updatedTime;
            if (cursor.isNull(updatedTimeIndex)) {
               updatedTime = null;
            } else {
               updatedTime = cursor.getString(updatedTimeIndex);
            }

            // Read as a long, the one 64-bit field of the row; it is passed to the PodcastItem
            // constructor in the twelfth slot.
            long createdDate = cursor.getLong(createdDateIndex);
            // The three flag columns are read as plain ints with no conversion to boolean, so
            // whatever integer is stored reaches PodcastItem unchanged.
            int isQueued = cursor.getInt(isQueuedIndex);
            int isDownloaded = cursor.getInt(isDownloadedIndex);
            int isRecentPlay = cursor.getInt(isRecentPlayIndex);
            String filePath;
            if (cursor.isNull(filePathIndex)) {
               filePath = null;
            } else {
               filePath = cursor.getString(filePathIndex);
            }

            // isFirst, isLast and position are also primitive ints read directly, so none of them
            // can come out as null.
            int isFirst = cursor.getInt(isFirstIndex);
            int isLast = cursor.getInt(isLastIndex);
            int position = cursor.getInt(positionIndex);
            String programName;
            if (cursor.isNull(programNameIndex)) {
               programName = null;
            } else {
               programName = cursor.getString(programNameIndex);
            }

            // Argument order must match the PodcastItem constructor exactly: eleven text or int
            // values, then createdDate, the three flags, filePath, isFirst, isLast, position and
            // programName; since many slots share a type, a swapped pair would still compile.
            items.add(new PodcastItem(podcastId, header, title, description, posterImage, url, shareUrl, duration, episode, publicationTime, updatedTime, createdDate, isQueued, isDownloaded, isRecentPlay, filePath, isFirst, isLast, position, programName));
         }
      } finally {
         // Runs whether the loop finishes or a column lookup or constructor throws, so the cursor
         // never stays open past this method; any exception still reaches the caller after the
         // close.
         cursor.close();
      }

       // Only reached when the try completed normally, so items is always assigned here.
       return items;
   }

   /**
    * Runs only if and when the garbage collector finalizes this instance; it is the one place the
    * prepared statement is released, so the statement stays held for as long as the object lives.
    */
   @Override
   public final void finalize() {
      // Every branch, including default, makes the same single release call, so the outcome does
      // not depend on queryType.
      switch(queryType) {
         case 0:
             this.statement.release();
             return;
         case 1:
             this.statement.release();
             return;
         case 2:
             this.statement.release();
             return;
         case 3:
             this.statement.release();
             return;
         case 4:
             this.statement.release();
             return;
         // Catches any queryType outside 0 to 4, so the statement is released for every value.
         default:
             this.statement.release();
      }
   }

   /**
    * Dispatches on queryType and returns the mapped list; no branch returns null, and an exception
    * from the query, a column lookup or the item constructor goes to the caller after the cursor
    * is closed.
    */
   @Override
   public final Object call() {
      // Each case returns or hands back a list, so no case falls through to the next; branch 4 is
      // the only one that calls loadItems.
      switch(queryType) {
            // Returns from inside the try; Java runs the finally that closes the cursor before the
            // list is handed back.
            case 0: {
                // Opens a new cursor on every call, so a second call() on the same instance
                // re-runs the query and sees the current table contents.
                Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    // Column indexes depend on the shape of the prepared statement's result, so
                    // they are looked up again on each call rather than kept in fields.
                    int podcastIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "podcastId");
                    int headerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "header");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int posterImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "posterImage");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int shareUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shareUrl");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int episodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
                    int publicationTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publicationTime");
                    int updatedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedTime");
                    int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                    int isQueuedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isQueued");
                    int isDownloadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDownloaded");
                    int isRecentPlayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRecentPlay");
                    int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                    int isFirstIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFirst");
                    int isLastIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLast");
                    int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int programNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programName");
                    // Sized from getCount, so for an n-row result the list is built with room for
                    // n items and grows no further inside the loop.
                    ArrayList items = new ArrayList(cursor.getCount());
                    // Each pass reads the current row fully before the next moveToNext, since the
                    // cursor exposes one row at a time.
                    while (cursor.moveToNext()) {
                        String podcastId;
                        if (cursor.isNull(podcastIdIndex)) {
                            podcastId = null;
                        } else {
                            podcastId = cursor.getString(podcastIdIndex);
                        }
                        String header;
                        if (cursor.isNull(headerIndex)) {
                            header = null;
                        } else {
                            header = cursor.getString(headerIndex);
                        }
                        String title;
                        if (cursor.isNull(titleIndex)) {
                            title = null;
                        } else {
                            title = cursor.getString(titleIndex);
                        }
                        String description;
                        if (cursor.isNull(descriptionIndex)) {
                            description = null;
                        } else {
                            description = cursor.getString(descriptionIndex);
                        }
                        String posterImage;
                        if (cursor.isNull(posterImageIndex)) {
                            posterImage = null;
                        } else {
                            posterImage = cursor.getString(posterImageIndex);
                        }
                        String url;
                        if (cursor.isNull(urlIndex)) {
                            url = null;
                        } else {
                            url = cursor.getString(urlIndex);
                        }
                        String shareUrl;
                        if (cursor.isNull(shareUrlIndex)) {
                            shareUrl = null;
                        } else {
                            shareUrl = cursor.getString(shareUrlIndex);
                        }
                        // Duration sits between shareUrl and episode in the argument list, and as
                        // a primitive it has no null path.
                        int duration = cursor.getInt(durationIndex);
                        String episode;
                        if (cursor.isNull(episodeIndex)) {
                            episode = null;
                        } else {
                            episode = cursor.getString(episodeIndex);
                        }
                        String publicationTime;
                        if (cursor.isNull(publicationTimeIndex)) {
                            publicationTime = null;
                        } else {
                            publicationTime = cursor.getString(publicationTimeIndex);
                        }
                        String updatedTime;
                        if (cursor.isNull(updatedTimeIndex)) {
                            updatedTime = null;
                        } else {
                            updatedTime = cursor.getString(updatedTimeIndex);
                        }
                        // The long createdDate and the int flags below are read without isNull
                        // checks, unlike the text columns around them.
                        long createdDate = cursor.getLong(createdDateIndex);
                        int isQueued = cursor.getInt(isQueuedIndex);
                        int isDownloaded = cursor.getInt(isDownloadedIndex);
                        int isRecentPlay = cursor.getInt(isRecentPlayIndex);
                        String filePath;
                        if (cursor.isNull(filePathIndex)) {
                            filePath = null;
                        } else {
                            filePath = cursor.getString(filePathIndex);
                        }
                        int isFirst = cursor.getInt(isFirstIndex);
                        int isLast = cursor.getInt(isLastIndex);
                        int position = cursor.getInt(positionIndex);
                        String programName;
                        if (cursor.isNull(programNameIndex)) {
                            programName = null;
                        } else {
                            programName = cursor.getString(programNameIndex);
                        }
                        // Builds one item per row in cursor order, so the list order is the order
                        // the statement returns rows in.
                        PodcastItem item = new PodcastItem(podcastId, header, title, description, posterImage, url, shareUrl, duration, episode, publicationTime, updatedTime, createdDate,
                                isQueued, isDownloaded, isRecentPlay, filePath, isFirst, isLast, position, programName);
                        items.add(item);
                    }
                    // The list is handed back before the cursor closes, but every value in it has
                    // already been copied out of the cursor.
                    return items;
                } finally {
                    // Closes the cursor after the return value is fixed and also when an exception
                    // leaves the try early.
                    cursor.close();
                }
            }
            // Same mapping as case 0, but the list is declared outside the try and returned after
            // the finally, the same structure loadItems uses.
            case 1: {
                Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);

                // Declared without a value; the compiler accepts the later return only because the
                // try either assigns it or throws.
                ArrayList items;
                try {
                    int podcastIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "podcastId");
                    int headerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "header");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int posterImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "posterImage");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int shareUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shareUrl");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int episodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
                    int publicationTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publicationTime");
                    int updatedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedTime");
                    int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                    int isQueuedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isQueued");
                    int isDownloadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDownloaded");
                    int isRecentPlayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRecentPlay");
                    int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                    int isFirstIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFirst");
                    int isLastIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLast");
                    int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int programNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programName");
                    // Capacity from getCount again; an empty result gives a list of size 0 that
                    // the return below still hands back.
                    items = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        String podcastId;
                        if (cursor.isNull(podcastIdIndex)) {
                            podcastId = null;
                        } else {
                            podcastId = cursor.getString(podcastIdIndex);
                        }

                        String header;
                        if (cursor.isNull(headerIndex)) {
                            header = null;
                        } else {
                            header = cursor.getString(headerIndex);
                        }

                        String title;
                        if (cursor.isNull(titleIndex)) {
                            title = null;
                        } else {
                            title = cursor.getString(titleIndex);
                        }

                        String description;
                        if (cursor.isNull(descriptionIndex)) {
                            description = null;
                        } else {
                            description = cursor.getString(descriptionIndex);
                        }

                        String posterImage;
                        if (cursor.isNull(posterImageIndex)) {
                            posterImage = null;
                        } else {
                            posterImage = cursor.getString(posterImageIndex);
                        }

                        String url;
                        if (cursor.isNull(urlIndex)) {
                            url = null;
                        } else {
                            url = cursor.getString(urlIndex);
                        }

                        String shareUrl;
                        if (cursor.isNull(shareUrlIndex)) {
                            shareUrl = null;
                        } else {
                            shareUrl = cursor.getString(shareUrlIndex);
                        }

                        // Read with getInt like the other numeric columns; only the text columns
                        // get the isNull guard.
                        int duration = cursor.getInt(durationIndex);
                        String episode;
                        if (cursor.isNull(episodeIndex)) {
                            episode = null;
                        } else {
                            episode = cursor.getString(episodeIndex);
                        }

                        String publicationTime;
                        if (cursor.isNull(publicationTimeIndex)) {
                            publicationTime = null;
                        } else {
                            publicationTime = cursor.getString(publicationTimeIndex);
                        }

                        String updatedTime;
                        if (cursor.isNull(updatedTimeIndex)) {
                            updatedTime = null;
                        } else {
                            updatedTime = cursor.getString(updatedTimeIndex);
                        }

                        long createdDate = cursor.getLong(createdDateIndex);
                        int isQueued = cursor.getInt(isQueuedIndex);
                        int isDownloaded = cursor.getInt(isDownloadedIndex);
                        int isRecentPlay = cursor.getInt(isRecentPlayIndex);
                        String filePath;
                        if (cursor.isNull(filePathIndex)) {
                            filePath = null;
                        } else {
                            filePath = cursor.getString(filePathIndex);
                        }

                        int isFirst = cursor.getInt(isFirstIndex);
                        int isLast = cursor.getInt(isLastIndex);
                        int position = cursor.getInt(positionIndex);
                        String programName;
                        if (cursor.isNull(programNameIndex)) {
                            programName = null;
                        } else {
                            programName = cursor.getString(programNameIndex);
                        }

                        // Same twenty-argument order as the other branches; a change to the
                        // PodcastItem constructor has to be matched in every branch and in
                        // loadItems.
                        PodcastItem item = new PodcastItem(podcastId, header, title, description, posterImage, url, shareUrl, duration, episode, publicationTime, updatedTime, createdDate, isQueued, isDownloaded, isRecentPlay, filePath, isFirst, isLast, position, programName);
                        items.add(item);
                    }
                } finally {
                    // Closing here, before the return that follows, means the list is returned
                    // with the cursor already closed, which is harmless because the items hold
                    // copied values.
                    cursor.close();
                }

                 // Reached only after a normal finish of the try, so items is assigned.
                 return items;
            }
            // Same query and mapping as case 0, returning from inside the try.
            case 2: {
                Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);

                try {
                    int podcastIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "podcastId");
                    int headerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "header");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int posterImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "posterImage");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int shareUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shareUrl");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int episodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
                    int publicationTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publicationTime");
                    int updatedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedTime");
                    int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                    int isQueuedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isQueued");
                    int isDownloadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDownloaded");
                    int isRecentPlayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRecentPlay");
                    int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                    int isFirstIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFirst");
                    int isLastIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLast");
                    int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int programNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programName");
                    // Presized from the row count; for 3 rows the loop below adds exactly 3 items.
                    ArrayList items = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        String podcastId;
                        if (cursor.isNull(podcastIdIndex)) {
                            podcastId = null;
                        } else {
                            podcastId = cursor.getString(podcastIdIndex);
                        }

                        String header;
                        if (cursor.isNull(headerIndex)) {
                            header = null;
                        } else {
                            header = cursor.getString(headerIndex);
                        }

                        String title;
                        if (cursor.isNull(titleIndex)) {
                            title = null;
                        } else {
                            title = cursor.getString(titleIndex);
                        }

                        String description;
                        if (cursor.isNull(descriptionIndex)) {
                            description = null;
                        } else {
                            description = cursor.getString(descriptionIndex);
                        }

                        String posterImage;
                        if (cursor.isNull(posterImageIndex)) {
                            posterImage = null;
                        } else {
                            posterImage = cursor.getString(posterImageIndex);
                        }

                        String url;
                        if (cursor.isNull(urlIndex)) {
                            url = null;
                        } else {
                            url = cursor.getString(urlIndex);
                        }

                        String shareUrl;
                        if (cursor.isNull(shareUrlIndex)) {
                            shareUrl = null;
                        } else {
                            shareUrl = cursor.getString(shareUrlIndex);
                        }

                        // Primitive duration with no null check, placed eighth in the constructor
                        // call.
                        int duration = cursor.getInt(durationIndex);
                        String episode;
                        if (cursor.isNull(episodeIndex)) {
                            episode = null;
                        } else {
                            episode = cursor.getString(episodeIndex);
                        }

                        String publicationTime;
                        if (cursor.isNull(publicationTimeIndex)) {
                            publicationTime = null;
                        } else {
                            publicationTime = cursor.getString(publicationTimeIndex);
                        }

                        String updatedTime;
                        if (cursor.isNull(updatedTimeIndex)) {
                            updatedTime = null;
                        } else {
                            updatedTime = cursor.getString(updatedTimeIndex);
                        }

                        // createdDate is the only column read with getLong; the remaining numeric
                        // columns use getInt.
                        long createdDate = cursor.getLong(createdDateIndex);
                        int isQueued = cursor.getInt(isQueuedIndex);
                        int isDownloaded = cursor.getInt(isDownloadedIndex);
                        int isRecentPlay = cursor.getInt(isRecentPlayIndex);
                        String filePath;
                        if (cursor.isNull(filePathIndex)) {
                            filePath = null;
                        } else {
                            filePath = cursor.getString(filePathIndex);
                        }

                        // isFirst, isLast and position are read the same way as the three earlier
                        // flags, as raw ints.
                        int isFirst = cursor.getInt(isFirstIndex);
                        int isLast = cursor.getInt(isLastIndex);
                        int position = cursor.getInt(positionIndex);
                        String programName;
                        if (cursor.isNull(programNameIndex)) {
                            programName = null;
                        } else {
                            programName = cursor.getString(programNameIndex);
                        }

                        PodcastItem item = new PodcastItem(podcastId, header, title, description, posterImage, url, shareUrl, duration, episode, publicationTime, updatedTime, createdDate, isQueued, isDownloaded, isRecentPlay, filePath, isFirst, isLast, position, programName);
                        items.add(item);
                    }
                    // Returns the filled list; the finally below closes the cursor before control
                    // reaches the caller.
                    return items;
                } finally {
                    // Guarantees the cursor is closed on both the normal return and any exception
                    // thrown by the mapping.
                    cursor.close();
                }
            }
            // Same query and mapping as case 0, returning from inside the try.
            case 3: {
                 // A fresh cursor per call; the statement is reused, not consumed, so it stays
                 // valid for later calls.
                 Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
                 try {
                     int podcastIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "podcastId");
                     int headerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "header");
                     int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                     int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                     int posterImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "posterImage");
                     int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                     int shareUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shareUrl");
                     int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                     int episodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
                     int publicationTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publicationTime");
                     int updatedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedTime");
                     int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                     int isQueuedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isQueued");
                     int isDownloadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDownloaded");
                     int isRecentPlayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRecentPlay");
                     int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                     int isFirstIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFirst");
                     int isLastIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLast");
                     int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                     int programNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programName");
                     // An empty result gives an empty list, never null, so callers can iterate it
                     // without a null check.
                     ArrayList items = new ArrayList(cursor.getCount());

                     while(cursor.moveToNext()) {
                         String podcastId;
                         if (cursor.isNull(podcastIdIndex)) {
                             podcastId = null;
                         } else {
                             podcastId = cursor.getString(podcastIdIndex);
                         }

                         String header;
                         if (cursor.isNull(headerIndex)) {
                             header = null;
                         } else {
                             header = cursor.getString(headerIndex);
                         }

                         String title;
                         if (cursor.isNull(titleIndex)) {
                             title = null;
                         } else {
                             title = cursor.getString(titleIndex);
                         }

                         String description;
                         if (cursor.isNull(descriptionIndex)) {
                             description = null;
                         } else {
                             description = cursor.getString(descriptionIndex);
                         }

                         String posterImage;
                         if (cursor.isNull(posterImageIndex)) {
                             posterImage = null;
                         } else {
                             posterImage = cursor.getString(posterImageIndex);
                         }

                         String url;
                         if (cursor.isNull(urlIndex)) {
                             url = null;
                         } else {
                             url = cursor.getString(urlIndex);
                         }

                         String shareUrl;
                         if (cursor.isNull(shareUrlIndex)) {
                             shareUrl = null;
                         } else {
                             shareUrl = cursor.getString(shareUrlIndex);
                         }

                         // Numeric value read directly; a NULL in this column is not turned into a
                         // Java null.
                         int duration = cursor.getInt(durationIndex);
                         String episode;
                         if (cursor.isNull(episodeIndex)) {
                             episode = null;
                         } else {
                             episode = cursor.getString(episodeIndex);
                         }

                         String publicationTime;
                         if (cursor.isNull(publicationTimeIndex)) {
                             publicationTime = null;
                         } else {
                             publicationTime = cursor.getString(publicationTimeIndex);
                         }

                         String updatedTime;
                         if (cursor.isNull(updatedTimeIndex)) {
                             updatedTime = null;
                         } else {
                             updatedTime = cursor.getString(updatedTimeIndex);
                         }

                         // Read as a long and passed twelfth to the PodcastItem constructor.
                         long createdDate = cursor.getLong(createdDateIndex);
                         int isQueued = cursor.getInt(isQueuedIndex);
                         int isDownloaded = cursor.getInt(isDownloadedIndex);
                         int isRecentPlay = cursor.getInt(isRecentPlayIndex);
                         String filePath;
                         if (cursor.isNull(filePathIndex)) {
                             filePath = null;
                         } else {
                             filePath = cursor.getString(filePathIndex);
                         }

                         int isFirst = cursor.getInt(isFirstIndex);
                         int isLast = cursor.getInt(isLastIndex);
                         int position = cursor.getInt(positionIndex);
                         String programName;
                         if (cursor.isNull(programNameIndex)) {
                             programName = null;
                         } else {
                             programName = cursor.getString(programNameIndex);
                         }

                         // One PodcastItem per row, added in the order the cursor returns rows.
                         PodcastItem item = new PodcastItem(podcastId, header, title, description, posterImage, url, shareUrl, duration, episode, publicationTime, updatedTime, createdDate, isQueued, isDownloaded, isRecentPlay, filePath, isFirst, isLast, position, programName);
                         items.add(item);
                     }
                     // The return value is fixed here, and the close in the finally runs before it
                     // reaches the caller.
                     return items;
                 } finally {
                     // Runs on every exit from the try, including an IllegalArgumentException from
                     // a missing column.
                     cursor.close();
                 }
            }
            // The only value that reaches loadItems; its result has the same shape as every other
            // branch.
            case 4:
                // loadItems opens and closes its own cursor, so nothing needs closing here.
                return loadItems();
         // Any queryType other than 0 to 4 lands here and gets the same mapping, so an unexpected
         // value still returns a list rather than failing.
         default: {
             // Uses the same dao database and statement as every other branch; only the code path
             // differs by queryType.
             Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);

             try {
                 int podcastIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "podcastId");
                 int headerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "header");
                 int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                 int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                 int posterImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "posterImage");
                 int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                 int shareUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shareUrl");
                 int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                 int episodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
                 int publicationTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publicationTime");
                 int updatedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedTime");
                 int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                 int isQueuedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isQueued");
                 int isDownloadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDownloaded");
                 int isRecentPlayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRecentPlay");
                 int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                 int isFirstIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFirst");
                 int isLastIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLast");
                 int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                 int programNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programName");
                 // Capacity matches the row count; for zero rows the list is empty and the loop is
                 // skipped.
                 ArrayList items = new ArrayList(cursor.getCount());

                 while(cursor.moveToNext()) {
                     String podcastId;
                     if (cursor.isNull(podcastIdIndex)) {
                         podcastId = null;
                     } else {
                         podcastId = cursor.getString(podcastIdIndex);
                     }

                     String header;
                     if (cursor.isNull(headerIndex)) {
                         header = null;
                     } else {
                         header = cursor.getString(headerIndex);
                     }

                     String title;
                     if (cursor.isNull(titleIndex)) {
                         title = null;
                     } else {
                         title = cursor.getString(titleIndex);
                     }

                     String description;
                     if (cursor.isNull(descriptionIndex)) {
                         description = null;
                     } else {
                         description = cursor.getString(descriptionIndex);
                     }

                     String posterImage;
                     if (cursor.isNull(posterImageIndex)) {
                         posterImage = null;
                     } else {
                         posterImage = cursor.getString(posterImageIndex);
                     }

                     String url;
                     if (cursor.isNull(urlIndex)) {
                         url = null;
                     } else {
                         url = cursor.getString(urlIndex);
                     }

                     String shareUrl;
                     if (cursor.isNull(shareUrlIndex)) {
                         shareUrl = null;
                     } else {
                         shareUrl = cursor.getString(shareUrlIndex);
                     }

                     // Duration is read as an int, and its slot between shareUrl and episode must
                     // be kept in the constructor call.
                     int duration = cursor.getInt(durationIndex);
                     String episode;
                     if (cursor.isNull(episodeIndex)) {
                         episode = null;
                     } else {
                         episode = cursor.getString(episodeIndex);
                     }

                     String publicationTime;
                     if (cursor.isNull(publicationTimeIndex)) {
                         publicationTime = null;
                     } else {
                         publicationTime = cursor.getString(publicationTimeIndex);
                     }

                     String updatedTime;
                     if (cursor.isNull(updatedTimeIndex)) {
                         updatedTime = null;
                     } else {
                         updatedTime = cursor.getString(updatedTimeIndex);
                     }

                     // createdDate, then the three flags, are read as primitives with no null
                     // handling, in the order they are passed to PodcastItem.
                     long createdDate = cursor.getLong(createdDateIndex);
                     int isQueued = cursor.getInt(isQueuedIndex);
                     int isDownloaded = cursor.getInt(isDownloadedIndex);
                     int isRecentPlay = cursor.getInt(isRecentPlayIndex);
                     String filePath;
                     if (cursor.isNull(filePathIndex)) {
                         filePath = null;
                     } else {
                         filePath = cursor.getString(filePathIndex);
                     }

                     int isFirst = cursor.getInt(isFirstIndex);
                     int isLast = cursor.getInt(isLastIndex);
                     int position = cursor.getInt(positionIndex);
                     String programName;
                     if (cursor.isNull(programNameIndex)) {
                         programName = null;
                     } else {
                         programName = cursor.getString(programNameIndex);
                     }

                     // Argument order matches the other branches and loadItems; a swapped pair of
                     // same-typed fields would compile and silently store values in the wrong
                     // fields.
                     PodcastItem item = new PodcastItem(podcastId, header, title, description, posterImage, url, shareUrl, duration, episode, publicationTime, updatedTime, createdDate, isQueued, isDownloaded, isRecentPlay, filePath, isFirst, isLast, position, programName);
                     items.add(item);
                 }
                 // Hands back the list built from every row, in cursor order, after which the
                 // finally closes the cursor.
                 return items;
             } finally {
                 // Closes the cursor whether the mapping succeeds or throws, so no branch of
                 // call() leaves a cursor open.
                 cursor.close();
             }
         }
      }

   }


}
