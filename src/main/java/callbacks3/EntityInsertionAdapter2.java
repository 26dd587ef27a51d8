/*
 * Gives Room the insert statement and the column binding for one of four tables, chosen by kind.
 * Room asks createQuery for the SQL and then calls bind for each entity, so the entity passed in
 * must be the class that matches the kind, or bind fails with a ClassCastException.
 */
package callbacks3;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valtalia.bookmark.data.BookmarkData;

import sg.com.selsadex.app.model.SearchItem;
import sg.com.selsadex.platformdata.models.bookmark.BookmarkItem;
import sg.com.selsadex.podcast.data.db.PodcastItem;

/**
 * Room insertion shared by several DAOs; the kind picks the table: 0 inserts an article bookmark
 * (replacing one with the same article id), 1 a page bookmark (replacing one with the same id, a new
 * one when the id is 0), 2 a podcast episode (kept as it is when its id is stored already), 9 a
 * search (a new one when the id is 0).
 */
public final class EntityInsertionAdapter2 extends EntityInsertionAdapter<Object> {

    public final int kind;

    public EntityInsertionAdapter2(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // Any other kind throws here; bind itself treats every kind other than 0, 9 and 1 as a
        // podcast row.
        switch (kind) {
            case 0:
                return "INSERT OR REPLACE INTO `bookmarks` (`articleId`,`cardItem`,`createdDate`) VALUES (?,?,?)";
            case 1:
                // Binding 0 to the first placeholder sends NULL for id; any other id is kept and
                // may replace the row that has it.
                return "INSERT OR REPLACE INTO `BookmarkData` (`id`,`type`,`issueId`,`refId`,`title`,`subTitle`,`date`,`pageNumber`,`thumbImageName`,`dateString`,`publicationName`,`issueName`,`issueURL`,`thumbPath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                // On a conflict the new values, such as a changed position or isQueued, are
                // dropped.
                return "INSERT OR IGNORE INTO `podcasts` (`podcastId`,`header`,`title`,`description`,`posterImage`,`url`,`shareUrl`,`duration`,`episode`,`publicationTime`,`updatedTime`,`createdDate`,`isQueued`,`isDownloaded`,`isRecentPlay`,`filePath`,`isFirst`,`isLast`,`position`,`programName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `loadSearch` (`id`,`query`,`createdDate`,`username`) VALUES (nullif(?, 0),?,?,?)";
            default:
                throw new IllegalArgumentException("No insertion of kind " + kind);
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // Placeholder indexes start at 1 and follow the column order of the matching createQuery
        // string, so adding a column means changing both together.
        if (kind == 0) {
            BookmarkItem bookmark = (BookmarkItem) entity;
            // Only the kind 1 fields below go through the null-aware helpers; kinds 0, 9 and 2
            // bind their values directly.
            statement.bindString(1, bookmark.getArticleId());
            statement.bindString(2, bookmark.getCardItem());
            statement.bindLong(3, bookmark.getCreatedDate());
            return;
        }
        if (kind == 9) {
            SearchItem search = (SearchItem) entity;
            statement.bindLong(1, search.getId());
            statement.bindString(2, search.getQuery());
            statement.bindLong(3, search.getCreatedDate());
            statement.bindString(4, search.getUsername());
            return;
        }
        if (kind == 1) {
            BookmarkData bookmark = (BookmarkData) entity;
            statement.bindLong(1, bookmark.getId());
            // The type is a boxed number that may be null, widened to Long so the helper can bind
            // NULL for it.
            bindLong(statement, 2, bookmark.getType() == null ? null : bookmark.getType().longValue());
            bindString(statement, 3, bookmark.getIssueId());
            bindString(statement, 4, bookmark.getRefId());
            bindString(statement, 5, bookmark.getTitle());
            bindString(statement, 6, bookmark.getSubTitle());
            bindLong(statement, 7, bookmark.getDate());
            bindString(statement, 8, bookmark.getPageNumber());
            bindString(statement, 9, bookmark.getThumbImageName());
            bindString(statement, 10, bookmark.getDateString());
            bindString(statement, 11, bookmark.getPublicationName());
            bindString(statement, 12, bookmark.getIssueName());
            bindString(statement, 13, bookmark.getIssueURL());
            bindString(statement, 14, bookmark.getThumbPath());
            return;
        }
        // Reached for kind 2, and for any kind past the checks above, though createQuery rejects
        // those first.
        PodcastItem item = (PodcastItem) entity;
        statement.bindString(1, item.getPodcastId());
        statement.bindString(2, item.getHeader());
        statement.bindString(3, item.getTitle());
        statement.bindString(4, item.getDescription());
        statement.bindString(5, item.getPosterImage());
        statement.bindString(6, item.getUrl());
        statement.bindString(7, item.getShareUrl());
        statement.bindLong(8, item.getDuration());
        statement.bindString(9, item.getEpisode());
        statement.bindString(10, item.getPublicationTime());
        statement.bindString(11, item.getUpdatedTime());
        statement.bindLong(12, item.getCreatedDate());
        // The flags are bound as integers, since SQLite has no boolean column type.
        statement.bindLong(13, item.isQueued());
        statement.bindLong(14, item.isDownloaded());
        statement.bindLong(15, item.isRecentPlay());
        statement.bindString(16, item.getFilePath());
        statement.bindLong(17, item.isFirst());
        statement.bindLong(18, item.isLast());
        statement.bindLong(19, item.getPosition());
        statement.bindString(20, item.getProgramName());
    }

    /**
     * A null value becomes SQL NULL, while a present one is bound as text.
     */
    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null)
            statement.bindNull(index);
        else
            statement.bindString(index, value);
    }

    /**
     * Same as above for numbers: null binds NULL, any other value its long.
     */
    private static void bindLong(SupportSQLiteStatement statement, int index, Long value) {
        if (value == null)
            statement.bindNull(index);
        else
            statement.bindLong(index, value);
    }
}
