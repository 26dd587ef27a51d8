/*
 * SQL statements that create each table of the SQLite database, assembled from DBConstants names,
 * so renaming a constant changes the statement built from it. Each is a plain "create table"
 * without "if not exists", so running one against a database that already has that table fails;
 * they build a fresh schema. All but the article-section association table start with the _id
 * integer primary key autoincrement column. Tables relate only through shared id columns such as
 * ArticleId and SectionId; no statement declares a foreign key, so SQLite checks none of these
 * links.
 */
package com.selsadex.foundationkitandroid.database;

public class DBStrings {

    /**
     * Resolves to "create table Article(_id integer primary key autoincrement, DocumentId text
     * unique, ArticleIndex text, Type text, ..." and ends "render_type text);". A second row with
     * an existing DocumentId violates the unique constraint, and what happens then depends on the
     * conflict option of the insert. Paid and PrintFlag are the only integer columns.
     */
    public static final String CREATE_ARTICLE_TABLE = "create table " + DBConstants.TABLE_ARTICLE + "(" +
            DBConstants.TABLE_COL_AUTO_INCREMENT + " integer primary key autoincrement, "
            + DBConstants.ARTICLE_COL_DOCUMENT_ID + " text unique, "
            + DBConstants.ARTICLE_COL_INDEX + " text, "
            + DBConstants.ARTICLE_COL_TYPE + " text, "
            + DBConstants.ARTICLE_COL_SCORE + " text, "
            + DBConstants.ARTICLE_COL_PULL_QUOTE + " text, "
            + DBConstants.ARTICLE_COL_CONTENT + " text, "
            + DBConstants.ARTICLE_COL_ARTICLE_URL + " text, "
            + DBConstants.ARTICLE_COL_EXTERNAL_URL + " text, "
            + DBConstants.ARTICLE_COL_COPYRIGHT + " text, "
            + DBConstants.ARTICLE_COL_PUBLICATION_DATE + " text, "
            + DBConstants.ARTICLE_COL_KICKER + " text, "
            + DBConstants.ARTICLE_COL_HEADLINE + " text, "
            + DBConstants.ARTICLE_COL_SUB_HEADLINE + " text, "
            + DBConstants.ARTICLE_COL_PUBLICATION + " text, "
            + DBConstants.ARTICLE_COL_PAID + " integer, "
            + DBConstants.ARTICLE_COL_PAID_MODE + " text, "
            + DBConstants.ARTICLE_COL_TEASER + " text, "
            + DBConstants.ARTICLE_COL_PRINT_FLAG + " integer, "
            + DBConstants.ARTICLE_COL_UPDATE_DATE + " text, "
            + DBConstants.ARTICLE_COL_BY_LINE_CN + " text, "
            + DBConstants.ARTICLE_COL_EXPIRY_DATE + " text, "
            + DBConstants.ARTICLE_COL_DISPLAY_TIME + " text, "
            + DBConstants.ARTICLE_COL_IS_READ + " text, "
            + DBConstants.ARTICLE_COL_BOOKMARK + " text, "
            + DBConstants.ARTICLE_COL_BOOKMARKED_TIME + " text, "
            + DBConstants.ARTICLE_COL_SOURCE + " text, "
            + DBConstants.ARTICLE_COL_BOTTOM_PROFILE + " text, "
            + DBConstants.ARTICLE_COL_IS_BROWSER_VIEW + " text, "
            + DBConstants.ARTICLE_COL_IS_INTERACTIVE_NEWS + " text, "
            + DBConstants.ARTICLE_COL_CONTENT_PREVIEW + " text, "
            + DBConstants.ARTICLE_COL_RENDER_TYPE + " text);";

    /**
     * ArticleId has no unique constraint, so nothing in the schema limits an article to one
     * freemium row.
     */
    public static final String CREATE_TABLE_FREEMIUM_DETAILS = "create table " + DBConstants.TABLE_FREEMIUM_DETAILS + "(" +
            DBConstants.TABLE_COL_AUTO_INCREMENT + " integer primary key autoincrement, "
            + DBConstants.FREEMIUM_COL_ARTICLE_ID + " text, "
            + DBConstants.FREEMIUM_COL_KEYWORD_TAG + " text, "
            + DBConstants.FREEMIUM_COL_ANDROID_IMAGE_URL + " text, "
            + DBConstants.FREEMIUM_COL_IOS_LIGHT_IMAGE_URL + " text, "
            + DBConstants.FREEMIUM_COL_IOS_DARK_IMAGE_URL + " text);";

