/*
 * Binds entity fields into one of two SQL statements that are chosen by kind. With kind 0 it
 * deletes a BookmarkData row by its id; with any other kind it rewrites all twenty columns of a
 * podcasts row, matched by podcastId. createQuery() supplies the SQL and bind() fills its
 * placeholders, so the positions used in bind() must follow the order of the ? marks in the query.
 */
package database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valtalia.bookmark.data.BookmarkData;

import sg.com.selsadex.podcast.data.db.PodcastItem;

public final class BookmarkPodcastDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    // 0: bookmark delete, otherwise podcast update
    public final int kind;

    /**
     * The kind is fixed at construction and selects both the SQL text and the binding logic for
     * the adapter's whole life.
     */
    public BookmarkPodcastDeleteOrUpdateAdapter(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0:
                // Only the single placeholder, the id in the WHERE clause, is bound for a delete.
                statement.bindLong(1, ((BookmarkData) entity).getId());
                return;
            default:
                // Any entity that is not a PodcastItem makes this cast throw ClassCastException
                // when kind is not 0.
                PodcastItem item = (PodcastItem) entity;
                // Each nullable string is bound with bindNull when absent, so a null field becomes
                // SQL NULL rather than being handed to bindString.
                if (item.getPodcastId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, item.getPodcastId());
                }
                if (item.getHeader() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.getHeader());
                }
                if (item.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, item.getTitle());
                }
                if (item.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, item.getDescription());
                }
                if (item.getPosterImage() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, item.getPosterImage());
                }
                if (item.getUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, item.getUrl());
                }
                if (item.getShareUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, item.getShareUrl());
                }
                // Duration is bound as a long with no null check, as are the created date, flags
                // and position below.
                statement.bindLong(8, item.getDuration());
                if (item.getEpisode() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, item.getEpisode());
                }
                if (item.getPublicationTime() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, item.getPublicationTime());
                }
                if (item.getUpdatedTime() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, item.getUpdatedTime());
                }
                statement.bindLong(12, item.getCreatedDate());
                // The queued, downloaded and recent-play values are bound through bindLong, so
                // they are stored as integers.
                statement.bindLong(13, item.isQueued());
                statement.bindLong(14, item.isDownloaded());
                statement.bindLong(15, item.isRecentPlay());
                if (item.getFilePath() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, item.getFilePath());
                }
                statement.bindLong(17, item.isFirst());
                statement.bindLong(18, item.isLast());
                statement.bindLong(19, item.getPosition());
                if (item.getProgramName() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, item.getProgramName());
                }
                // Placeholders 1 to 20 fill the SET list and 21 fills the WHERE clause, so the row
                // whose podcastId equals the item's podcastId is updated; a null podcastId binds
                // NULL, and `podcastId` = NULL matches no row.
                if (item.getPodcastId() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, item.getPodcastId());
                }
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // Binds one value, the bookmark's id.
                return "DELETE FROM `BookmarkData` WHERE `id` = ?";
            default:
                // Under OR REPLACE, a uniqueness conflict raised by the update makes SQLite delete
                // the conflicting row instead of failing.
                return "UPDATE OR REPLACE `podcasts` SET `podcastId` = ?,`header` = ?,`title` = ?,`description` = ?,`posterImage` = ?,`url` = ?,`shareUrl` = ?,`duration` = ?,`episode` = ?,`publicationTime` = ?,`updatedTime` = ?,`createdDate` = ?,`isQueued` = ?,`isDownloaded` = ?,`isRecentPlay` = ?,`filePath` = ?,`isFirst` = ?,`isLast` = ?,`position` = ?,`programName` = ? WHERE `podcastId` = ?";
        }
    }
}
