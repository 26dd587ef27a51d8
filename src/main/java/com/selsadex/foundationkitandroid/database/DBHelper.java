/*
 * Keeps a local SQLite store of news articles, their sections and the rows that hang off them,
 * plus PDF editions, behind one SQLiteOpenHelper instance whose writable handle sits in the static
 * db field. Writers mostly upsert: they try an update keyed on the row's natural key and insert
 * only when no row changed. insertArticle and insertSection fan one model object out into several
 * child tables. The schema declares no foreign keys, so the article and section deletes clear
 * child rows keyed on ArticleId or SectionId by hand. Most data methods are synchronized on the
 * instance and catch their own exceptions, printing the trace and returning false, an empty list
 * or null. The db field is assigned only by getDb, which the one-argument constructor calls.
 */
package com.selsadex.foundationkitandroid.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selsadex.foundationkitandroid.database.model.Article;
import com.selsadex.foundationkitandroid.database.model.Author;
import com.selsadex.foundationkitandroid.database.model.Credit;
import com.selsadex.foundationkitandroid.database.model.DisplayType;
import com.selsadex.foundationkitandroid.database.model.PdfCover;
import com.selsadex.foundationkitandroid.database.model.PhotoGallery;
import com.selsadex.foundationkitandroid.database.model.PrimeNews;
import com.selsadex.foundationkitandroid.database.model.Section;
import com.selsadex.foundationkitandroid.database.model.Story;
import com.selsadex.foundationkitandroid.database.model.Tag;
import com.selsadex.foundationkitandroid.database.model.VideoGallery;
import com.selsadex.foundationkitandroid.database.model.pdf.Pdf;
import com.selsadex.foundationkitandroid.database.model.pdf.PdfPreview;
import com.selsadex.foundationkitandroid.database.model.pdf.PdfSection;
import com.selsadex.foundationkitandroid.utils.parsingmodel.FreemiumDetails;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper run onUpgrade on an existing install. onUpgrade
     * drops and recreates every table, so cached articles, bookmarks, sections and PDFs are all
     * lost on that upgrade.
     */
    private static final int DATABASE_VERSION = 27;
    /**
     * Shared by every instance because it is static, and every query and write in this class goes
     * through it. It stays null until getDb has run once; the two-argument constructor opens the
     * database without assigning it.
     */
    public static SQLiteDatabase db;
    /**
     * volatile lets the double-checked locking in getInstance work: a thread that sees a non-null
     * value also sees the fully constructed helper.
     */
    private static volatile DBHelper mInstance = null;
    private static final String TAG = "DBHelper";
    /**
     * Handed to the DBUtils list builders for articles, sections, PDF covers and PDF sections; the
     * other readers do not pass it.
     */
    private Context mContext = null;

    /**
     * Opens the database through getWritableDatabase, so tables are created or upgraded here, but
     * the handle is not stored in db. Code built with this constructor depends on db having been
     * set by getDb on some instance.
     */
    public DBHelper(Context context, boolean autoRepair) {
        super(context, "SPHDatabase.db", null, DATABASE_VERSION);
        this.mContext = context;
        getWritableDatabase();
    }

    /**
     * Calls getDb, so constructing the helper opens the database, runs onCreate or onUpgrade when
     * needed on the calling thread, and publishes the handle in the static db.
     */
    public DBHelper(Context context) {
        super(context, "SPHDatabase.db", null, DATABASE_VERSION);
        this.mContext = context;
        this.getDb();
    }

    /**
     * Double-checked locking: the unsynchronized first check avoids taking the lock once the
     * instance exists, and the second check inside the lock stops two racing threads from both
     * constructing it. ctx is used only by the first call; later calls return the same helper and
     * ignore their argument.
     */
    public static DBHelper getInstance(Context ctx) {
        if (mInstance == null) {
            synchronized (DBHelper.class) {
                if (mInstance == null) {
                    mInstance = new DBHelper(ctx);
                }
            }
        }
        return mInstance;
    }

    // Create all tables during fresh installation of the app
    @Override
    public void onCreate(SQLiteDatabase db) {
        // DocumentId is unique and is the key every Article upsert and lookup uses. Flags such as
        // isRead and isBookmarked are text columns, and bookmarked_time is text that the bookmark
        // queries pass to datetime(), so it must stay in a form SQLite can parse, as
        // saveBookmark's "yyyy-MM-dd HH:mm:ss" is.
        String BS_CREATE_NEWS_TABLE = "create table Article(_id integer primary key autoincrement, DocumentId text unique, ArticleIndex text, Type text, Score text, PullQuote text, Content text, ArticleURL text, ExternalURL text, Copyright text, PublicationDate text, Kicker text, Headline text, SubHeadline text, Publication text, Paid integer, Paid_mode text, Teaser text, PrintFlag integer, UpdateDate text, BylineCn text, ExpiryDate text, DisplayTime text, isRead text, isBookmarked text, bookmarked_time text, Source text, bottom_profile text, is_browser_view text, is_interactive_news text, content_preview text, render_type text);";
        db.execSQL(BS_CREATE_NEWS_TABLE);

        // No unique constraint here; insertTag's update-first step is what keeps one row per TagId
        // and ArticleId pair.
        String BS_CREATE_TAGS = "create table Tag(_id integer primary key autoincrement, TagId integer, ArticleId text, Name text);";
        db.execSQL(BS_CREATE_TAGS);

        // Same as Tag: rows repeat per article, and insertAuthor keys them on AuthorId together
        // with ArticleId.
        String BS_CREATE_AUTHORS = "create table Author(_id integer primary key autoincrement, AuthorId integer, ArticleId text, Name text, Designation text, MailId text, Location text, Description text, PhotoUrl text, TwitterHandler text);";
        db.execSQL(BS_CREATE_AUTHORS);

        // Each gallery is stored as key/value rows, one per entry of its metadata map, matched on
        // gallery id, article and key.
        String BS_CREATE_VIDEO_GALLERIES = "create table Video_Gallery(_id integer primary key autoincrement, ArticleId text, VideoGalleryId text, Key text, Value text);";
        db.execSQL(BS_CREATE_VIDEO_GALLERIES);

        String BS_CREATE_PHOTO_GALLERIES = "create table Photo_Gallery(_id integer primary key autoincrement, ArticleId text, PhotoGalleryId text, Key text, Value text);";
        db.execSQL(BS_CREATE_PHOTO_GALLERIES);

        // SectionId is unique and is the upsert key. ParentSectionId links a sub-section to its
        // parent and is what getAllSubSections and the recursive deleteSection follow.
        // getMainSections filters MainSection against "1" and sorts by OrderId.
        String BS_CREATE_SECTIONS = "create table Section(_id integer primary key autoincrement, SectionId integer unique, ParentSectionId integer, Title text, OrderId integer, Level integer, MainSection text, ViewType text, SectionUrl text, Feed text);";
        db.execSQL(BS_CREATE_SECTIONS);

        // MetadataId has no constraint; insertArticleMetaData matches it against documentId + "_"
        // + position.
        String BS_CREATE_ARTICLE_META_DATA = "create table Article_MetaData(_id integer primary key autoincrement, ArticleId text, MetadataId text,Key text, Value text);";
        db.execSQL(BS_CREATE_ARTICLE_META_DATA);

        // Same position-based id scheme as Article_MetaData, built from the integer section id.
        String BS_CREATE_SECTION_META_DATA = "create table Section_MetaData(_id integer primary key autoincrement, SectionId integer, MetadataId text,Key text, Value text);";
        db.execSQL(BS_CREATE_SECTION_META_DATA);

        // One row per display-type key for an article, matched on ArticleId and Key.
        String BS_CREATE_DISPLAY_TYPE = "create table DisplayType(_id integer primary key autoincrement, ArticleId text, Key text, Value text);";
        db.execSQL(BS_CREATE_DISPLAY_TYPE);

        String BS_CREATE_STORY = "create table Story(_id integer primary key autoincrement, ArticleId text, Weight text, Name text, Code text);";
        db.execSQL(BS_CREATE_STORY);

        // insertPrimeNews keys this table on ArticleId alone, so it holds one row per article when
        // written only through that method.
        String BS_CREATE_PRIME_NEWS = "create table PrimeNews(_id integer primary key autoincrement, ArticleId text, IsPrime text, ChinaOrder text, SingaporeOrder text);";
        db.execSQL(BS_CREATE_PRIME_NEWS);

        // The composite primary key allows one row per article and section pair, so an article
        // listed in three sections has three rows. getArticlesBySectionID sorts by OrderId.
        String BS_CREATE_ARTICLE_SECTION_ASSOC_TABLE = "create table ArticleSectionAssociation(ArticleId text, SectionId integer, OrderId integer, PRIMARY KEY (ArticleId,SectionId));";
        db.execSQL(BS_CREATE_ARTICLE_SECTION_ASSOC_TABLE);

        // Cover is unique and is the upsert key. ServiceCode groups covers for getAllPdfCovers and
        // deleteAllPdfCovers.
        String BS_CREATE_PDF_COVER_TABLE = "create table Pdf_Cover(_id integer primary key autoincrement, PubDate text, FileRank integer, Cover text unique, Name text, ServiceCode text, Id text);";
        db.execSQL(BS_CREATE_PDF_COVER_TABLE);

        // SectionId is text here, unlike in Section. ParentId links sub-sections, and Date is
        // matched as an exact string when deleting or reading by date.
        String BS_CREATE_PDF_SECTION_TABLE = "create table Pdf_Section(_id integer primary key autoincrement, SectionId text unique, ParentId text, Name text, NameCn text, SectionRank text, Publication text, Date text);";
        db.execSQL(BS_CREATE_PDF_SECTION_TABLE);

        // PdfId is the unique upsert key. ParentId holds the owning PDF section id that
        // getPdfsBySectionId filters on.
        String BS_CREATE_PDF_TABLE = "create table Pdf(_id integer primary key autoincrement, PdfId text unique, ParentId text, Cover text, Name text, FileRank text, Date text, Title text);";
        db.execSQL(BS_CREATE_PDF_TABLE);

        // Same keys as Pdf: unique PdfId, ParentId for the owning section, and Date for the
        // by-date delete.
        String BS_CREATE_PDF_PREVIEW_TABLE = "create table Pdf_Preview(_id integer primary key autoincrement, PdfId text unique, ParentId text, Cover text, Name text, FileRank text, Date text);";
        db.execSQL(BS_CREATE_PDF_PREVIEW_TABLE);

        // No constraint; insertCredit matches rows on ArticleId, Name and Type together.
        String BS_CREATE_CREDITS_TABLE = "create table Article_Credit(_id integer primary key autoincrement, Name text, Type text, ArticleId text);";
        db.execSQL(BS_CREATE_CREDITS_TABLE);

        // insertFreemiumDetails keys rows on ArticleId, giving one row per article when written
        // only through it.
        String BS_CREATE_FREEMIUM_DETAILS_TABLE = "create table FreemiumDetails(_id integer primary key autoincrement, ArticleId text, GaTag text, AndroidImageUrl text, IosLightImageUrl text, IosDarkImageUrl text);";
        db.execSQL(BS_CREATE_FREEMIUM_DETAILS_TABLE);
    }

    // Drop all existing tables on upgrading the app
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The drop list must name every table that onCreate creates. A table left out would
        // survive the upgrade, and onCreate's plain create statements would then fail on it with
        // "table already exists".
        db.execSQL("DROP TABLE IF EXISTS Article");
        db.execSQL("DROP TABLE IF EXISTS DisplayType");
        db.execSQL("DROP TABLE IF EXISTS Tag");
        db.execSQL("DROP TABLE IF EXISTS Author");
        db.execSQL("DROP TABLE IF EXISTS Photo_Gallery");
        db.execSQL("DROP TABLE IF EXISTS Video_Gallery");
        db.execSQL("DROP TABLE IF EXISTS Section");
        db.execSQL("DROP TABLE IF EXISTS Section_MetaData");
        db.execSQL("DROP TABLE IF EXISTS Article_MetaData");
        db.execSQL("DROP TABLE IF EXISTS Story");
        db.execSQL("DROP TABLE IF EXISTS PrimeNews");
        db.execSQL("DROP TABLE IF EXISTS ArticleSectionAssociation");
        db.execSQL("DROP TABLE IF EXISTS Pdf_Cover");
        db.execSQL("DROP TABLE IF EXISTS Pdf_Section");
        db.execSQL("DROP TABLE IF EXISTS Pdf");
        db.execSQL("DROP TABLE IF EXISTS Pdf_Preview");
        db.execSQL("DROP TABLE IF EXISTS Article_Credit");
        db.execSQL("DROP TABLE IF EXISTS FreemiumDetails");

        // Create tables again during upgrade
        onCreate(db);
    }

    /**
     * Removes every section link of one article. This and the other delete helpers below return
     * false only when the delete throws; matching zero rows still returns true.
     */
    private synchronized boolean deleteAllArticleAssociations(String documentId) {
        Boolean success = true;

        try {
            db.delete("ArticleSectionAssociation", "ArticleId=?",
                    new String[] { documentId });
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * The where clause "1" is true for each row, so the whole table is emptied rather than
     * filtered.
     */
    private synchronized boolean deleteAllAssociations() {
        Boolean success = true;

        try {
            db.delete("ArticleSectionAssociation", "1", null);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Clears authors for all articles at once; used by deleteAllArticle.
     */
    private synchronized boolean deleteAllAuthors() {
        Boolean success = true;

        try {
            db.delete("Author", "1", null);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Date is compared as an exact string, so the caller must pass the same text format the rows
     * were stored with, or nothing matches.
     */
    private synchronized boolean deleteAllPDFPreviewsByDate(String date) {
        Boolean success = true;

        try {
            db.delete("Pdf_Preview", "Date=?", new String[] { date });
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Same exact-string Date match as the preview delete; called together with it by
     * deleteAllPDFSectionsByDate.
     */
    private synchronized boolean deleteAllPDFsByDate(String date) {
        Boolean success = true;

        try {
            db.delete("Pdf", "Date=?", new String[] { date });
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Empties Pdf_Preview; called by deleteAllPdfSections after the section rows are gone.
     */
    private synchronized boolean deleteAllPdfPreviews() {
        Boolean success = true;

        try {
            db.delete("Pdf_Preview", "1", null);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Empties Pdf; called by deleteAllPdfSections.
     */
    private synchronized boolean deleteAllPdfs() {
        Boolean success = true;

        try {
            db.delete("Pdf", "1", null);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Empties Photo_Gallery for all articles; used by deleteAllArticle.
     */
    private synchronized boolean deleteAllPhotoGalleries() {
        Boolean success = true;

        try {
            db.delete("Photo_Gallery", "1", null);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * The int becomes a string argument; SQLite applies the column's integer affinity to it, so
     * "12" still matches the stored 12.
     */
    private synchronized boolean deleteAllSectionAssociations(int sectionId) {
        Boolean success = true;

        try {
            db.delete("ArticleSectionAssociation", "SectionId=?",
                    new String[] { Integer.toString(sectionId) });
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Empties Section_MetaData; deleteAllSections returns this call's result as its own.
     */
    private synchronized boolean deleteAllSectionsMetaData() {
        Boolean success = true;

        try {
            db.delete("Section_MetaData", "1", null);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Empties Tag for all articles; used by deleteAllArticle.
     */
    private synchronized boolean deleteAllTags() {
        Boolean success = true;

        try {
            db.delete("Tag", "1", null);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Removes only the author rows attached to this article; the same AuthorId under other
     * articles stays.
     */
    private synchronized boolean deleteArticleAuthors(String documentId) {
        Boolean success = true;

        try {
            db.delete("Author", "ArticleId=?", new String[] { documentId });
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Removes every credit of the article, whatever its name or type.
     */
    private synchronized boolean deleteArticleCredits(String documentId) {
        Boolean success = true;

        try {
            db.delete("Article_Credit", "ArticleId=?", new String[] { documentId });
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Removes every metadata row of the article, including any higher-position rows left from an
     * earlier, larger save.
     */
    private synchronized boolean deleteArticleMetaData(String documentId) {
        Boolean success = true;

        try {
            db.delete("Article_MetaData", "ArticleId=?",
                    new String[] { documentId });
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Removes all photo gallery key/value rows of the article, across all its galleries.
     */
    private synchronized boolean deleteArticlePhotoGalleries(String documentId) {
        Boolean success = true;

        try {
            db.delete("Photo_Gallery", "ArticleId=?",
                    new String[] { documentId });
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Removes only this article's tag rows; the same TagId under other articles stays.
     */
    private synchronized boolean deleteArticleTags(String documentId) {
        Boolean success = true;

        try {
            db.delete("Tag", "ArticleId=?", new String[] { documentId });
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Matches on AuthorId alone, so it removes that author from every article that lists it, since
     * insertAuthor stores one row per author and article.
     */
    private synchronized boolean deleteAuthor(int authorId) {
        Boolean success = true;

        try {
            db.delete("Author", "AuthorId=?",
                    new String[] { String.valueOf(authorId) });
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Removes the freemium row of one article; its result is ignored by the article deletes that
     * call it.
     */
    private synchronized boolean deleteFreemiumDetails(String docId) {
        Boolean success = true;

        try {
            db.delete("FreemiumDetails", "ArticleId=?", new String[]{docId});
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Public upsert: the update rewrites any row for docId, and the insert runs only when no row
     * was changed. success turns false only if a call throws.
     */
    public synchronized boolean insertFreemiumDetails(String docId,FreemiumDetails freemiumDetails){
        Boolean success = true;

        try {
            ContentValues values = DBUtils.getFreemiumDetailsContentValue(docId, freemiumDetails);
            if (db.update("FreemiumDetails", values, "ArticleId=?", new String[]{docId}) == 0){
                db.insert("FreemiumDetails", null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * PhotoGalleryId is a text column and galleryId becomes its decimal string, so gallery 5
     * matches a stored "5" but not "05".
     */
    private synchronized boolean deletePhotoGallery(String documentId, int galleryId) {
        Boolean success = true;

        try {
            db.delete("Photo_Gallery",
                    "ArticleId=? and PhotoGalleryId=?",
                    new String[] { documentId, String.valueOf(galleryId) });
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Removes the prime-news row of one article; called from the article deletes, which ignore its
     * result.
     */
    private synchronized boolean deletePrimeNews(String documentId) {
        Boolean success = true;

        try {
            db.delete("PrimeNews", "ArticleId=?", new String[] { documentId });
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Removes every position-keyed metadata row of the section; deleteSection returns this call's
     * result.
     */
    private synchronized boolean deleteSectionsMetaData(int sectionId) {
        Boolean success = true;

        try {
            db.delete("Section_MetaData", "SectionId=?",
                    new String[] { String.valueOf(sectionId) });
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Removes every story row of the article, whatever its code.
     */
    private synchronized boolean deleteStories(String documentId) {
        Boolean success = true;

        try {
            db.delete("Story", "ArticleId=?", new String[] { documentId });
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Matches on TagId alone, so the tag is removed from every article that carries it.
     */
    private synchronized boolean deleteTag(int tagId) {
        Boolean success = true;

        try {
            db.delete("Tag", "TagId=?",
                    new String[] { String.valueOf(tagId) });
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Reads every Author row and leaves the conversion to DBUtils.getAuthorList; an exception
     * leaves the empty list in place.
     */
    private synchronized List<Author> getAllAuthors() {

        List<Author> authorList = new ArrayList<Author>();
        Cursor cursor = null;
        try {

            cursor = db.query("Author", null, null, null, null, null, null);
            authorList = DBUtils.getAuthorList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return authorList;
    }

    /**
     * Reads every key/value gallery row; how rows become PhotoGallery objects is decided in
     * DBUtils.getPhotoGalleryList.
     */
    private synchronized List<PhotoGallery> getAllPhotoGalleries() {
        List<PhotoGallery> photoList = new ArrayList<PhotoGallery>();
        Cursor cursor = null;
        try {
            cursor = db.query("Photo_Gallery", null, null, null, null, null, null);
            photoList = DBUtils.getPhotoGalleryList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return photoList;
    }

    /**
     * Reads every tag row of every article; an exception yields the empty list.
     */
    private synchronized List<Tag> getAllTags() {

        List<Tag> tagList = new ArrayList<Tag>();
        Cursor cursor = null;
        try {
            cursor = db.query("Tag", null, null, null, null, null, null);
            tagList = DBUtils.getTagList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tagList;
    }

    /**
     * AuthorId repeats once per article, so this returns whichever matching row the converted list
     * holds first. It returns null when none match or the query throws.
     */
    private synchronized Author getAuthor(int authorId) {
        Author author = null;
        List<Author> authorsList = new ArrayList<Author>();
        Cursor cursor = null;

        try {
            cursor = db.query("Author", null, "AuthorId=?",
                    new String[] { String.valueOf(authorId) }, null, null, null);
            authorsList = DBUtils.getAuthorList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (authorsList.size() > 0) {
            author = authorsList.get(0);
        }

        return author;
    }

    /**
     * Returns the first element of the converted list for this article and gallery, or null when
     * the list is empty or the query throws.
     */
    private synchronized PhotoGallery getPhotoGallery(String documentId, int galleryId) {

        PhotoGallery photoGallery = null;
        List<PhotoGallery> photoGalleryList = new ArrayList<PhotoGallery>();
        Cursor cursor = null;
        try {
            cursor = db.query("Photo_Gallery", null,
                    "ArticleId=? and PhotoGalleryId=?",
                    new String[] { documentId, String.valueOf(galleryId) }, null, null, null);
            photoGalleryList = DBUtils.getPhotoGalleryList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (photoGalleryList.size() > 0) {
            photoGallery = photoGalleryList.get(0);
        }

        return photoGallery;
    }

    /**
     * TagId repeats per article, so this returns the first converted tag row and null when none
     * exist.
     */
    private synchronized Tag getTag(int tagId) {
        Tag tag = null;
        List<Tag> tagList = new ArrayList<Tag>();
        Cursor cursor = null;

        try {
            cursor = db.query("Tag", null, "TagId=?",
                    new String[] { String.valueOf(tagId) }, null, null, null);
            tagList = DBUtils.getTagList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (tagList.size() > 0) {
            tag = tagList.get(0);
        }

        return tag;
    }

    /**
     * Each entry's row is found by position, not by key. The update matches MetadataId documentId
     * + "_" + count, so for document "A1" with two entries the rows are "A1_0" and "A1_1". The
     * position follows the HashMap's iteration order, so a later save overwrites rows by position;
     * with fewer entries, higher-numbered rows from before remain until deleteArticleMetaData
     * runs.
     */
    private synchronized boolean insertArticleMetaData(String documentId, HashMap<String, String> metadata) {
        Boolean success = true;

        try {
            Iterator<Map.Entry<String, String>> iterator = metadata.entrySet().iterator();
            int count = 0;

            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                ContentValues articleMetaDataContentValue = DBUtils.getArticleMetaDataContentValue(documentId,
                        entry.getKey(), entry.getValue(), count);

                if (db.update("Article_MetaData", articleMetaDataContentValue,
                        "ArticleId=? AND MetadataId=?",
                        new String[] { documentId, documentId + "_" + count }) == 0) {
                    db.insert("Article_MetaData", null, articleMetaDataContentValue);
                }

                // Incremented after both update and insert, so positions stay aligned with
                // iteration order whichever branch ran.
                count++;
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * The update moves an existing link to the new index. Without it, the composite primary key
     * would reject a second insert for the same pair. articleIndex goes to
     * DBUtils.getAssociationContentValue.
     */
    private synchronized boolean insertAssociation(int sectionId, String documentId, int articleIndex) {
        Boolean success = true;

        try {
            ContentValues values = DBUtils.getAssociationContentValue(sectionId, documentId, articleIndex);
            if (db.update("ArticleSectionAssociation", values,
                    "SectionId=? and ArticleId=?",
                    new String[] { Integer.toString(sectionId), documentId }) == 0) {
                db.insert("ArticleSectionAssociation", null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Keyed on AuthorId and ArticleId together, so one author credited on two articles gets two
     * rows, each updated independently.
     */
    private synchronized boolean insertAuthor(Author author) {
        Boolean success = true;

        try {
            ContentValues articleAuthorContentValue = DBUtils.getAuthorContentValue(author);
            if (db.update("Author", articleAuthorContentValue,
                    "AuthorId=? and ArticleId=?",
                    new String[] { Integer.toString(author.getAuthorId()), author.getArticleId() }) == 0) {
                db.insert("Author", null, articleAuthorContentValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Keyed on ArticleId, Name and Type. A null in any of them fails the argument binding, which
     * throws; the catch then returns false and nothing is written.
     */
    private synchronized boolean insertCredit(Credit credit) {
        Boolean success = true;

        try {
            ContentValues articleCreditContentValue = DBUtils.getCreditContentValue(credit);
            if (db.update("Article_Credit", articleCreditContentValue,
                    "ArticleId=? and Name=? and Type=?",
                    new String[] {credit.getArticleId(), credit.getName(),credit.getType()}) == 0) {
                db.insert("Article_Credit", null, articleCreditContentValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * One upsert per metadata entry, keyed on article and key, so a key that reappears on a later
     * save overwrites its earlier value. An empty map writes nothing.
     */
    private synchronized boolean insertDisplayType(DisplayType displayType) {
        Boolean success = true;

        try {
            HashMap<String, String> metaData = displayType.getMetaData();
            Iterator<Map.Entry<String, String>> iterator = metaData.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                ContentValues displayContentValue = DBUtils.getDisplayTypeContentValue(displayType,
                        entry.getKey(), entry.getValue());

                if (db.update("DisplayType", displayContentValue,
                        "ArticleId=? and Key=?",
                        new String[] { displayType.getArticleId(), entry.getKey() }) == 0) {
                    db.insert("DisplayType", null, displayContentValue);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * PdfId is the unique key, so a PDF saved again under the same id replaces its columns instead
     * of adding a row.
     */
    private synchronized boolean insertPdf(Pdf pdf) {
        Boolean success = true;

        try {
            ContentValues pdfContentValue = DBUtils.getPdfContentValue(pdf);

            if (db.update("Pdf", pdfContentValue, "PdfId=?",
                    new String[] { pdf.getId() }) == 0) {
                db.insert("Pdf", null, pdfContentValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Same PdfId upsert as insertPdf, against Pdf_Preview.
     */
    private synchronized boolean insertPdfPreview(PdfPreview pdfPreview) {
        Boolean success = true;

        try {
            ContentValues pdfContentValue = DBUtils.getPdfPreviewContentValue(pdfPreview);
            if (db.update("Pdf_Preview", pdfContentValue, "PdfId=?",
                    new String[] { pdfPreview.getId() }) == 0) {
                db.insert("Pdf_Preview", null, pdfContentValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Writes one row per metadata entry, matched on gallery id, article and key. A gallery with an
     * empty map leaves no trace in the table.
     */
    private synchronized boolean insertPhotoGallery(PhotoGallery photoGallery) {
        Boolean success = true;

        try {
            HashMap<String, String> metaData = photoGallery.getMetaData();
            Iterator<Map.Entry<String, String>> iterator = metaData.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                ContentValues photoGalleryContentValue = DBUtils.getPhotoGalleryContentValue(photoGallery,
                        entry.getKey(), entry.getValue());
                if (db.update("Photo_Gallery", photoGalleryContentValue,
                        "PhotoGalleryId=? and ArticleId=? and Key=?",
                        new String[] { photoGallery.getGalleryId(), photoGallery.getArticleId(),
                                entry.getKey() }) == 0) {
                    db.insert("Photo_Gallery", null, photoGalleryContentValue);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Uses the same position-based id as article metadata: section 12 with two entries updates or
     * inserts "12_0" and "12_1", in the map's iteration order.
     */
    private synchronized boolean insertSectionMetaData(int sectionId, HashMap<String, String> metaData) {
        Boolean success = true;

        try {
            Iterator<Map.Entry<String, String>> iterator = metaData.entrySet().iterator();
            int count = 0;

            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                ContentValues sectionMetaDataContentValue = DBUtils.getSectionMetaDataContentValue(sectionId,
                        entry.getKey(), entry.getValue(), count);
                if (db.update("Section_MetaData", sectionMetaDataContentValue,
                        "SectionId=? AND MetadataId=?",
                        new String[] { String.valueOf(sectionId), sectionId + "_" + count }) == 0) {
                    db.insert("Section_MetaData", null, sectionMetaDataContentValue);
                }

                ++count;
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Keyed on TagId and ArticleId, so one tag shared by two articles yields two rows.
     */
    private synchronized boolean insertTag(Tag tag) {
        Boolean success = true;

        try {
            ContentValues tagContentValue = DBUtils.getTagContentValue(tag);
            if (db.update("Tag", tagContentValue,
                    "TagId=? and ArticleId=?",
                    new String[] { Integer.toString(tag.getTagId()), tag.getArticleId() }) == 0) {
                db.insert("Tag", null, tagContentValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Same per-key upsert as the photo galleries, against Video_Gallery.
     */
    private synchronized boolean insertVideoGallery(VideoGallery videoGallery) {
        Boolean success = true;

        try {
            HashMap<String, String> metaData = videoGallery.getMetaData();
            Iterator<Map.Entry<String, String>> iterator = metaData.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                ContentValues videoGalleryContentValue = DBUtils.getVideoGalleryContentValue(videoGallery,
                        entry.getKey(), entry.getValue());

                if (db.update("Video_Gallery", videoGalleryContentValue,
                        "VideoGalleryId=? and ArticleId=? and Key=?",
                        new String[] { videoGallery.getGalleryId(), videoGallery.getArticleId(), entry.getKey() }) == 0) {
                    db.insert("Video_Gallery", null, videoGalleryContentValue);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    // Builds "?,?,...,?" with one placeholder per value
    private String makePlaceholders(int len) {
        // For len 0 this returns null, and the string concatenation in getPrintSectionsByDate
        // turns that into "IN (null)", which matches no row.
        if (len > 0) {
            // The capacity is exact: len 3 gives 5 characters, "?,?,?".
            StringBuilder sb = new StringBuilder(len * 2 - 1);
            sb.append("?");
            for (int i = 1; i < len; i++) {
                sb.append(",?");
            }

            return sb.toString();
        } else {
            return null;
        }
    }

    /**
     * Starts a transaction on the shared handle; it must be paired with endTransaction. The insert
     * and delete methods here catch their own exceptions, so a failing row inside the batch does
     * not abort it.
     */
    public void beginTransaction() {
        db.beginTransaction();
    }

    /**
     * Closes the shared static handle for every user of this class. Later calls fail inside their
     * try blocks and return their fallback values until getDb reopens it.
     */
    public void closeDb() {
        if (db.isOpen()) {
            db.close();
        }
    }

    public synchronized boolean deleteAllArticle() {
        Boolean success = true;

        try {
            // This removes every article, bookmarked ones included, together with their tags,
            // authors, galleries, stories, prime news, metadata, display types, freemium details,
            // credits and section links.
            db.delete("Article", "1", null);
            // The helpers catch their own errors, and their boolean results are not folded into
            // success, so only a throw from a direct db.delete in this block turns it false.
            this.deleteAllTags();
            this.deleteAllAuthors();
            this.deleteAllPhotoGalleries();
            this.deleteAllStories();
            this.deleteAllPrimeNews();
            this.deleteAllAssociations();
            db.delete("Article_MetaData", "1", null);
            db.delete("Video_Gallery", "1", null);
            db.delete("DisplayType", "1", null);
            db.delete("FreemiumDetails", "1", null);
            db.delete("Article_Credit", "1", null);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Clears sections, PDFs and previews that share this exact Date string. Only a throw from the
     * Pdf_Section delete changes the result; the two helpers' results are ignored.
     */
    public synchronized boolean deleteAllPDFSectionsByDate(String date) {
        Boolean success = true;

        try {
            db.delete("Pdf_Section", "Date=?",
                    new String[] { date });
            this.deleteAllPDFsByDate(date);
            this.deleteAllPDFPreviewsByDate(date);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * String.valueOf turns a null code into the text "null", so a null argument matches only rows
     * stored with that literal text.
     */
    public synchronized boolean deleteAllPdfCovers(String serviceCode) {
        Boolean success = true;

        try {
            db.delete("Pdf_Cover", "ServiceCode=?",
                    new String[] { String.valueOf(serviceCode) });
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Clears all PDF sections, then all PDFs and previews, whatever their date; the helpers'
     * results are not used.
     */
    public synchronized boolean deleteAllPdfSections() {
        Boolean success = true;

        try {
            db.delete("Pdf_Section", "1", null);
            this.deleteAllPdfs();
            this.deleteAllPdfPreviews();
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Public version of a table clear that deleteAllArticle also calls.
     */
    public synchronized boolean deleteAllPrimeNews() {
        Boolean success = true;

        try {
            db.delete("PrimeNews", "1", null);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * The returned value is the metadata delete's result. The association delete's result is
     * ignored, and the Section delete counts only if it throws.
     */
    public synchronized boolean deleteAllSections() {
        Boolean success = true;

        try {
            db.delete("Section", "1", null);
            success = this.deleteAllSectionsMetaData();
            this.deleteAllAssociations();
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Empties Story for all articles; deleteAllArticle calls it as well.
     */
    public synchronized boolean deleteAllStories() {
        Boolean success = true;

        try {
            db.delete("Story", "1", null);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    public synchronized boolean deleteArticle(String documentId) {
        Boolean success = true;

        try {
            // The isBookmarked=0 guard keeps a bookmarked article and its related rows, but not its
            // section links;
            // deleteBookmarkedArticle removes the row regardless of the flag. SQLite compares the
            // text column with 0 as the text "0".
            if (db.delete("Article", "DocumentId=? AND isBookmarked=0", new String[] { documentId }) > 0) {
                this.deleteArticleTags(documentId);
                this.deleteArticleAuthors(documentId);
                this.deleteArticleMetaData(documentId);
                this.deleteArticlePhotoGalleries(documentId);
                this.deleteStories(documentId);
                this.deletePrimeNews(documentId);
                this.deleteFreemiumDetails(documentId);
                this.deleteArticleCredits(documentId);
            }
            this.deleteAllArticleAssociations(documentId);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Removes one article-to-section link only; the article row and its other links stay, and
     * getArticlesBySectionID stops listing it for that section.
     */
    public synchronized boolean deleteArticleSectionAssociation(String documentId, int sectionId) {
        Boolean success = true;

        try {
            db.delete("ArticleSectionAssociation",
                    "ArticleId=? AND SectionId=?",
                    new String[] { documentId, Integer.toString(sectionId) });
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Unlike deleteArticle, this ignores the bookmark flag. It also clears the article's
     * Video_Gallery and DisplayType rows, which deleteArticle leaves in place.
     */
    public synchronized boolean deleteBookmarkedArticle(String documentId) {
        Boolean success = true;

        try {
            db.delete("Article", "DocumentId=?", new String[] { documentId });
            this.deleteArticleMetaData(documentId);
            db.delete("Video_Gallery", "ArticleId=?", new String[] { documentId });
            db.delete("DisplayType", "ArticleId=?", new String[] { documentId });
            this.deleteArticleTags(documentId);
            this.deleteArticleAuthors(documentId);
            this.deleteArticlePhotoGalleries(documentId);
            this.deleteStories(documentId);
            this.deletePrimeNews(documentId);
            this.deleteFreemiumDetails(documentId);
            this.deleteAllArticleAssociations(documentId);
            this.deleteArticleCredits(documentId);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Removes at most one bookmark per call, the one with the earliest bookmarked_time. With
     * maxBookmarks 50 and 52 bookmarks, one call leaves 51.
     */
    public synchronized boolean deleteOldestBookmark(int maxBookmarks) {
        Boolean success = true;
        List<Article> articleList = new ArrayList<Article>();
        Cursor cursor = null;

        String documentId = null;
        try {
            int bookmarkCount = getBookmarksCount();

            // The comparison is strict, so exactly maxBookmarks bookmarks are all kept.
            if (bookmarkCount > maxBookmarks) {
                // datetime() parses the stored text for ordering. A value it cannot parse gives
                // NULL, and SQLite sorts NULL first in ascending order, so such a row is chosen
                // before the dated ones.
                cursor = db.rawQuery("SELECT * FROM Article where isBookmarked=? order by datetime(bookmarked_time) ASC LIMIT 1",
                        new String[] { String.valueOf(1) });

                articleList = DBUtils.getArticleList(cursor, mContext);
                if (articleList != null && articleList.size() > 0) {
                    Article article = articleList.get(0);
                    documentId = article.getDocumentId();

                    db.delete("Article", "DocumentId=?",
                            new String[] { documentId });
                }

                // documentId stays null when the query found no article, so the cascade below runs
                // only after a row was chosen.
                if (documentId != null) {
                    this.deleteArticleMetaData(documentId);
                    db.delete("Video_Gallery", "ArticleId=?", new String[] { documentId });
                    db.delete("DisplayType", "ArticleId=?", new String[] { documentId });
                    this.deleteArticleTags(documentId);
                    this.deleteArticleAuthors(documentId);
                    this.deleteArticlePhotoGalleries(documentId);
                    this.deleteStories(documentId);
                    this.deletePrimeNews(documentId);
                    this.deleteFreemiumDetails(documentId);
                    this.deleteAllArticleAssociations(documentId);
                    this.deleteArticleCredits(documentId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Depth-first and recursive through ParentSectionId: the section, its metadata and its links
     * are removed before its children are looked up. With 1 → {2, 3} and 3 → {4}, the order is 1,
     * 2, 3, 4. Articles themselves are not deleted, only their links. The result reflects the top
     * section's metadata delete; the recursive results are ignored.
     */
    public synchronized boolean deleteSection(int sectionId) {
        Boolean success = true;

        try {
            db.delete("Section", "SectionId=?",
                    new String[] { String.valueOf(sectionId) });
            success = this.deleteSectionsMetaData(sectionId);
            this.deleteAllSectionAssociations(sectionId);
            List<Section> subSections = getAllSubSections(sectionId);
            Iterator<Section> iterator = subSections.iterator();

            while (iterator.hasNext()) {
                Section section = iterator.next();
                this.deleteSection(section.getSectionId());
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Always marks the transaction successful before ending it, so everything since
     * beginTransaction is committed. On a handle with no open transaction,
     * setTransactionSuccessful throws IllegalStateException, and nothing here catches it.
     */
    public void endTransaction() {
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Reads link rows for the section with no ORDER BY, so the ids come back in whatever order
     * SQLite yields; DBUtils.getArticleIdList builds the list.
     */
    public synchronized List<String> getAllArticleIdsAssociatedWithSection(int mSectionId) {
        List<String> articleIdList = new ArrayList<String>();
        Cursor cursor = null;
        try {
            cursor = db.query("ArticleSectionAssociation", null, "SectionId=?",
                    new String[] { Integer.toString(mSectionId) }, null, null, null);
            articleIdList = DBUtils.getArticleIdList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return articleIdList;
    }

    /**
     * Returns every article row, bookmarked or not, converted with the context; an exception
     * yields an empty list.
     */
    public synchronized List<Article> getAllArticles() {

        List<Article> articleList = new ArrayList<Article>();
        Cursor cursor = null;
        try {

            cursor = db.query("Article", null, null, null, null, null, null);
            articleList = DBUtils.getArticleList(cursor, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return articleList;
    }

    /**
     * Filters on the same String.valueOf(serviceCode) text that deleteAllPdfCovers uses, so both
     * see the same set of covers.
     */
    public synchronized List<PdfCover> getAllPdfCovers(String serviceCode) {
        List<PdfCover> covers = new ArrayList<PdfCover>();
        Cursor cursor = null;

        try {
            cursor = db.query("Pdf_Cover", null, "ServiceCode=?", new String[] { String.valueOf(serviceCode) },
                    null, null, null);
            covers = DBUtils.getPdfCoverList(cursor, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return covers;
    }

    /**
     * Returns every Pdf_Section row, top-level and sub-sections alike, since no ParentId filter is
     * applied.
     */
    public synchronized List<PdfSection> getAllPdfSections() {
        List<PdfSection> pdfSectionList = new ArrayList<PdfSection>();
        Cursor cursor = null;

        try {
            cursor = db.query("Pdf_Section", null, null, null, null, null, null);
            pdfSectionList = DBUtils.getPdfSectionList(cursor, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pdfSectionList;
    }

    /**
     * Reads every prime-news row; getPrimeNews reads the row of a single article.
     */
    public synchronized List<PrimeNews> getAllPrimeNews() {
        List<PrimeNews> primeNewsList = new ArrayList<PrimeNews>();
        Cursor cursor = null;

        try {
            cursor = db.query("PrimeNews", null, null, null, null, null, null);
            primeNewsList = DBUtils.getPrimeNewsList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return primeNewsList;
    }

    /**
     * Unfiltered and unsorted; getMainSections is the variant that filters on MainSection and
     * sorts by OrderId.
     */
    public synchronized List<Section> getAllSections() {
        List<Section> sectionList = new ArrayList<Section>();
        Cursor cursor = null;
        try {

            cursor = db.query("Section", null, null, null, null, null, null);
            sectionList = DBUtils.getSectionList(cursor, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sectionList;
    }

    /**
     * Reads every story row of every article; getStories filters by article.
     */
    public synchronized List<Story> getAllStories() {
        List<Story> storyList = new ArrayList<Story>();
        Cursor cursor = null;

        try {
            cursor = db.query("Story", null, null, null, null, null, null);
            storyList = DBUtils.getStoryList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return storyList;
    }

    /**
     * Returns direct children only; deeper levels need repeated calls, as deleteSection and
     * insertSection make through recursion.
     */
    public synchronized List<Section> getAllSubSections(int sectionId) {
        List<Section> subSectionList = new ArrayList<Section>();
        Cursor cursor = null;

        try {
            cursor = db.query("Section", null, "ParentSectionId=?",
                    new String[] { String.valueOf(sectionId) }, null, null, null);
            subSectionList = DBUtils.getSubSectionList(cursor, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return subSectionList;
    }

    /**
     * DocumentId is unique, so at most one row matches. null means no such article or a failed
     * query.
     */
    public synchronized Article getArticle(String documentId) {
        Article article = null;
        List<Article> articleList = new ArrayList<Article>();
        Cursor cursor = null;
        try {
            cursor = db.query("Article", null, "DocumentId=?",
                    new String[] { documentId }, null, null, null);
            articleList = DBUtils.getArticleList(cursor, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (articleList.size() > 0) {
            article = articleList.get(0);
        }

        return article;
    }

    public synchronized List<Author> getArticleAuthors(String documentId) {

        List<Author> authorList = new ArrayList<Author>();
        Cursor cursor = null;
        try {
            cursor = db.query("Author", null, "ArticleId=?",
                    new String[] { documentId }, null, null, null);
            authorList = DBUtils.getAuthorList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return authorList;
    }

    /**
     * Returns every credit stored for the article, as converted by DBUtils.getCeditList.
     */
    public synchronized List<Credit> getArticleCredits(String documentId) {

        List<Credit> creditList = new ArrayList<Credit>();
        Cursor cursor = null;
        try {
            cursor = db.query("Article_Credit", null, "ArticleId=?",
                    new String[] { documentId }, null, null, null);
            creditList = DBUtils.getCeditList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return creditList;
    }

    /**
     * Returns a key/value map rebuilt by DBUtils from the article's rows; an exception yields an
     * empty map.
     */
    public synchronized HashMap<String, String> getArticleMetaData(String documentId) {

        HashMap<String, String> metaDataList = new HashMap<String, String>();
        Cursor cursor = null;
        try {
            cursor = db.query("Article_MetaData", null, "ArticleId=?",
                    new String[] { documentId }, null, null, null);
            metaDataList = DBUtils.getArticleMetadataList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return metaDataList;
    }

    /**
     * Reads every gallery key/value row of the article; grouping into gallery objects happens in
     * DBUtils.getPhotoGalleryList.
     */
    public synchronized List<PhotoGallery> getArticlePhotoGalleries(String documentId) {

        List<PhotoGallery> photoList = new ArrayList<PhotoGallery>();
        Cursor cursor = null;
        try {
            cursor = db.query("Photo_Gallery", null, "ArticleId=?",
                    new String[] { documentId }, null, null, null);
            photoList = DBUtils.getPhotoGalleryList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return photoList;
    }

    /**
     * Reads every tag row of the article; an exception yields an empty list.
     */
    public synchronized List<Tag> getArticleTags(String documentId) {

        List<Tag> tagList = new ArrayList<Tag>();
        Cursor cursor = null;
        try {
            cursor = db.query("Tag", null, "ArticleId=?",
                    new String[] { documentId }, null, null, null);
            tagList = DBUtils.getTagList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tagList;
    }

    /**
     * Reads every video gallery row of the article; an exception yields an empty list.
     */
    public synchronized List<VideoGallery> getArticleVideoGalleries(String documentId) {

        List<VideoGallery> videoList = new ArrayList<VideoGallery>();
        Cursor cursor = null;
        try {
            cursor = db.query("Video_Gallery", null, "ArticleId=?",
                    new String[] { documentId }, null, null, null);
            videoList = DBUtils.getVideoGalleryList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return videoList;
    }

    /**
     * The join adds the link's ArticleId, SectionId and OrderId columns to each Article row.
     * Article has no columns with those names, so SELECT * keeps them distinct. Rows come back in
     * ascending OrderId, the order set through insertAssociation.
     */
    public synchronized List<Article> getArticlesBySectionID(int sectionId) {
        List<Article> articleList = new ArrayList<Article>();
        Cursor cursor = null;

        try {
            cursor = db.rawQuery("SELECT * FROM Article inner join ArticleSectionAssociation on DocumentId = ArticleId where SectionId=? ORDER BY OrderId ASC",
                    new String[] { Integer.toString(sectionId) });
            articleList = DBUtils.getArticleList(cursor, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return articleList;
    }

    /**
     * Counts by building the full article list for the section and taking its size; 0 is returned
     * when the list is null or the query throws.
     */
    public synchronized int getArticlesCountBySectionID(int sectionId) {
        List<Article> articleList = new ArrayList<Article>();
        Cursor cursor = null;

        try {
            cursor = db.rawQuery("SELECT * FROM Article inner join ArticleSectionAssociation on DocumentId = ArticleId where SectionId=?",
                    new String[] { Integer.toString(sectionId) });

            articleList = DBUtils.getArticleList(cursor, mContext);

            if (articleList != null){
                return articleList.size();
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Builds a comma-joined id list with the newest bookmark first, for example "C,B,A", and
     * returns "" when nothing is bookmarked. The cursor is closed in finally on every path.
     */
    public synchronized String getBookmarkedArticleIds() {
        StringBuffer strIdsBuffer = new StringBuffer();
        List<Article> articleList = new ArrayList<Article>();
        Cursor cursor = null;

        try {
            cursor = db.rawQuery(
                    "SELECT DocumentId FROM Article where isBookmarked=? order by datetime(bookmarked_time) DESC",
                    new String[] { String.valueOf(1) });

            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex("DocumentId"));

                strIdsBuffer.append(id + ",");
            }

            if (strIdsBuffer.length() > 0) {
                // Cuts the comma appended after the last id, so "C,B,A," becomes "C,B,A".
                return strIdsBuffer.substring(0, strIdsBuffer.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return strIdsBuffer.toString();
    }

    /**
     * Newest bookmark first, ordered by the parsed bookmarked_time descending.
     */
    public synchronized List<Article> getBookmarkedArticles() {
        List<Article> articleList = new ArrayList<Article>();
        Cursor cursor = null;

        try {
            cursor = db.rawQuery("SELECT * FROM Article where isBookmarked=? order by datetime(bookmarked_time) DESC", new String[] { String.valueOf(1) });
            articleList = DBUtils.getArticleList(cursor, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return articleList;
    }

    /**
     * count(*) always returns exactly one row, so moveToFirst and getInt(0) are valid even with no
     * bookmarks. The text argument "1" matches the text column's "1".
     */
    public synchronized int getBookmarksCount() {
        int bookmarkCount = 0;

        try {
            Cursor cursor = db.rawQuery("SELECT count(*) FROM Article where isBookmarked=?", new String[]{String.valueOf(1)});
            cursor.moveToFirst();
            bookmarkCount = cursor.getInt(0);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bookmarkCount;
    }

    /**
     * getWritableDatabase opens, creates or upgrades the file as needed and returns the handle.
     * Storing it in the static db makes it the handle every other method uses.
     */
    public SQLiteDatabase getDb() {
        db = this.getWritableDatabase();
        return db;
    }

    /**
     * Hands all of the article's key/value rows to DBUtils.getDisplayType, which assembles one
     * object; null means the query threw or DBUtils returned null.
     */
    public synchronized DisplayType getDisplayType(String articleId) {
        DisplayType displayType = null;
        Cursor cursor = null;

        try {
            cursor = db.query("DisplayType", null, "ArticleId=?",
                    new String[] { articleId }, null, null, null);
            displayType = DBUtils.getDisplayType(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return displayType;
    }

    /**
     * Returns the first converted row for the article, or null when none exists or the query
     * throws.
     */
    public synchronized FreemiumDetails getFreemiumDetails(String docId) {
        FreemiumDetails freemiumDetails = null;
        List<FreemiumDetails> freemiumDetailsList = new ArrayList<>();
        Cursor cursor = null;

        try {
            cursor = db.query("FreemiumDetails", null, "ArticleId=?", new String[]{docId}, null, null, null);
            freemiumDetailsList = DBUtils.getFreemiumDetailsList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (freemiumDetailsList.size() > 0) {
            freemiumDetails = freemiumDetailsList.get(0);
        }

        return freemiumDetails;
    }

    /**
     * MainSection is text, so the filter matches only rows stored as "1". The result is sorted by
     * OrderId ascending.
     */
    public synchronized List<Section> getMainSections() {
        List<Section> sectionList = new ArrayList<Section>();
        Cursor cursor = null;

        try {
            cursor = db.query("Section", null, "MainSection=?",
                    new String[] { "1" }, null, null, "OrderId");

            sectionList = DBUtils.getSectionList(cursor, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sectionList;
    }

    /**
     * Returns the previews whose ParentId equals the given PDF section id.
     */
    protected synchronized List<PdfPreview> getPdfPreviewsBySectionId(String id) {
        List<PdfPreview> pdfList = new ArrayList<PdfPreview>();
        Cursor cursor = null;

        try {
            cursor = db.query("Pdf_Preview", null, "ParentId=?",
                    new String[] { id }, null, null, null);
            pdfList = DBUtils.getPdfPreviewList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pdfList;
    }

    /**
     * Date is matched as an exact string, the same way deleteAllPDFSectionsByDate matches it.
     */
    public synchronized List<PdfSection> getPdfSectionsByDate(String date) {
        List<PdfSection> pdfList = new ArrayList<PdfSection>();
        Cursor cursor = null;
        try {
            cursor = db.query("Pdf_Section", null, "Date=?", new String[]{date}, null, null, null);
            pdfList = DBUtils.getPdfSectionList(cursor, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pdfList;
    }

    /**
     * Both conditions must hold; a null in either argument makes the binding throw, and the catch
     * returns an empty list.
     */
    public synchronized List<PdfSection> getPdfSectionsByDateAndPublication(String date, String publication) {
        List<PdfSection> pdfList = new ArrayList<PdfSection>();
        String selection = "Date=? AND Publication=?";
        String[] selectionArgs = new String[] {date, publication};

        Cursor cursor = null;
        try {
            cursor = db.query("Pdf_Section", null, selection, selectionArgs, null, null, null);
            pdfList = DBUtils.getPdfSectionList(cursor, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pdfList;
    }

    /**
     * Returns the direct children of a PDF section, converted by DBUtils.getSubPdfSectionList
     * rather than getPdfSectionList.
     */
    protected synchronized List<PdfSection> getPdfSectionsBySectionId(String id) {
        List<PdfSection> pdfList = new ArrayList<PdfSection>();
        Cursor cursor = null;

        try {
            cursor = db.query("Pdf_Section", null, "ParentId=?",
                    new String[] { id }, null, null, null);
            pdfList = DBUtils.getSubPdfSectionList(cursor, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pdfList;
    }

    /**
     * GROUP BY Name collapses PDFs sharing a name on that date to one row each. SQLite fills the
     * other columns from one row of each group without promising which, and the groups are then
     * ordered by _id.
     */
    public synchronized List<Pdf> getPdfsByDate(String date) {
        List<Pdf> pdfList = new ArrayList<Pdf>();
        Cursor cursor = null;

        try {
            String query = "SELECT * FROM Pdf WHERE Date = ? group by Name order by _id";
            cursor = db.rawQuery(query, new String[] { date });
            pdfList = DBUtils.getPdfList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pdfList;
    }

    /**
     * Returns every PDF whose ParentId equals the given section id, with no ordering.
     */
    protected synchronized List<Pdf> getPdfsBySectionId(String id) {
        List<Pdf> pdfList = new ArrayList<Pdf>();
        Cursor cursor = null;

        try {
            cursor = db.query("Pdf", null, "ParentId=?", new String[] { id },
                    null, null, null);
            pdfList = DBUtils.getPdfList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pdfList;
    }

    /**
     * Keyed on ArticleId like insertPrimeNews, so this returns that article's row or null.
     */
    public synchronized PrimeNews getPrimeNews(String articleId) {
        PrimeNews primeNews = null;
        List<PrimeNews> primeNewsList = new ArrayList<PrimeNews>();
        Cursor cursor = null;

        try {
            cursor = db.query("PrimeNews", null, "ArticleId=?",
                    new String[] { articleId }, null, null, null);
            primeNewsList = DBUtils.getPrimeNewsList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (primeNewsList.size() > 0) {
            primeNews = primeNewsList.get(0);
        }

        return primeNews;
    }

    /**
     * The date is used as a LIKE prefix: an argument "abc" becomes "abc%" and matches any
     * PublicationDate starting with those characters. A % or _ in the argument also acts as a
     * wildcard.
     */
    public synchronized List<Article> getPrintArticlesBySectionID(int sectionId, String publicationDate) {
        List<Article> articleList = new ArrayList<Article>();
        Cursor cursor = null;

        try {
            cursor = db.rawQuery("SELECT * FROM Article inner join ArticleSectionAssociation on DocumentId = ArticleId where SectionId=? AND PublicationDate LIKE ? ORDER BY OrderId ASC",
                    new String[] { Integer.toString(sectionId), publicationDate + "%" });
            articleList = DBUtils.getArticleList(cursor, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return articleList;
    }

    /**
     * Results follow the order of the requested ids, not the query's order: asking for ["7", "3"]
     * returns section 7 then 3. Ids with no row are skipped, and an id requested twice yields its
     * section twice.
     */
    public synchronized List<Section> getPrintSectionsByDate(String[] sectionIdList) {
        List<Section> sectionList = new ArrayList<Section>();
        List<Section> subSectionList = new ArrayList<Section>();
        Cursor cursor = null;

        try {
            // A null array throws here and the catch returns an empty list; an empty array
            // produces "IN (null)" through makePlaceholders.
            String query = "SELECT * FROM Section WHERE SectionId IN (" + this.makePlaceholders(sectionIdList.length) + ")";
            cursor = db.rawQuery(query, sectionIdList);
            subSectionList = DBUtils.getSubSectionList(cursor, mContext);

            // Keep the sections in the order of the requested ids
            for (String sectionId : sectionIdList) {
                for (Section section : subSectionList) {
                    // Compares as strings, so a requested "07" matches no section even though the
                    // SQL IN query would have fetched section 7.
                    if (sectionId.equals(String.valueOf(section.getSectionId()))) {
                        sectionList.add(section);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sectionList;
    }

    /**
     * SectionId is unique, so at most one row matches; null when absent or on error.
     */
    public synchronized Section getSection(int sectionId) {
        Section section = null;
        List<Section> sectionsList = new ArrayList<Section>();
        Cursor cursor = null;
        try {
            cursor = db.query("Section", null, "SectionId=?",
                    new String[] { String.valueOf(sectionId) }, null, null, null);
            sectionsList = DBUtils.getSectionList(cursor, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (sectionsList.size() > 0) {
            section = sectionsList.get(0);
        }

        return section;
    }

    /**
     * The = comparison is case-sensitive under SQLite's default collation. When several sections
     * share a title, the first converted row is returned.
     */
    public synchronized Section getSectionByTitle(String title) {
        Section section = null;
        List<Section> sectionsList = new ArrayList<Section>();
        Cursor cursor = null;

        try {

            cursor = db.query("Section", null, "Title=?",
                    new String[] { title }, null, null, null);
            sectionsList = DBUtils.getSectionList(cursor, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (sectionsList.size() > 0) {
            section = sectionsList.get(0);
        }

        return section;
    }

    /**
     * Lists each other section id that has at least one article link, once each. The id is an int,
     * so concatenating it into the SQL adds only digits and a sign.
     */
    public synchronized List<Integer> getSectionIdsInAssociation(int sectionId) {
        List<Integer> mList = new ArrayList<Integer>();
        Cursor cursor = null;

        try {
            String query = "SELECT DISTINCT SectionId FROM ArticleSectionAssociation WHERE SectionId != " + sectionId;
            cursor = db.rawQuery(query, null);
            mList = DBUtils.getSectionIdList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /**
     * Returns the section's metadata map as rebuilt by DBUtils.getSectionMetaDataList from its
     * position-keyed rows.
     */
    public synchronized HashMap<String, String> getSectionsMetaData(int sectionId) {
        HashMap<String, String> metaDataList = new HashMap<String, String>();
        Cursor cursor = null;

        try {
            cursor = db.query("Section_MetaData", null, "SectionId=?",
                    new String[] { String.valueOf(sectionId) }, null, null, null);
            metaDataList = DBUtils.getSectionMetaDataList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return metaDataList;
    }

    /**
     * Returns every story row of the article; an exception yields an empty list.
     */
    public synchronized List<Story> getStories(String documentId) {

        List<Story> storyList = new ArrayList<Story>();
        Cursor cursor = null;
        try {
            cursor = db.query("Story", null, "ArticleId=?",
                    new String[] { documentId }, null, null, null);
            storyList = DBUtils.getStoryList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return storyList;
    }

    /**
     * Upserts the article row, then each child collection, then the link to the article's own
     * section. A null child list such as getTags() throws, the catch returns false, and the later
     * steps are skipped. Display type, metadata, prime news, freemium details and the association
     * have results that are not folded into success.
     */
    public synchronized boolean insertArticle(Article article, int articleIndex, boolean isBookmarked) {
        boolean success = true;
        List<Credit> credits = new ArrayList<Credit>();

        try {
            ContentValues values = DBUtils.getArticlesContentValue(article, isBookmarked);

            if (db.update("Article", values, "DocumentId=?",
                    new String[] { article.getDocumentId() }) == 0) {
                // Only a newly inserted row takes article.getBookmarked() as its flag, replacing
                // whatever DBUtils put there. An existing row is updated with the values exactly
                // as getArticlesContentValue built them.
                values.put("isBookmarked", article.getBookmarked());
                db.insert("Article", null, values);
            }

            for (Tag tag : article.getTags()) {
                // The &= keeps the first failure: true & false gives false, and later successes
                // cannot turn it back.
                success &= this.insertTag(tag);
            }

            for (Author author : article.getAuthors()) {
                success &= this.insertAuthor(author);
            }

            for (VideoGallery videoGallery : article.getVideoGalleries()) {
                success &= this.insertVideoGallery(videoGallery);
            }

            for (PhotoGallery photoGallery : article.getPhotoGalleries()) {
                success &= this.insertPhotoGallery(photoGallery);
            }

            for (Credit credit : article.getCredits()) {
                success &= this.insertCredit(credit);
            }

            if (article.getDisplayType() != null) {
                this.insertDisplayType(article.getDisplayType());
            }

            for (Story story : article.getStories()) {
                success &= this.insertStory(story);
            }

            if (article.getMetaData() != null) {
                this.insertArticleMetaData(article.getDocumentId(), article.getMetaData());
            }

            if (article.getPrimeNews() != null) {
                this.insertPrimeNews(article.getPrimeNews());
            }

            if (article.getFreemiumDetails() != null){
                insertFreemiumDetails(article.getDocumentId(), article.getFreemiumDetails());
            }

            // Links the article to article.getSectionId() using articleIndex. An article already
            // linked to that section is re-indexed rather than duplicated.
            this.insertAssociation(article.getSectionId(), article.getDocumentId(), articleIndex);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Cover is the unique key, passed through String.valueOf so a null cover is matched as the
     * text "null".
     */
    public synchronized boolean insertPdfCover(PdfCover pdfCover) {
        Boolean success = true;

        try {
            ContentValues values = DBUtils.getPdfCoverContentValue(pdfCover);
            if (db.update("Pdf_Cover", values, "Cover=?", new String[] { String.valueOf(pdfCover.getCover())}) == 0) {
                db.insert("Pdf_Cover", null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Writes the section row, then its PDFs and previews, then recurses into each sub-section. A
     * whole tree of sections lands through one call, depth-first.
     */
    public synchronized boolean insertPdfSection(PdfSection pdfSection) {
        Boolean success = true;

        try {
            ContentValues pdfSectionContentValue = DBUtils.getPdfSectionContentValue(pdfSection);

            if (db.update("Pdf_Section", pdfSectionContentValue, "SectionId=?",
                    new String[] { pdfSection.getSectionId() }) == 0) {
                db.insert("Pdf_Section", null, pdfSectionContentValue);
            }

            for (Pdf pdf : pdfSection.getPdfs()) {
                success = insertPdf(pdf);
            }

            for (PdfPreview pdfPreview : pdfSection.getPdfPreviews()) {
                success = insertPdfPreview(pdfPreview);
            }

            for (PdfSection section : pdfSection.getSubSections()) {
                success = insertPdfSection(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Keyed on ArticleId alone, so saving an article's prime news again replaces that article's
     * single row.
     */
    public synchronized boolean insertPrimeNews(PrimeNews primeNews) {
        Boolean success = true;

        try {
            ContentValues values = DBUtils.getPrimeNewsContentValue(primeNews);
            if (db.update("PrimeNews",
                    values, "ArticleId=?", new String[] { String.valueOf(primeNews.getArticleId()) }) == 0) {
                db.insert("PrimeNews", null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Upserts the section row and its metadata, then recurses into each sub-section so a whole
     * tree is written in one call. insertSectionMetaData catches its own failures, for example a
     * null map, so the sub-sections are still written. A null sub-section list throws here and
     * returns false.
     */
    public synchronized boolean insertSection(Section section) {
        Boolean success = true;

        try {
            ContentValues values = DBUtils.getSectionContentValue(section);
            if (db.update("Section", values, "SectionId=?",
                    new String[] { String.valueOf(section.getSectionId()) }) == 0) {
                db.insert("Section", null, values);
            }

            this.insertSectionMetaData(section.getSectionId(), section.getMetaData());
            List<Section> subSectionList = section.getSubSectionList();
            Iterator<Section> iterator = subSectionList.iterator();

            while (iterator.hasNext()) {
                Section mSection = iterator.next();
                this.insertSection(mSection);
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Two stories of one article that share a code, or that both lack one, are matched as the same
     * row, so the one saved later replaces the other.
     */
    public synchronized boolean insertStory(Story story) {
        Boolean success = true;

        try {
            ContentValues storyContentValue = DBUtils.getStoryContentValue(story);
            // The key is article and story code together (a story without a code as an empty one),
            // so an article keeps a row for each of its stories, and saving it again updates them.
            if (db.update("Story", storyContentValue, "ArticleId=? and ifnull(Code, '')=?",
                    new String[] { String.valueOf(story.getArticleId()),
                            story.getCode() == null ? "" : story.getCode() }) == 0) {
                db.insert("Story", null, storyContentValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Each link row is a distinct section, because of the composite primary key, so more than one
     * row means more than one section. No link, one link or a failed query all give false.
     */
    public synchronized boolean isArticleAssociatedWithMultipleSection(String articleId) {
        List<Integer> mList = new ArrayList<Integer>();
        Cursor cursor = null;

        boolean isAssociatedWithMultipleSections = false;
        try {
            cursor = db.query("ArticleSectionAssociation", null, "ArticleId=?",
                    new String[] { articleId }, null, null, null);
            mList = DBUtils.getSectionIdList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mList.size() > 1){
            isAssociatedWithMultipleSections = true;
        }

        return isAssociatedWithMultipleSections;
    }

    /**
     * An article that is not stored reads as unread, the same as a failed lookup.
     */
    public synchronized boolean isArticleRead(String articleId) {
        boolean isRead = false;

        try {
            Article article = getArticle(articleId);

            if (article != null){
                isRead = article.getIsRead();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isRead;
    }

    /**
     * Reads the stored article and writes all of its columns back with isBookmarked forced to "0".
     * true means the update matched a row; a missing article or an exception gives false.
     */
    public synchronized boolean removeBookmark(String documentId) {
        Boolean success = false;

        try {
            Article article = getArticle(documentId);
            if (article != null){
                ContentValues values = DBUtils.getArticlesContentValue(article, false);

                values.put("isBookmarked", "0");
                if (db.update("Article", values, "DocumentId=?",
                        new String[] { documentId }) > 0){
                    success = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return success;
    }

    /**
     * Sets the flag and a current timestamp on the stored article, then trims the oldest bookmarks
     * when a cap is given. A maxBookmarks of -1 means no cap. With a cap of 20, saving the 21st
     * bookmark removes the one with the earliest bookmarked_time. The trim runs even when the
     * article was not found, and the result reflects only the update.
     */
    public synchronized boolean saveBookmark(String documentId, int maxBookmarks) {
        Boolean success = false;

        try {
            Article article = getArticle(documentId);
            if (article != null) {
                ContentValues values = DBUtils.getArticlesContentValue(article, true);

                values.put("isBookmarked", "1");

                // The pattern is one SQLite's datetime() parses, which the bookmark ordering
                // queries depend on. It formats in the device's default time zone.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date();
                String bookmarkedTime = dateFormat.format(date);
                values.put("bookmarked_time", bookmarkedTime);

                if (db.update("Article", values,
                        "DocumentId=? ",
                        new String[] { documentId }) > 0) {
                    success = true;
                }
            }

            if (maxBookmarks != -1) {
                this.deleteOldestBookmark(maxBookmarks);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return success;
    }

    /**
     * Loads the article, sets the read flag on the object and writes every column back. It always
     * passes false as the bookmark argument of DBUtils.getArticlesContentValue, whatever the row's
     * bookmark state; what that argument writes is decided in DBUtils.
     */
    public synchronized boolean updateArticleRead(String documentId, boolean isRead) {
        Boolean success = false;

        try {
            Article article = getArticle(documentId);
            if (article != null){
                article.setIsRead(isRead);

                ContentValues values = DBUtils.getArticlesContentValue(article, false);

                if (db.update("Article", values, "DocumentId=?",
                        new String[] { documentId }) > 0){
                    success = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return success;
    }
}