    /**
     * Weight is text, so ordering by it compares strings rather than numbers.
     */
    public static final String CREATE_STORY_TABLE = "create table " + DBConstants.TABLE_STORY + "(" +
            DBConstants.TABLE_COL_AUTO_INCREMENT + " integer primary key autoincrement, "
            + DBConstants.STORY_COL_ARTICLE_ID + " text, "
            + DBConstants.STORY_COL_WEIGHT + " text, "
            + DBConstants.STORY_COL_NAME + " text, "
            + DBConstants.STORY_COL_CODE + " text);";

    /**
     * TagId is integer but not unique, so the same tag id can appear in many rows with different
     * ArticleId values.
     */
    public static final String CREATE_TAG_TABLE = "create table " + DBConstants.TABLE_TAG + "(" +
            DBConstants.TABLE_COL_AUTO_INCREMENT + " integer primary key autoincrement, "
            + DBConstants.TAG_COL_ID + " integer, "
            + DBConstants.TAG_COL_ARTICLE_ID + " text, "
            + DBConstants.TAG_COL_NAME + " text);";

    /**
     * AuthorId is not unique, so one author can be stored once for each article that names them.
     */
    public static final String CREATE_AUTHOR_TABLE = "create table " + DBConstants.TABLE_AUTHOR + "(" +
            DBConstants.TABLE_COL_AUTO_INCREMENT + " integer primary key autoincrement, "
            + DBConstants.AUTHOR_COL_ID + " integer, "
            + DBConstants.AUTHOR_COL_ARTICLE_ID + " text, "
            + DBConstants.AUTHOR_COL_NAME + " text, "
            + DBConstants.AUTHOR_COL_DESIGNATION + " text, "
            + DBConstants.AUTHOR_COL_MAIL_ID + " text, "
            + DBConstants.AUTHOR_COL_LOCATION + " text, "
            + DBConstants.AUTHOR_COL_DESCRIPTION + " text, "
            + DBConstants.AUTHOR_COL_PHOTO_URL + " text, "
            + DBConstants.AUTHOR_COL_TWITTER_HANDLER + " text);";

    /**
     * SectionId is integer unique, and ParentSectionId holds another section id without any
     * foreign key; OrderId and Level are integers, so they sort numerically.
     */
    public static final String CREATE_SECTION_TABLE = "create table " + DBConstants.TABLE_SECTION + "(" +
            DBConstants.TABLE_COL_AUTO_INCREMENT + " integer primary key autoincrement, "
            + DBConstants.SECTION_COL_ID + " integer unique, "
            + DBConstants.SECTION_COL_PARENT_ID + " integer, "
            + DBConstants.SECTION_COL_TITLE + " text, "
            + DBConstants.SECTION_COL_ORDER + " integer, "
            + DBConstants.SECTION_COL_LEVEL + " integer, "
            + DBConstants.SECTION_COL_MAIN_SECTION + " text, "
            + DBConstants.SECTION_COL_VIEW_TYPE + " text, "
            + DBConstants.SECTION_COL_SECTION_URL + " text, "
            + DBConstants.SECTION_COL_FEED + " text);";

    /**
     * Has no _id column; the composite key lets each (ArticleId, SectionId) pair appear at most
     * once, for example article "a1" can be linked to sections 5 and 7 but not twice to 5. The
     * statement ends "PRIMARY KEY (ArticleId,SectionId));".
     */
    public static final String CREATE_ARTICLE_SECTION_ASSOCIATION_TABLE = "create table " + DBConstants.TABLE_ARTICLE_SECTION_ASSOCIATION + "("
            + DBConstants.ASSOCIATION_COL_ARTICLE_ID + " text, "
            + DBConstants.ASSOCIATION_COL_SECTION_ID + " integer, "
            + DBConstants.ASSOCIATION_COL_ORDER_ID + " integer, PRIMARY KEY ("
            + DBConstants.ASSOCIATION_COL_ARTICLE_ID + "," + DBConstants.ASSOCIATION_COL_SECTION_ID + "));";

