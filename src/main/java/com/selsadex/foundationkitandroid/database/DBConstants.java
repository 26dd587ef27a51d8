/*
 * Names the SQLite database file, its tables and their columns as string constants, so the create
 * statements in DBStrings and other database code spell them the same way. Constants are grouped
 * by table. Several tables reuse the same column strings, such as ArticleId, Key, Value and Name,
 * which is valid because each column name only has to be unique within its own table. Changing a
 * value alters the statements built from it but does not rename a column in a database already on
 * disk.
 */
package com.selsadex.foundationkitandroid.database;

public class DBConstants {

    public static final String DATABASE_NAME = "SPHDatabase.db";

    /**
     * Table names, each used as the target of one create statement in DBStrings.
     */
    public static final String TABLE_ARTICLE = "Article";
    public static final String TABLE_STORY = "Story";
    public static final String TABLE_TAG = "Tag";
    public static final String TABLE_AUTHOR = "Author";
    public static final String TABLE_SECTION = "Section";
    public static final String TABLE_ARTICLE_SECTION_ASSOCIATION = "ArticleSectionAssociation";
    public static final String TABLE_ARTICLE_METADATA = "Article_MetaData";
    public static final String TABLE_SECTION_METADATA = "Section_MetaData";
    public static final String TABLE_VIDEO_GALLERY = "Video_Gallery";
    public static final String TABLE_PHOTO_GALLERY = "Photo_Gallery";
    public static final String TABLE_DISPLAY_TYPE = "DisplayType";
    public static final String TABLE_PRIME_NEWS = "PrimeNews";
    public static final String TABLE_ARTICLE_CREDIT = "Article_Credit";
    public static final String TABLE_PDF_COVER = "Pdf_Cover";
    public static final String TABLE_PDF_SECTION = "Pdf_Section";
    public static final String TABLE_PDF_PREVIEW = "Pdf_Preview";
    public static final String TABLE_PDF = "Pdf";
    public static final String TABLE_FREEMIUM_DETAILS = "FreemiumDetails";

    /**
     * Integer autoincrement primary key that every table created in DBStrings has, except the
     * article-section association table, which is keyed on its two id columns.
     */
    public static final String TABLE_COL_AUTO_INCREMENT = "_id";

    /**
     * Declared unique in the Article table, so a DocumentId value can occur in at most one article
     * row.
     */
    public static final String ARTICLE_COL_DOCUMENT_ID = "DocumentId";
    /**
     * All of these resolve to the same column name ArticleId, declared text in every table that
     * has it and never declared as a foreign key.
     */
    public static final String ARTICLE_METADATA_COL_ARTICLE_ID = "ArticleId";
    public static final String VIDEO_GALLERY_COL_ARTICLE_ID = "ArticleId";
    public static final String PHOTO_GALLERY_COL_ARTICLE_ID = "ArticleId";
    public static final String DISPLAY_TYPE_COL_ARTICLE_ID = "ArticleId";
    public static final String AUTHOR_COL_ARTICLE_ID = "ArticleId";
    public static final String TAG_COL_ARTICLE_ID = "ArticleId";
    public static final String STORY_COL_ARTICLE_ID = "ArticleId";
    public static final String PRIME_NEWS_COL_ARTICLE_ID = "ArticleId";
    public static final String CREDIT_COL_ARTICLE_ID = "ArticleId";
    public static final String FREEMIUM_COL_ARTICLE_ID = "ArticleId";
    public static final String ASSOCIATION_COL_ARTICLE_ID = "ArticleId";

    /**
     * With ASSOCIATION_COL_ARTICLE_ID these make up the association table; ArticleId and SectionId
     * form its composite primary key, and OrderId is a plain integer.
     */
    public static final String ASSOCIATION_COL_SECTION_ID = "SectionId";
    public static final String ASSOCIATION_COL_ORDER_ID = "OrderId";