    /**
     * No space follows the comma after MetadataId, giving "MetadataId text,Key text", which SQLite
     * parses the same way.
     */
    public static final String CREATE_ARTICLE_METADATA_TABLE = "create table " + DBConstants.TABLE_ARTICLE_METADATA + "(" +
            DBConstants.TABLE_COL_AUTO_INCREMENT + " integer primary key autoincrement, "
            + DBConstants.ARTICLE_METADATA_COL_ARTICLE_ID + " text, "
            + DBConstants.ARTICLE_METADATA_ID + " text,"
            + DBConstants.ARTICLE_METADATA_COL_KEY + " text, "
            + DBConstants.ARTICLE_METADATA_COL_VALUE + " text);";

    /**
     * Same layout as the article metadata table, but linked by an integer SectionId.
     */
    public static final String CREATE_SECTION_METADATA_TABLE = "create table " + DBConstants.TABLE_SECTION_METADATA + "(" +
            DBConstants.TABLE_COL_AUTO_INCREMENT + " integer primary key autoincrement, "
            + DBConstants.SECTION_METADATA_COL_SECTION_ID + " integer, "
            + DBConstants.SECTION_METADATA_ID + " text,"
            + DBConstants.SECTION_METADATA_COL_KEY + " text, "
            + DBConstants.SECTION_METADATA_COL_VALUE + " text);";

    /**
     * Each row holds one Key and Value pair for an article.
     */
    public static final String CREATE_DISPLAY_TYPE_TABLE = "create table " + DBConstants.TABLE_DISPLAY_TYPE + "(" +
            DBConstants.TABLE_COL_AUTO_INCREMENT + " integer primary key autoincrement, "
            + DBConstants.DISPLAY_TYPE_COL_ARTICLE_ID + " text, "
            + DBConstants.DISPLAY_TYPE_COL_KEY + " text, "
            + DBConstants.DISPLAY_TYPE_COL_VALUE + " text);";

    /**
     * Each row holds one Key and Value pair tagged with an ArticleId and a VideoGalleryId; none of
     * these columns is unique.
     */
    public static final String CREATE_VIDEO_GALLERY_TABLE = "create table " + DBConstants.TABLE_VIDEO_GALLERY + "(" +
            DBConstants.TABLE_COL_AUTO_INCREMENT + " integer primary key autoincrement, "
            + DBConstants.VIDEO_GALLERY_COL_ARTICLE_ID + " text, "
            + DBConstants.VIDEO_GALLERY_COL_ID + " text, "
            + DBConstants.VIDEO_GALLERY_COL_KEY + " text, "
            + DBConstants.VIDEO_GALLERY_COL_VALUE + " text);";

    /**
     * Same layout as the video gallery table, with PhotoGalleryId in place of VideoGalleryId.
     */
    public static final String CREATE_PHOTO_GALLERY_TABLE = "create table " + DBConstants.TABLE_PHOTO_GALLERY + "(" +
            DBConstants.TABLE_COL_AUTO_INCREMENT + " integer primary key autoincrement, "
            + DBConstants.PHOTO_GALLERY_COL_ARTICLE_ID + " text, "
            + DBConstants.PHOTO_GALLERY_COL_ID + " text, "
            + DBConstants.PHOTO_GALLERY_COL_KEY + " text, "
            + DBConstants.PHOTO_GALLERY_COL_VALUE + " text);";

    /**
     * IsPrime and both order columns are text, so sorting by ChinaOrder or SingaporeOrder compares
     * strings: "10" sorts before "2".
     */
    public static final String CREATE_PRIME_NEWS_TABLE = "create table " + DBConstants.TABLE_PRIME_NEWS + "(" +
            DBConstants.TABLE_COL_AUTO_INCREMENT + " integer primary key autoincrement, "
            + DBConstants.PRIME_NEWS_COL_ARTICLE_ID + " text, "
            + DBConstants.PRIME_NEWS_COL_IS_PRIME + " text, "
            + DBConstants.PRIME_NEWS_COL_CHINA_ORDER + " text, "
            + DBConstants.PRIME_NEWS_COL_SINGAPORE_ORDER + " text);";

    /**
     * ArticleId comes last in this column list, which matters only to statements that select * or
     * insert without naming columns.
     */
    public static final String CREATE_ARTICLE_CREDIT_TABLE = "create table " + DBConstants.TABLE_ARTICLE_CREDIT + "(" +
            DBConstants.TABLE_COL_AUTO_INCREMENT + " integer primary key autoincrement, "
            + DBConstants.CREDIT_COL_NAME + " text, "
            + DBConstants.CREDIT_COL_TYPE + " text, "
            + DBConstants.CREDIT_COL_ARTICLE_ID + " text);";

    /**
     * Cover, not Id, carries the unique constraint here, and FileRank is integer, so it sorts
     * numerically.
     */
    public static final String CREATE_PDF_COVER_TABLE = "create table " + DBConstants.TABLE_PDF_COVER + "(" +
            DBConstants.TABLE_COL_AUTO_INCREMENT + " integer primary key autoincrement, "
            + DBConstants.PDF_COVER_COL_PUB_DATE + " text, "
            + DBConstants.PDF_COVER_COL_FILE_RANK + " integer, "
            + DBConstants.PDF_COVER_COL_COVER + " text unique, "
            + DBConstants.PDF_COVER_COL_NAME + " text, "
            + DBConstants.PDF_COVER_COL_SERVICE_CODE + " text, "
            + DBConstants.PDF_COVER_COL_ID + " text);";

    /**
     * Same columns as the Pdf table without Title; PdfId is unique, and FileRank is text.
     */
    public static final String CREATE_PDF_PREVIEW_TABLE = "create table " + DBConstants.TABLE_PDF_PREVIEW + "(" +
            DBConstants.TABLE_COL_AUTO_INCREMENT + " integer primary key autoincrement, "
            + DBConstants.PDF_COL_ID + " text unique, "
            + DBConstants.PDF_COL_PARENT_ID + " text, "
            + DBConstants.PDF_COL_COVER + " text, "
            + DBConstants.PDF_COL_NAME + " text, "
            + DBConstants.PDF_COL_FILE_RANK + " text, "
            + DBConstants.PDF_COL_DATE + " text);";

    /**
     * Adds Title to the preview table's columns; the unique PdfId allows one row per PDF id.
     */
    public static final String CREATE_PDF_TABLE = "create table " + DBConstants.TABLE_PDF + "(" +
            DBConstants.TABLE_COL_AUTO_INCREMENT + " integer primary key autoincrement, "
            + DBConstants.PDF_COL_ID + " text unique, "
            + DBConstants.PDF_COL_PARENT_ID + " text, "
            + DBConstants.PDF_COL_COVER + " text, "
            + DBConstants.PDF_COL_NAME + " text, "
            + DBConstants.PDF_COL_FILE_RANK + " text, "
            + DBConstants.PDF_COL_DATE + " text, "
            + DBConstants.PDF_COL_TITLE + " text);";

    /**
     * SectionId is text unique here, unlike the integer SectionId of the Section table;
     * SectionRank is text, so "10" sorts before "9".
     */
    public static final String CREATE_PDF_SECTION_TABLE = "create table " + DBConstants.TABLE_PDF_SECTION + "(" +
            DBConstants.TABLE_COL_AUTO_INCREMENT + " integer primary key autoincrement, "
            + DBConstants.PDF_SECTION_COL_SECTION_ID + " text unique, "
            + DBConstants.PDF_SECTION_COL_PARENT_ID + " text, "
            + DBConstants.PDF_SECTION_COL_NAME + " text, "
            + DBConstants.PDF_SECTION_COL_NAME_CN + " text, "
            + DBConstants.PDF_SECTION_COL_SECTION_RANK + " text, "
            + DBConstants.PDF_SECTION_COL_PUBLICATION + " text, "
            + DBConstants.PDF_SECTION_COL_DATE + " text);";
}