    /**
     * Same text as SECTION_COL_ID, but Pdf_Section declares it text unique while Section declares
     * it integer unique.
     */
    public static final String PDF_SECTION_COL_SECTION_ID = "SectionId";
    /**
     * Gallery item ids, stored as text next to the Key and Value columns of the same row.
     */
    public static final String PHOTO_GALLERY_COL_ID = "PhotoGalleryId";
    public static final String VIDEO_GALLERY_COL_ID = "VideoGalleryId";
    /**
     * Both resolve to MetadataId, one in each metadata table.
     */
    public static final String ARTICLE_METADATA_ID = "MetadataId";
    public static final String SECTION_METADATA_ID = "MetadataId";
    /**
     * Author and tag ids are declared integer without a unique constraint, so the same id can
     * repeat across rows.
     */
    public static final String AUTHOR_COL_ID = "AuthorId";
    public static final String TAG_COL_ID = "TagId";
    public static final String CREDIT_COL_ID = "CreditId";
    /**
     * Freemium columns; the constant names and the column strings are worded differently, so
     * queries should use the constants rather than guess the names.
     */
    public static final String FREEMIUM_COL_KEYWORD_TAG = "GaTag";
    public static final String FREEMIUM_COL_ANDROID_IMAGE_URL = "AndroidImageUrl";
    public static final String FREEMIUM_COL_IOS_LIGHT_IMAGE_URL = "IosLightImageUrl";
    public static final String FREEMIUM_COL_IOS_DARK_IMAGE_URL = "IosDarkImageUrl";

    /**
     * Article columns; DBStrings declares Paid and PrintFlag as integer and every other one here
     * as text, flags such as isRead and isBookmarked included.
     */
    public static final String ARTICLE_COL_INDEX = "ArticleIndex";
    public static final String ARTICLE_COL_SCORE = "Score";
    public static final String ARTICLE_COL_PULL_QUOTE = "PullQuote";
    public static final String ARTICLE_COL_TEASER = "Teaser";
    public static final String ARTICLE_COL_CONTENT = "Content";
    public static final String ARTICLE_COL_ARTICLE_URL = "ArticleURL";
    public static final String ARTICLE_COL_EXTERNAL_URL = "ExternalURL";
    public static final String ARTICLE_COL_COPYRIGHT = "Copyright";
    public static final String ARTICLE_COL_PUBLICATION_DATE = "PublicationDate";
    public static final String ARTICLE_COL_KICKER = "Kicker";
    public static final String ARTICLE_COL_HEADLINE = "Headline";
    public static final String ARTICLE_COL_SUB_HEADLINE = "SubHeadline";
    public static final String ARTICLE_COL_PUBLICATION = "Publication";
    public static final String ARTICLE_COL_PAID = "Paid";
    public static final String ARTICLE_COL_PAID_MODE = "Paid_mode";
    public static final String ARTICLE_COL_PRINT_FLAG = "PrintFlag";
    public static final String ARTICLE_COL_UPDATE_DATE = "UpdateDate";
    public static final String ARTICLE_COL_BY_LINE_CN = "BylineCn";
    public static final String ARTICLE_COL_EXPIRY_DATE = "ExpiryDate";
    public static final String ARTICLE_COL_DISPLAY_TIME = "DisplayTime";
    public static final String ARTICLE_COL_IS_READ = "isRead";
    public static final String ARTICLE_COL_BOOKMARK = "isBookmarked";
    public static final String ARTICLE_COL_BOOKMARKED_TIME = "bookmarked_time";
    public static final String ARTICLE_COL_SOURCE = "Source";
    public static final String ARTICLE_COL_BOTTOM_PROFILE = "bottom_profile";
    public static final String ARTICLE_COL_IS_BROWSER_VIEW = "is_browser_view";
    public static final String ARTICLE_COL_IS_INTERACTIVE_NEWS = "is_interactive_news";
    public static final String ARTICLE_COL_CONTENT_PREVIEW = "content_preview";
    public static final String ARTICLE_COL_RENDER_TYPE = "render_type";
    public static final String ARTICLE_COL_TYPE = "Type";

    /**
     * Key-value columns: each row holds one pair, and an article can have many rows.
     */
    public static final String ARTICLE_METADATA_COL_KEY = "Key";
    public static final String ARTICLE_METADATA_COL_VALUE = "Value";

    /**
     * SectionId is integer unique in Section; ParentSectionId is a plain integer with no
     * constraint.
     */
    public static final String SECTION_COL_ID = "SectionId";
    public static final String SECTION_COL_PARENT_ID = "ParentSectionId";
    public static final String SECTION_COL_TITLE = "Title";
    /**
     * Same string as ASSOCIATION_COL_ORDER_ID, used in a different table.
     */
    public static final String SECTION_COL_ORDER = "OrderId";
    public static final String SECTION_COL_LEVEL = "Level";
    public static final String SECTION_COL_MAIN_SECTION = "MainSection";
    public static final String SECTION_COL_VIEW_TYPE = "ViewType";
    public static final String SECTION_COL_SECTION_URL = "SectionUrl";
    public static final String SECTION_COL_FEED = "Feed";

    /**
     * Section metadata links by an integer SectionId, while article child tables link by a text
     * ArticleId.
     */
    public static final String SECTION_METADATA_COL_SECTION_ID = "SectionId";
    public static final String SECTION_METADATA_COL_KEY = "Key";
    public static final String SECTION_METADATA_COL_VALUE = "Value";

    /**
     * The gallery and display-type tables all share this Key and Value layout.
     */
    public static final String VIDEO_GALLERY_COL_KEY = "Key";
    public static final String VIDEO_GALLERY_COL_VALUE = "Value";

    public static final String PHOTO_GALLERY_COL_KEY = "Key";
    public static final String PHOTO_GALLERY_COL_VALUE = "Value";

    public static final String DISPLAY_TYPE_COL_KEY = "Key";
    public static final String DISPLAY_TYPE_COL_VALUE = "Value";

    /**
     * Stored as text, so ordering by ChinaOrder or SingaporeOrder in SQL compares strings, where
     * "10" sorts before "2".
     */
    public static final String PRIME_NEWS_COL_CHINA_ORDER = "ChinaOrder";
    public static final String PRIME_NEWS_COL_SINGAPORE_ORDER = "SingaporeOrder";
    public static final String PRIME_NEWS_COL_IS_PRIME = "IsPrime";

    public static final String AUTHOR_COL_NAME = "Name";
    public static final String AUTHOR_COL_DESIGNATION = "Designation";
    public static final String AUTHOR_COL_MAIL_ID = "MailId";
    public static final String AUTHOR_COL_LOCATION = "Location";
    public static final String AUTHOR_COL_DESCRIPTION = "Description";
    public static final String AUTHOR_COL_PHOTO_URL = "PhotoUrl";
    public static final String AUTHOR_COL_TWITTER_HANDLER = "TwitterHandler";

    public static final String TAG_COL_NAME = "Name";

    public static final String STORY_COL_NAME = "Name";
    public static final String STORY_COL_CODE = "Code";
    public static final String STORY_COL_WEIGHT = "Weight";

    public static final String CREDIT_COL_NAME = "Name";
    public static final String CREDIT_COL_TYPE = "Type";

    /**
     * Cover is the unique column in Pdf_Cover; Id is text without a constraint, and FileRank is
     * integer there.
     */
    public static final String PDF_COVER_COL_ID = "Id";
    public static final String PDF_COVER_COL_PUB_DATE = "PubDate";
    public static final String PDF_COVER_COL_FILE_RANK = "FileRank";
    public static final String PDF_COVER_COL_NAME = "Name";
    public static final String PDF_COVER_COL_COVER = "Cover";
    public static final String PDF_COVER_COL_SERVICE_CODE = "ServiceCode";

    /**
     * Shared by Pdf and Pdf_Preview: PdfId is unique in each table, and Title exists only in Pdf;
     * FileRank is text in both, unlike the integer FileRank of Pdf_Cover.
     */
    public static final String PDF_COL_ID = "PdfId";
    public static final String PDF_COL_PARENT_ID = "ParentId";
    public static final String PDF_COL_FILE_RANK = "FileRank";
    public static final String PDF_COL_NAME = "Name";
    public static final String PDF_COL_COVER = "Cover";
    public static final String PDF_COL_DATE = "Date";
    public static final String PDF_COL_TITLE = "Title";

    /**
     * SectionRank is stored as text, so sorting on it in SQL compares strings: "10" sorts before
     * "9".
     */
    public static final String PDF_SECTION_COL_SECTION_RANK = "SectionRank";
    public static final String PDF_SECTION_COL_PARENT_ID = "ParentId";
    public static final String PDF_SECTION_COL_NAME = "Name";
    public static final String PDF_SECTION_COL_NAME_CN = "NameCn";
    public static final String PDF_SECTION_COL_PUBLICATION = "Publication";
    public static final String PDF_SECTION_COL_DATE = "Date";

}
