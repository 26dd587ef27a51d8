/*
 * Converts between Android database rows and the app's model objects in both directions. The
 * readers walk a Cursor from its first row to past its last, build one model per row or group rows
 * into galleries, metadata maps or a single display type, and then close the cursor. The
 * ContentValues builders copy a model's fields under the column names that the matching readers
 * read back, and they store booleans as the text true or false so Boolean.parseBoolean can restore
 * them. The article, section and PDF section readers also get the DBHelper instance from the
 * Context and make one DBHelper lookup per related collection for each row. A null cursor gives an
 * empty list, an empty map or an empty DisplayType, except getArticle, which returns null.
 */
package com.selsadex.foundationkitandroid.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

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
import java.util.List;

/**
 * This class provides the utitlity function to retrieve data from cursor
 *
 */
public class DBUtils
{
	/**
	 * This function will get the cusrsor data using the cursor input
	 * 
	 * @param cursor
	 * @return Returns the Article info from the cursor
	 */
	public static Article getArticle(Cursor cursor, Context context)
	{
		// Stays null unless the cursor holds at least one row, so callers must handle a null
		// result when no article matches.
		Article article = null;
		DBHelper dbHelper = DBHelper.getInstance(context);
		// The getCount check handles the empty case. Only the first row is read, so any further
		// rows the query returns are ignored.
		if (null != cursor && cursor.getCount() > 0)
		{
			// moveToFirst is required because a newly returned cursor sits before its first row,
			// where reading a column throws.
			cursor.moveToFirst();
			article = new Article();
			article.setIndex(cursor.getString(cursor.getColumnIndex("ArticleIndex")));
			article.setType(cursor.getString(cursor.getColumnIndex("Type")));
			article.setScore(cursor.getString(cursor.getColumnIndex("Score")));
			article.setPullQuote(cursor.getString(cursor.getColumnIndex("PullQuote")));
			article.setContent(cursor.getString(cursor.getColumnIndex("Content")));
			article.setArticleURL(cursor.getString(cursor.getColumnIndex("ArticleURL")));
			article.setExternalURL(cursor.getString(cursor.getColumnIndex("ExternalURL")));
			article.setCopyright(cursor.getString(cursor.getColumnIndex("Copyright")));
			article.setPublicationDate(cursor.getString(cursor.getColumnIndex("PublicationDate")));
			article.setKicker(cursor.getString(cursor.getColumnIndex("Kicker")));
			article.setHeadline(cursor.getString(cursor.getColumnIndex("Headline")));
			article.setSubHeadline(cursor.getString(cursor.getColumnIndex("SubHeadline")));
			article.setPublication(cursor.getString(cursor.getColumnIndex("Publication")));
			article.setPaid(cursor.getString(cursor.getColumnIndex("Paid")));
			article.setDocumentId(cursor.getString(cursor.getColumnIndex("DocumentId")));
			article.setTeaser(cursor.getString(cursor.getColumnIndex("Teaser")));
			article.setPrintFlag(cursor.getString(cursor.getColumnIndex("PrintFlag")));
			article.setUpdateDate(cursor.getString(cursor.getColumnIndex("UpdateDate")));
			article.setBookmarkedTime(cursor.getString(cursor.getColumnIndex("bookmarked_time")));
			// Each related collection comes from a separate DBHelper call keyed by the DocumentId
			// column. That value links the article to its tags, authors, photo galleries, stories,
			// metadata, prime news and freemium rows. Unlike getArticleList, this reader loads no
			// video galleries, credits or display type, and it reads no paid mode, read flag or
			// rendering columns.
			article.setTags(dbHelper.getArticleTags(cursor.getString(cursor.getColumnIndex("DocumentId"))));
			article.setAuthors(dbHelper.getArticleAuthors(cursor.getString(cursor.getColumnIndex("DocumentId"))));
			article.setPhotoGalleries(dbHelper.getArticlePhotoGalleries(cursor.getString(cursor.getColumnIndex("DocumentId"))));
			article.setStories(dbHelper.getStories(cursor.getString(cursor.getColumnIndex("DocumentId"))));
			article.setMetaData(dbHelper.getArticleMetaData(cursor.getString(cursor.getColumnIndex("DocumentId"))));
			article.setPrimeNews(dbHelper.getPrimeNews(cursor.getString(cursor.getColumnIndex("DocumentId"))));
			article.setFreemiumDetails(dbHelper.getFreemiumDetails(cursor.getString(cursor.getColumnIndex("DocumentId"))));
			article.setBylineCn(cursor.getString(cursor.getColumnIndex("BylineCn")));
			article.setExpiryDate(cursor.getString(cursor.getColumnIndex("ExpiryDate")));
			article.setDisplayTime(cursor.getString(cursor.getColumnIndex("DisplayTime")));
			article.setSource(cursor.getString(cursor.getColumnIndex("Source")));
			article.setBookmarked(cursor.getString(cursor.getColumnIndex("isBookmarked")));
			// The cursor is closed here and also in the empty branch, so the caller must not use
			// it after this call.
			cursor.close();
		}
		else if (null != cursor)
		{
			cursor.close();
		}
		return article;
	}

	/**
	 * This function will retrieve article id list from cursor
	 * 
	 * @param cursor
	 * @return Returns the Article id list from the cursor
	 */
	public static List<String> getArticleIdList(Cursor cursor)
	{
		List<String> articleList = new ArrayList<String>();
		if (null != cursor)
		{
			// On an empty cursor, moveToFirst returns false and isAfterLast is already true, so
			// the loop body never runs and the list stays empty. The other readers rely on the
			// same behaviour.
			cursor.moveToFirst();
			while (!cursor.isAfterLast())
			{
				// Ids are added in cursor order, and duplicate ids are kept.
				articleList.add(cursor.getString(cursor.getColumnIndex("ArticleId")));
				cursor.moveToNext();
			}
			cursor.close();
		}
		return articleList;
	}

	/**
	 * This function will retrieve article list from cursor
	 * 
	 * @param cursor
	 * @return Returns the Article list from the cursor
	 */
	public static List<Article> getArticleList(Cursor cursor, Context context)
	{
		Article article;
		List<Article> articleList = new ArrayList<Article>();
		DBHelper dbHelper = DBHelper.getInstance(context);
		if (null != cursor)
		{
			cursor.moveToFirst();
			while (!cursor.isAfterLast())
			{
				// A new Article is built for each row, so list entries never share an instance,
				// and the query's row order becomes the list order.
				article = new Article();
				article.setIndex(cursor.getString(cursor.getColumnIndex("ArticleIndex")));
				article.setType(cursor.getString(cursor.getColumnIndex("Type")));
				article.setScore(cursor.getString(cursor.getColumnIndex("Score")));
				article.setPullQuote(cursor.getString(cursor.getColumnIndex("PullQuote")));
				article.setContent(cursor.getString(cursor.getColumnIndex("Content")));
				article.setArticleURL(cursor.getString(cursor.getColumnIndex("ArticleURL")));
				article.setExternalURL(cursor.getString(cursor.getColumnIndex("ExternalURL")));
				article.setCopyright(cursor.getString(cursor.getColumnIndex("Copyright")));
				article.setPublicationDate(cursor.getString(cursor.getColumnIndex("PublicationDate")));
				article.setKicker(cursor.getString(cursor.getColumnIndex("Kicker")));
				article.setHeadline(cursor.getString(cursor.getColumnIndex("Headline")));
				article.setSubHeadline(cursor.getString(cursor.getColumnIndex("SubHeadline")));
				article.setPublication(cursor.getString(cursor.getColumnIndex("Publication")));
				article.setPaid(cursor.getString(cursor.getColumnIndex("Paid")));
				// Paid_mode is read here but not in getArticle, so articles loaded one at a time
				// have no paid mode set.
				article.setPaidMode(cursor.getString(cursor.getColumnIndex("Paid_mode")));
				article.setDocumentId(cursor.getString(cursor.getColumnIndex("DocumentId")));
				article.setTeaser(cursor.getString(cursor.getColumnIndex("Teaser")));
				article.setPrintFlag(cursor.getString(cursor.getColumnIndex("PrintFlag")));
				article.setUpdateDate(cursor.getString(cursor.getColumnIndex("UpdateDate")));
				article.setBookmarkedTime(cursor.getString(cursor.getColumnIndex("bookmarked_time")));
				article.setTags(dbHelper.getArticleTags(cursor.getString(cursor.getColumnIndex("DocumentId"))));
				article.setAuthors(dbHelper.getArticleAuthors(cursor.getString(cursor.getColumnIndex("DocumentId"))));
				article.setVideoGalleries(dbHelper.getArticleVideoGalleries(cursor.getString(cursor.getColumnIndex("DocumentId"))));
				article.setPhotoGalleries(dbHelper.getArticlePhotoGalleries(cursor.getString(cursor.getColumnIndex("DocumentId"))));
				// The display type lookup uses the DocumentId already stored on the article rather
				// than reading the column again; both give the same value.
				article.setDisplayType(dbHelper.getDisplayType(article.getDocumentId()));
				article.setMetaData(dbHelper.getArticleMetaData(cursor.getString(cursor.getColumnIndex("DocumentId"))));
				article.setStories(dbHelper.getStories(cursor.getString(cursor.getColumnIndex("DocumentId"))));
				article.setCredits(dbHelper.getArticleCredits(cursor.getString(cursor.getColumnIndex("DocumentId"))));
				article.setPrimeNews(dbHelper.getPrimeNews(cursor.getString(cursor.getColumnIndex("DocumentId"))));
				article.setFreemiumDetails(dbHelper.getFreemiumDetails(cursor.getString(cursor.getColumnIndex("DocumentId"))));
				article.setBylineCn(cursor.getString(cursor.getColumnIndex("BylineCn")));
				article.setExpiryDate(cursor.getString(cursor.getColumnIndex("ExpiryDate")));
				article.setDisplayTime(cursor.getString(cursor.getColumnIndex("DisplayTime")));
				article.setSource(cursor.getString(cursor.getColumnIndex("Source")));
				// Boolean.parseBoolean returns true only for the text true in any letter case, so
				// null or any other stored text reads as false. getArticlesContentValue writes
				// these columns with String.valueOf, which produces exactly true or false.
				article.setIsRead(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("isRead"))));
				article.setBookmarked(cursor.getString(cursor.getColumnIndex("isBookmarked")));
				article.setBottomProfile(cursor.getString(cursor.getColumnIndex("bottom_profile")));
				article.setBrowserView(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("is_browser_view"))));
				article.setInteractiveNews(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("is_interactive_news"))));
				article.setContentPreview(cursor.getString(cursor.getColumnIndex("content_preview")));
				article.setRenderType(cursor.getString(cursor.getColumnIndex("render_type")));
				// Each article adds ten DBHelper lookups before it joins the list, so the cost
				// grows with the number of rows.
				articleList.add(article);
				cursor.moveToNext();
			}
			cursor.close();
		}
		return articleList;
	}

	/**
	 * This method creates the ArticleMetaData ContentValue using the input
	 * 
	 * @param articleID
	 * @param key
	 * @param value
	 * @return
	 */
	public static ContentValues getArticleMetaDataContentValue(String articleID, String key, String value, int index)
	{
		// There is no null check, so all four columns are always put. A null articleID still
		// yields a MetadataId such as null_0 through string concatenation.
		ContentValues contentValues = new ContentValues();
		contentValues.put("ArticleId", articleID);
		contentValues.put("Key", key);
		contentValues.put("Value", value);
		// MetadataId joins the article id and the caller's index. For example, article A7 with
		// index 2 gives A7_2, so different indexes keep the metadata rows of one article apart.
		contentValues.put("MetadataId", articleID + "_" + index);
		return contentValues;
	}

	/**
	 * This function will retrieve ArticleMetaDataList from cursor
	 * 
	 * @param cursor
	 * @return Returns the ArticleMetaDataList from the cursor
	 */
	public static HashMap<String, String> getArticleMetadataList(Cursor cursor)
	{
		// Each row becomes one key and value entry. If two rows share a key, the later row
		// overwrites the earlier one.
		HashMap<String, String> metaData = new HashMap<String, String>();
		if (null != cursor)
		{
			cursor.moveToFirst();
			while (!cursor.isAfterLast())
			{
				metaData.put(cursor.getString(cursor.getColumnIndex("Key")), cursor.getString(cursor.getColumnIndex("Value")));
				cursor.moveToNext();
			}
			cursor.close();
		}
		return metaData;
	}

	/**
	 * This method creates the Article ContentValue using the input
	 * 
	 * @param article
	 * @param keeptrackFlag also stores the bookmark flag and the current time as bookmark time
	 * @return
	 */
	public static ContentValues getArticlesContentValue(Article article, boolean keeptrackFlag)
	{
		// A null article returns ContentValues with no columns at all.
		ContentValues contentValues = new ContentValues();
		if (null != article)
		{
			contentValues.put("ArticleIndex", article.getIndex());
			contentValues.put("Type", article.getType());
			contentValues.put("Score", article.getScore());
			contentValues.put("PullQuote", article.getPullQuote());
			contentValues.put("Content", article.getContent());
			contentValues.put("ArticleURL", article.getArticleURL());
			contentValues.put("ExternalURL", article.getExternalURL());
			contentValues.put("Copyright", article.getCopyright());
			contentValues.put("PublicationDate", article.getPublicationDate());
			contentValues.put("Kicker", article.getKicker());
			contentValues.put("Headline", article.getHeadline());
			contentValues.put("SubHeadline", article.getSubHeadline());
			contentValues.put("Publication", article.getPublication());
			contentValues.put("Paid", article.getPaid());
			contentValues.put("Paid_mode", article.getPaidMode());
			contentValues.put("DocumentId", article.getDocumentId());
			contentValues.put("Teaser", article.getTeaser());
			contentValues.put("PrintFlag", article.getPrintFlag());
			contentValues.put("UpdateDate", article.getUpdateDate());
			contentValues.put("BylineCn", article.getBylineCn());
			contentValues.put("ExpiryDate", article.getExpiryDate());
			contentValues.put("DisplayTime", article.getDisplayTime());
			contentValues.put("Source", article.getSource());
			// Booleans are stored as text through String.valueOf so that getArticleList can
			// restore them with Boolean.parseBoolean.
			contentValues.put("isRead", String.valueOf(article.getIsRead()));
			contentValues.put("bottom_profile", article.getBottomProfile());
			contentValues.put("is_browser_view", String.valueOf(article.isBrowserView()));
			contentValues.put("is_interactive_news", String.valueOf(article.isInteractiveNews()));
			contentValues.put("content_preview", article.getContentPreview());
			contentValues.put("render_type", article.getRenderType());
			// Without the flag, isBookmarked and bookmarked_time are left out entirely, so an
			// update built from these values leaves the stored bookmark columns unchanged.
			if (keeptrackFlag)
			{
				contentValues.put("isBookmarked", article.getBookmarked());
				// The timestamp is the current device time in the default time zone, written with
				// a 24-hour clock and seconds. A new SimpleDateFormat is made on every call, so no
				// formatter instance is shared between threads.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date date = new Date();
				contentValues.put("bookmarked_time", sdf.format(date));
			}
		}
		return contentValues;
	}

	/**
	 * This method creates the Association ContentValue using the input
	 * 
	 * @param sectionId
	 * @param articleId
	 * @return
	 */
	public static ContentValues getAssociationContentValue(int sectionId, String articleId, int orderId)
	{
		ContentValues contentValues = new ContentValues();
		// Both conditions must hold; otherwise the result has no columns. For example, sectionId
		// -1 with any article id gives empty ContentValues, and so does a null or empty articleId.
		// orderId is not checked.
		if (!TextUtils.isEmpty(articleId) && -1 != sectionId)
		{
			contentValues.put("ArticleId", articleId);
			contentValues.put("SectionId", sectionId);
			contentValues.put("OrderId", orderId);
		}
		return contentValues;
	}

	/**
	 * This method creates the Author ContentValue using the input
	 * 
	 * @param author
	 * @return
	 */
	public static ContentValues getAuthorContentValue(Author author)
	{
		// All nine author fields are copied unchanged, and a null author gives empty
		// ContentValues.
		ContentValues contentValues = new ContentValues();
		if (null != author)
		{
			contentValues.put("AuthorId", author.getAuthorId());
			contentValues.put("ArticleId", author.getArticleId());
			contentValues.put("Name", author.getName());
			contentValues.put("MailId", author.getMailId());
			contentValues.put("Designation", author.getDesignation());
			contentValues.put("Location", author.getLocation());
			contentValues.put("Description", author.getDescription());
			contentValues.put("PhotoUrl", author.getPhotoUrl());
			contentValues.put("TwitterHandler", author.getTwitterHandler());
		}
		return contentValues;
	}

	/**
	 * This function will retrieve author list from cursor
	 * 
	 * @param cursor
	 * @return Returns the Author list from the cursor
	 */
	public static List<Author> getAuthorList(Cursor cursor)
	{
		Author author;
		List<Author> authors = new ArrayList<Author>();
		if (null != cursor)
		{
			cursor.moveToFirst();
			while (!cursor.isAfterLast())
			{
				author = new Author();
				// AuthorId is read as an integer and every other column as text, and each row
				// becomes a separate Author.
				author.setAuthorId(cursor.getInt(cursor.getColumnIndex("AuthorId")));
				author.setDesignation(cursor.getString(cursor.getColumnIndex("Designation")));
				author.setArticleId(cursor.getString(cursor.getColumnIndex("ArticleId")));
				author.setName(cursor.getString(cursor.getColumnIndex("Name")));
				author.setMailId(cursor.getString(cursor.getColumnIndex("MailId")));
				author.setLocation(cursor.getString(cursor.getColumnIndex("Location")));
				author.setDescription(cursor.getString(cursor.getColumnIndex("Description")));
				author.setPhotoUrl(cursor.getString(cursor.getColumnIndex("PhotoUrl")));
				author.setTwitterHandler(cursor.getString(cursor.getColumnIndex("TwitterHandler")));
				authors.add(author);
				cursor.moveToNext();
			}
			cursor.close();
		}
		return authors;
	}

	/**
	 * This function will retrieve credit list from cursor
	 * 
	 * @param cursor
	 * @return Returns the Credit list from the cursor
	 */
	public static List<Credit> getCeditList(Cursor cursor)
	{
		// The list starts with capacity zero and grows as rows arrive. Each credit carries only
		// its article id, name and type.
		Credit credit = null;
		List<Credit> creditList = new ArrayList<Credit>(0);
		if (null != cursor)
		{
			cursor.moveToFirst();
			while (!cursor.isAfterLast())
			{
				String articleId = cursor.getString(cursor.getColumnIndex("ArticleId"));
				String name = cursor.getString(cursor.getColumnIndex("Name"));
				String type = cursor.getString(cursor.getColumnIndex("Type"));
				credit = new Credit();
				credit.setArticleId(articleId);
				credit.setName(name);
				credit.setType(type);
				creditList.add(credit);
				cursor.moveToNext();
			}
			cursor.close();
		}
		return creditList;
	}

	/**
	 * This method creates the Credit Content value using the input
	 * 
	 * @param credit
	 * @return
	 */
	public static ContentValues getCreditContentValue(Credit credit)
	{
		final ContentValues contentValues = new ContentValues();
		if (null != credit)
		{
			contentValues.put("ArticleId", credit.getArticleId());
			contentValues.put("Name", credit.getName());
			contentValues.put("Type", credit.getType());
		}
		return contentValues;
	}

	/**
	 * This function will retrieve display type from cursor
	 * 
	 * @param cursor
	 * @return Returns the display type from the cursor
	 */
	public static DisplayType getDisplayType(Cursor cursor)
	{
		// A single DisplayType is returned for the whole cursor and is never null, even when the
		// cursor is null or empty.
		DisplayType displayType = new DisplayType();
		if (null != cursor)
		{
			cursor.moveToFirst();
			while (!cursor.isAfterLast())
			{
				// The article id is overwritten on every row, so it ends as the last row's value.
				// It matches every row only when all rows share one article.
				displayType.setArticleId(cursor.getString(cursor.getColumnIndex("ArticleId")));
				// Every row adds one key and value pair, so the metadata collects across all rows.
				// Whether a repeated key replaces an earlier one depends on addMetaData.
				displayType.addMetaData(cursor.getString(cursor.getColumnIndex("Key")), cursor.getString(cursor.getColumnIndex("Value")));
				cursor.moveToNext();
			}
			cursor.close();
		}
		return displayType;
	}

	/**
	 * This method creates the DisplayType ContentValue using the input
	 * 
	 * @param displayType
	 * @return
	 */
	public static ContentValues getDisplayTypeContentValue(DisplayType displayType, String key, String value)
	{
		// The key and value come from the arguments, not from the DisplayType, so one call
		// describes one metadata row. Storing several pairs takes one call per pair.
		ContentValues contentValues = new ContentValues();
		if (null != displayType)
		{
			contentValues.put("ArticleId", displayType.getArticleId());
			contentValues.put("Key", key);
			contentValues.put("Value", value);
		}
		return contentValues;
	}

	/**
	 * The article id is taken from the argument, and the tag goes into the GaTag column. A null
	 * details object gives empty ContentValues even when articleId is set.
	 */
	public static ContentValues getFreemiumDetailsContentValue(String articleId, FreemiumDetails freemiumDetails)
	{
		ContentValues contentValues = new ContentValues();
		if (null != freemiumDetails)
		{
			contentValues.put("ArticleId", articleId);
			contentValues.put("GaTag", freemiumDetails.getTag());
			contentValues.put("AndroidImageUrl", freemiumDetails.getAndroidImageUrl());
			contentValues.put("IosLightImageUrl", freemiumDetails.getIosLightImageUrl());
			contentValues.put("IosDarkImageUrl", freemiumDetails.getIosDarkImageUrl());
		}
		return contentValues;
	}

	/**
	 * Each row becomes a new FreemiumDetails, with the GaTag column mapped back to the tag. The
	 * ArticleId column is not read back.
	 */
	public static List<FreemiumDetails> getFreemiumDetailsList(Cursor cursor)
	{
		List<FreemiumDetails> freemiumList = new ArrayList<FreemiumDetails>();
		if (null != cursor)
		{
			cursor.moveToFirst();
			while (!cursor.isAfterLast())
			{
				// A new object is created on every pass, so the list never holds the same instance
				// twice.
				FreemiumDetails detais = new FreemiumDetails();
				detais.setTag(cursor.getString(cursor.getColumnIndex("GaTag")));
				detais.setAndroidImageUrl(cursor.getString(cursor.getColumnIndex("AndroidImageUrl")));
				detais.setIosLightImageUrl(cursor.getString(cursor.getColumnIndex("IosLightImageUrl")));
				detais.setIosDarkImageUrl(cursor.getString(cursor.getColumnIndex("IosDarkImageUrl")));
				freemiumList.add(detais);
				cursor.moveToNext();
			}
			cursor.close();
		}
		return freemiumList;
	}

	/**
	 * This function will retrieve PDF from cursor
	 * 
	 * @param cursor
	 * @return Returns the PDF list from the cursor
	 */
	public static List<Pdf> getPdfList(Cursor cursor)
	{
		// The PdfId column maps to the Pdf's id in both directions, and FileRank stays text here.
		Pdf pdf;
		List<Pdf> pdfList = new ArrayList<Pdf>();
		if (null != cursor)
		{
			cursor.moveToFirst();
			while (!cursor.isAfterLast())
			{
				pdf = new Pdf();
				pdf.setParentId(cursor.getString(cursor.getColumnIndex("ParentId")));
				pdf.setCover(cursor.getString(cursor.getColumnIndex("Cover")));
				pdf.setFileRank(cursor.getString(cursor.getColumnIndex("FileRank")));
				pdf.setId(cursor.getString(cursor.getColumnIndex("PdfId")));
				pdf.setName(cursor.getString(cursor.getColumnIndex("Name")));
				pdf.setDate(cursor.getString(cursor.getColumnIndex("Date")));
				pdf.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
				pdfList.add(pdf);
				cursor.moveToNext();
			}
			cursor.close();
		}
		return pdfList;
	}

	/**
	 * This method creates the Pdf ContentValue using the input
	 * 
	 * @param pdf
	 * @return
	 */
	public static ContentValues getPdfContentValue(Pdf pdf)
	{
		// The columns mirror getPdfList, so a stored Pdf reads back with the same seven fields.
		ContentValues contentValues = new ContentValues();
		if (null != pdf)
		{
			contentValues.put("ParentId", pdf.getParentId());
			contentValues.put("Cover", pdf.getCover());
			contentValues.put("FileRank", pdf.getFileRank());
			contentValues.put("PdfId", pdf.getId());
			contentValues.put("Name", pdf.getName());
			contentValues.put("Date", pdf.getDate());
			contentValues.put("Title", pdf.getTitle());
		}
		return contentValues;
	}

	/**
	 * This method creates PdfCover ContentValue using the input
	 * 
	 * @param pdfCover
	 * @return
	 */
	public static ContentValues getPdfCoverContentValue(PdfCover pdfCover)
	{
		// Besides the five fields getPdfCoverList reads, this also writes ServiceCode.
		ContentValues contentValues = new ContentValues();
		if (null != pdfCover)
		{
			contentValues.put("PubDate", pdfCover.getPubDate());
			contentValues.put("FileRank", pdfCover.getFileRank());
			contentValues.put("Cover", pdfCover.getCover());
			contentValues.put("Name", pdfCover.getName());
			contentValues.put("Id", pdfCover.getId());
			contentValues.put("ServiceCode", pdfCover.getServiceCode());
		}
		return contentValues;
	}

	/**
	 * This function will retrieve PdfCover list from cursor
	 * 
	 * @param cursor
	 * @return Returns the PdfCover list from the cursor
	 */
	public static List<PdfCover> getPdfCoverList(Cursor cursor, Context context)
	{
		PdfCover pdfCover;
		List<PdfCover> pdfCoverList = new ArrayList<PdfCover>(0);
		DBHelper.getInstance(context);
		if (null != cursor)
		{
			cursor.moveToFirst();
			while (!cursor.isAfterLast())
			{
				pdfCover = new PdfCover();
				pdfCover.setCover(cursor.getString(cursor.getColumnIndex("Cover")));
				// FileRank is read as an integer here, while the Pdf and PdfPreview readers keep
				// it as text.
				pdfCover.setFileRank(cursor.getInt(cursor.getColumnIndex("FileRank")));
				pdfCover.setId(cursor.getString(cursor.getColumnIndex("Id")));
				pdfCover.setName(cursor.getString(cursor.getColumnIndex("Name")));
				pdfCover.setPubDate(cursor.getString(cursor.getColumnIndex("PubDate")));
				pdfCoverList.add(pdfCover);
				cursor.moveToNext();
			}
			cursor.close();
		}
		return pdfCoverList;
	}

	/**
	 * This function will retrieve PDF Preview from cursor
	 * 
	 * @param cursor
	 * @return Returns the PDF Preview list from the cursor
	 */
	public static List<PdfPreview> getPdfPreviewList(Cursor cursor)
	{
		// Uses the same column layout as getPdfList except Title, which previews do not read.
		PdfPreview pdfPreview;
		List<PdfPreview> pdfPreviewList = new ArrayList<PdfPreview>();
		if (null != cursor)
		{
			cursor.moveToFirst();
			while (!cursor.isAfterLast())
			{
				pdfPreview = new PdfPreview();
				pdfPreview.setParentId(cursor.getString(cursor.getColumnIndex("ParentId")));
				pdfPreview.setCover(cursor.getString(cursor.getColumnIndex("Cover")));
				pdfPreview.setFileRank(cursor.getString(cursor.getColumnIndex("FileRank")));
				pdfPreview.setId(cursor.getString(cursor.getColumnIndex("PdfId")));
				pdfPreview.setName(cursor.getString(cursor.getColumnIndex("Name")));
				pdfPreview.setDate(cursor.getString(cursor.getColumnIndex("Date")));
				pdfPreviewList.add(pdfPreview);
				cursor.moveToNext();
			}
			cursor.close();
		}
		return pdfPreviewList;
	}

	/**
	 * This method creates the PdfPreview ContentValue using the input
	 * 
	 * @param pdfPreview
	 * @return
	 */
	public static ContentValues getPdfPreviewContentValue(PdfPreview pdfPreview)
	{
		// Writes the six columns getPdfPreviewList reads, with PdfId holding the preview's id.
		ContentValues contentValues = new ContentValues();
		if (null != pdfPreview)
		{
			contentValues.put("ParentId", pdfPreview.getParentId());
			contentValues.put("Cover", pdfPreview.getCover());
			contentValues.put("FileRank", pdfPreview.getFileRank());
			contentValues.put("PdfId", pdfPreview.getId());
			contentValues.put("Name", pdfPreview.getName());
			contentValues.put("Date", pdfPreview.getDate());
		}
		return contentValues;
	}

	/**
	 * This function will retrieve PDF sections from cursor
	 * 
	 * @param cursor
	 * @return Returns the top-level PDF section list from the cursor
	 */
	public static List<PdfSection> getPdfSectionList(Cursor cursor, Context context)
	{
		// Every row loads its PDFs and previews, but only rows with no ParentId reach the result.
		// Child rows are built and then dropped, and top-level rows get their children through a
		// separate DBHelper call.
		PdfSection pdfSection;
		List<PdfSection> pdfSectionList = new ArrayList<PdfSection>(0);
		DBHelper dbHelper = DBHelper.getInstance(context);
		if (null != cursor)
		{
			cursor.moveToFirst();
			while (!cursor.isAfterLast())
			{
				pdfSection = new PdfSection();
				pdfSection.setSectionId(cursor.getString(cursor.getColumnIndex("SectionId")));
				pdfSection.setParentId(cursor.getString(cursor.getColumnIndex("ParentId")));
				pdfSection.setName(cursor.getString(cursor.getColumnIndex("Name")));
				pdfSection.setNameCn(cursor.getString(cursor.getColumnIndex("NameCn")));
				pdfSection.setSectionRank(cursor.getString(cursor.getColumnIndex("SectionRank")));
				pdfSection.setPublication(cursor.getString(cursor.getColumnIndex("Publication")));
				pdfSection.setDate(cursor.getString(cursor.getColumnIndex("Date")));
				pdfSection.setPdfs(dbHelper.getPdfsBySectionId(pdfSection.getSectionId()));
				pdfSection.setPdfPreviews(dbHelper.getPdfPreviewsBySectionId(pdfSection.getSectionId()));
				// TextUtils.isEmpty treats both a null and an empty ParentId as top-level. For
				// example, a row with ParentId 12 is skipped here.
				if (TextUtils.isEmpty(pdfSection.getParentId()))
				{
					// Sub-sections are fetched only for top-level rows, keyed by this section's
					// own id.
					pdfSection.setSubSections(dbHelper.getPdfSectionsBySectionId(pdfSection.getSectionId()));
					pdfSectionList.add(pdfSection);
				}
				cursor.moveToNext();
			}
			cursor.close();
		}
		return pdfSectionList;
	}

	/**
	 * This method creates the Pdf section ContentValue using the input
	 * 
	 * @param pdfSection
	 * @return
	 */
	public static ContentValues getPdfSectionContentValue(PdfSection pdfSection)
	{
		// Writes the columns both PDF section readers read. ParentId is what they use to tell
		// top-level sections from child sections.
		ContentValues contentValues = new ContentValues();
		if (null != pdfSection)
		{
			contentValues.put("SectionId", pdfSection.getSectionId());
			contentValues.put("ParentId", pdfSection.getParentId());
			contentValues.put("Name", pdfSection.getName());
			contentValues.put("NameCn", pdfSection.getNameCn());
			contentValues.put("SectionRank", pdfSection.getSectionRank());
			contentValues.put("Publication", pdfSection.getPublication());
			contentValues.put("Date", pdfSection.getDate());
		}
		return contentValues;
	}

	/**
	 * This function will retrieve photo gallery items from cursor
	 * 
	 * @param cursor
	 * @return Returns the photo gallery list from the cursor
	 */
	public static List<PhotoGallery> getPhotoGalleryList(Cursor cursor)
	{
		// photo holds the gallery currently being filled, and gallery only holds each newly
		// created one. Rows must arrive grouped by gallery id, because an id that returns after a
		// different id starts a second, separate gallery.
		PhotoGallery photo = null, gallery;
		List<PhotoGallery> galleries = new ArrayList<PhotoGallery>(0);
		if (null != cursor)
		{
			cursor.moveToFirst();
			// This starting value only has to differ from the first row's id, so that the first
			// row opens a gallery.
			String previousGalleryId = "";
			String articleId, galleryId, key, value;
			// Consecutive rows with the same gallery id form one gallery
			while (!cursor.isAfterLast())
			{
				articleId = cursor.getString(cursor.getColumnIndex("ArticleId"));
				galleryId = cursor.getString(cursor.getColumnIndex("PhotoGalleryId"));
				key = cursor.getString(cursor.getColumnIndex("Key"));
				value = cursor.getString(cursor.getColumnIndex("Value"));
				// Trace for rows with ids G1, G1, G2: the first row opens G1, the second adds its
				// pair to G1, and the third adds G1 to the list and opens G2, which is added after
				// the loop.
				if (!previousGalleryId.equals(galleryId))
				{
					if (null != photo)
					{
						// The finished gallery is added only when a new id appears, so the list
						// keeps the order in which each gallery's first row appeared.
						galleries.add(photo);
					}
					gallery = new PhotoGallery();
					gallery.setArticleId(articleId);
					gallery.setGalleryId(galleryId);
					previousGalleryId = galleryId;
					photo = gallery;
				}
				// This check covers any row reached before a gallery was opened; that row's key
				// and value are dropped.
				if (null != photo)
				{
					photo.addMetaData(key, value);
				}
				cursor.moveToNext();
			}
			// The last open gallery is never added inside the loop, so it is added here. An empty
			// cursor leaves photo null and the list empty.
			if (null != photo)
			{
				galleries.add(photo);
			}
			cursor.close();
		}
		return galleries;
	}

	/**
	 * This method creates PhotoGallery ContentValue using the input
	 * 
	 * @param photo
	 * @param key
	 * @param value
	 * @return
	 */
	public static ContentValues getPhotoGalleryContentValue(PhotoGallery photo, String key, String value)
	{
		// One call builds one row per metadata pair, tagged with the article and gallery ids so
		// getPhotoGalleryList can regroup the rows.
		ContentValues contenValues = new ContentValues();
		if (null != photo)
		{
			contenValues.put("ArticleId", photo.getArticleId());
			contenValues.put("PhotoGalleryId", photo.getGalleryId());
			contenValues.put("Key", key);
			contenValues.put("Value", value);
		}
		return contenValues;
	}

	/**
	 * This function will retrieve PrimeNews from cursor
	 * 
	 * @param cursor
	 * @return Returns the PrimeNews list from the cursor
	 */
	public static List<PrimeNews> getPrimeNewsList(Cursor cursor)
	{
		// IsPrime and the two order columns are kept as text, and each row becomes a separate
		// PrimeNews.
		PrimeNews news;
		List<PrimeNews> primeNews = new ArrayList<PrimeNews>();
		if (null != cursor)
		{
			cursor.moveToFirst();
			while (!cursor.isAfterLast())
			{
				news = new PrimeNews();
				news.setArticleId(cursor.getString(cursor.getColumnIndex("ArticleId")));
				news.setIsPrime(cursor.getString(cursor.getColumnIndex("IsPrime")));
				news.setChinaOrder(cursor.getString(cursor.getColumnIndex("ChinaOrder")));
				news.setSingaporeOrder(cursor.getString(cursor.getColumnIndex("SingaporeOrder")));
				primeNews.add(news);
				cursor.moveToNext();
			}
			cursor.close();
		}
		return primeNews;
	}

	/**
	 * This method creates the PrimeNews ContentValue using the input
	 * 
	 * @param primeNews
	 * @return
	 */
	public static ContentValues getPrimeNewsContentValue(PrimeNews primeNews)
	{
		// Writes the four columns getPrimeNewsList reads, and a null input gives empty
		// ContentValues.
		ContentValues contentValues = new ContentValues();
		if (null != primeNews)
		{
			contentValues.put("ArticleId", primeNews.getArticleId());
			contentValues.put("IsPrime", primeNews.getIsPrime());
			contentValues.put("ChinaOrder", primeNews.getChinaOrder());
			contentValues.put("SingaporeOrder", primeNews.getSingaporeOrder());
		}
		return contentValues;
	}

	/**
	 * This function will retrieve section from cursor
	 * 
	 * @param cursor
	 * @return Returns the top-level Section list from the cursor
	 */
	public static List<Section> getSectionList(Cursor cursor, Context context)
	{
		// Every row becomes a Section with its metadata and sub-sections loaded, but only sections
		// with ParentSectionId 0 are returned. Child rows cost two DBHelper lookups each and are
		// then discarded.
		Section section;
		List<Section> sectionList = new ArrayList<Section>(0);
		DBHelper dbHelper = DBHelper.getInstance(context);
		if (null != cursor)
		{
			cursor.moveToFirst();
			while (!cursor.isAfterLast())
			{
				section = new Section();
				// Section ids are integers here, unlike the text ids of PDF sections.
				section.setSectionId(cursor.getInt(cursor.getColumnIndex("SectionId")));
				section.setParentSectionId(cursor.getInt(cursor.getColumnIndex("ParentSectionId")));
				section.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
				section.setOrder(cursor.getInt(cursor.getColumnIndex("OrderId")));
				section.setLevel(cursor.getInt(cursor.getColumnIndex("Level")));
				section.setViewType(cursor.getString(cursor.getColumnIndex("ViewType")));
				section.setSectionUrl(cursor.getString(cursor.getColumnIndex("SectionUrl")));
				section.setFeed(cursor.getString(cursor.getColumnIndex("Feed")));
				section.setMainSection(cursor.getString(cursor.getColumnIndex("MainSection")));
				// SectionId is read again for each lookup, and the metadata and sub-sections are
				// keyed by that same integer.
				section.setMetaData(dbHelper.getSectionsMetaData(cursor.getInt(cursor.getColumnIndex("SectionId"))));
				section.setSubSectionList(dbHelper.getAllSubSections(cursor.getInt(cursor.getColumnIndex("SectionId"))));
				// A parent id of 0 marks a top-level section. For example, a row with
				// ParentSectionId 5 is built but left out.
				if (0 == section.getParentSectionId())
				{
					sectionList.add(section);
				}
				cursor.moveToNext();
			}
			cursor.close();
		}
		return sectionList;
	}

	/**
	 * This function will retrieve sub section from cursor
	 * 
	 * @param cursor
	 * @return Returns the Section list from the cursor
	 */
	public static List<Section> getSubSectionList(Cursor cursor, Context context)
	{
		// Unlike getSectionList, every row is returned, MainSection is not read and no further
		// sub-sections are fetched, so the result is one flat level.
		Section section;
		List<Section> sectionList = new ArrayList<Section>(0);
		DBHelper dbHelper = DBHelper.getInstance(context);
		if (null != cursor)
		{
			cursor.moveToFirst();
			while (!cursor.isAfterLast())
			{
				section = new Section();
				section.setSectionId(cursor.getInt(cursor.getColumnIndex("SectionId")));
				section.setParentSectionId(cursor.getInt(cursor.getColumnIndex("ParentSectionId")));
				section.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
				section.setOrder(cursor.getInt(cursor.getColumnIndex("OrderId")));
				section.setLevel(cursor.getInt(cursor.getColumnIndex("Level")));
				section.setViewType(cursor.getString(cursor.getColumnIndex("ViewType")));
				section.setSectionUrl(cursor.getString(cursor.getColumnIndex("SectionUrl")));
				section.setFeed(cursor.getString(cursor.getColumnIndex("Feed")));
				// Metadata is still loaded for every sub-section through a DBHelper lookup keyed
				// by its id.
				section.setMetaData(dbHelper.getSectionsMetaData(cursor.getInt(cursor.getColumnIndex("SectionId"))));
				sectionList.add(section);
				cursor.moveToNext();
			}
			cursor.close();
		}
		return sectionList;
	}

	/**
	 * This method creates the Section ContentValue using the input
	 * 
	 * @param section
	 * @return
	 */
	public static ContentValues getSectionContentValue(Section section)
	{
		// Writes the columns the section readers read, with OrderId holding the section's order. A
		// null section gives empty ContentValues.
		ContentValues contentValues = new ContentValues();
		if (null != section)
		{
			contentValues.put("SectionId", section.getSectionId());
			contentValues.put("ParentSectionId", section.getParentSectionId());
			contentValues.put("Title", section.getTitle());
			contentValues.put("OrderId", section.getOrder());
			contentValues.put("Level", section.getLevel());
			contentValues.put("MainSection", section.getMainSection());
			contentValues.put("ViewType", section.getViewType());
			contentValues.put("SectionUrl", section.getSectionUrl());
			contentValues.put("Feed", section.getFeed());
		}
		return contentValues;
	}

	/**
	 * This method creates SectionMetaData ContentValue using the input
	 * 
	 * @param sectionId
	 * @param key
	 * @param value
	 * @return
	 */
	public static ContentValues getSectionMetaDataContentValue(int sectionId, String key, String value, int index)
	{
		ContentValues contentValues = new ContentValues();
		contentValues.put("SectionId", sectionId);
		contentValues.put("Key", key);
		contentValues.put("Value", value);
		// The id follows the same pattern as article metadata. For example, section 4 with index 1
		// gives 4_1, so each index stays separate within one section.
		contentValues.put("MetadataId", sectionId + "_" + index);
		return contentValues;
	}

	/**
	 * This function will retrieve SectionMetaDataList from cursor
	 * 
	 * @param cursor
	 * @return Returns the SectionMetaDataList from the cursor
	 */
	public static HashMap<String, String> getSectionMetaDataList(Cursor cursor)
	{
		// Uses the same merge rule as getArticleMetadataList: a repeated key keeps the last row's
		// value.
		HashMap<String, String> metaData = new HashMap<String, String>();
		if (null != cursor)
		{
			cursor.moveToFirst();
			while (!cursor.isAfterLast())
			{
				metaData.put(cursor.getString(cursor.getColumnIndex("Key")), cursor.getString(cursor.getColumnIndex("Value")));
				cursor.moveToNext();
			}
			cursor.close();
		}
		return metaData;
	}

	/**
	 * This function will retrieve section Id list from cursor
	 * 
	 * @param cursor
	 * @return Returns the Section Id list from the cursor
	 */
	public static List<Integer> getSectionIdList(Cursor cursor)
	{
		// Ids keep cursor order and duplicates, and each int is autoboxed into an Integer.
		List<Integer> sectionIdList = new ArrayList<Integer>(0);
		if (null != cursor)
		{
			cursor.moveToFirst();
			while (!cursor.isAfterLast())
			{
				sectionIdList.add(cursor.getInt(cursor.getColumnIndex("SectionId")));
				cursor.moveToNext();
			}
			cursor.close();
		}
		return sectionIdList;
	}

	/**
	 * This function will retrieve pdf sub section from cursor
	 * 
	 * @param cursor
	 * @return Returns the Pdf sub section list from the cursor
	 */
	public static List<PdfSection> getSubPdfSectionList(Cursor cursor, Context context)
	{
		// Unlike getPdfSectionList, every row is kept whatever its ParentId, and no nested
		// sub-sections are fetched. Each row still loads its PDFs and previews.
		PdfSection pdfSection;
		List<PdfSection> pdfSectionList = new ArrayList<PdfSection>(0);
		DBHelper dbHelper = DBHelper.getInstance(context);
		if (null != cursor)
		{
			cursor.moveToFirst();
			while (!cursor.isAfterLast())
			{
				pdfSection = new PdfSection();
				pdfSection.setSectionId(cursor.getString(cursor.getColumnIndex("SectionId")));
				pdfSection.setParentId(cursor.getString(cursor.getColumnIndex("ParentId")));
				pdfSection.setName(cursor.getString(cursor.getColumnIndex("Name")));
				pdfSection.setNameCn(cursor.getString(cursor.getColumnIndex("NameCn")));
				pdfSection.setSectionRank(cursor.getString(cursor.getColumnIndex("SectionRank")));
				pdfSection.setPublication(cursor.getString(cursor.getColumnIndex("Publication")));
				pdfSection.setDate(cursor.getString(cursor.getColumnIndex("Date")));
				pdfSection.setPdfs(dbHelper.getPdfsBySectionId(pdfSection.getSectionId()));
				pdfSection.setPdfPreviews(dbHelper.getPdfPreviewsBySectionId(pdfSection.getSectionId()));
				pdfSectionList.add(pdfSection);
				cursor.moveToNext();
			}
			cursor.close();
		}
		return pdfSectionList;
	}

	/**
	 * This method creates the Story ContentValue using the input
	 * 
	 * @param story
	 * @return
	 */
	public static ContentValues getStoryContentValue(Story story)
	{
		ContentValues contentValues = new ContentValues();
		if (null != story)
		{
			contentValues.put("ArticleId", story.getArticleId());
			contentValues.put("Weight", story.getWeight());
			// The English name goes into the Name column, and getStoryList reads that column back
			// into the English name, so the two stay paired.
			contentValues.put("Name", story.getNameEn());
			contentValues.put("Code", story.getCode());
		}
		return contentValues;
	}

	/**
	 * This function will retrieve StoryList from cursor
	 * 
	 * @param cursor
	 * @return Returns the story list from the cursor
	 */
	public static List<Story> getStoryList(Cursor cursor)
	{
		// Each row becomes a separate Story, with Weight kept as text.
		Story story;
		List<Story> storyList = new ArrayList<Story>();
		if (null != cursor)
		{
			cursor.moveToFirst();
			while (!cursor.isAfterLast())
			{
				story = new Story();
				story.setArticleId(cursor.getString(cursor.getColumnIndex("ArticleId")));
				story.setWeight(cursor.getString(cursor.getColumnIndex("Weight")));
				story.setNameEn(cursor.getString(cursor.getColumnIndex("Name")));
				story.setCode(cursor.getString(cursor.getColumnIndex("Code")));
				storyList.add(story);
				cursor.moveToNext();
			}
			cursor.close();
		}
		return storyList;
	}

	/**
	 * This method creates the Tag ContentValue using the input
	 * 
	 * @param tag
	 * @return
	 */
	public static ContentValues getTagContentValue(Tag tag)
	{
		// Writes the three columns getTagList reads, and a null tag gives empty ContentValues.
		ContentValues contentValues = new ContentValues();
		if (null != tag)
		{
			contentValues.put("TagId", tag.getTagId());
			contentValues.put("ArticleId", tag.getArticleId());
			contentValues.put("Name", tag.getName());
		}
		return contentValues;
	}

	/**
	 * This function will retrieve TagList from cursor
	 * 
	 * @param cursor
	 * @return Returns the TagList from the cursor
	 */
	public static List<Tag> getTagList(Cursor cursor)
	{
		Tag tag;
		List<Tag> tagList = new ArrayList<Tag>();
		if (null != cursor)
		{
			cursor.moveToFirst();
			while (!cursor.isAfterLast())
			{
				tag = new Tag();
				// TagId is read as an integer and the other columns as text.
				tag.setTagId(cursor.getInt(cursor.getColumnIndex("TagId")));
				tag.setArticleId(cursor.getString(cursor.getColumnIndex("ArticleId")));
				tag.setName(cursor.getString(cursor.getColumnIndex("Name")));
				tagList.add(tag);
				cursor.moveToNext();
			}
			cursor.close();
		}
		return tagList;
	}

	/**
	 * This method creates VideoGallery ContentValue using the input
	 * 
	 * @param photo
	 * @param key
	 * @param value
	 * @return
	 */
	public static ContentValues getVideoGalleryContentValue(VideoGallery photo, String key, String value)
	{
		// Mirrors the photo gallery builder but writes VideoGalleryId, the column
		// getVideoGalleryList groups rows by.
		ContentValues contenValues = new ContentValues();
		if (null != photo)
		{
			contenValues.put("ArticleId", photo.getArticleId());
			contenValues.put("VideoGalleryId", photo.getGalleryId());
			contenValues.put("Key", key);
			contenValues.put("Value", value);
		}
		return contenValues;
	}

	/**
	 * This function will retrieve video gallery items from cursor
	 * 
	 * @param cursor
	 * @return Returns the video gallery list from the cursor
	 */
	public static List<VideoGallery> getVideoGalleryList(Cursor cursor)
	{
		// Groups rows the same way as getPhotoGalleryList, keyed on VideoGalleryId. video holds
		// the gallery being filled and has to be added once more after the loop.
		VideoGallery video = null, gallery;
		List<VideoGallery> galleries = new ArrayList<VideoGallery>(0);
		if (null != cursor)
		{
			cursor.moveToFirst();
			// This starting value only has to differ from the first row's id, so that the first
			// row opens a gallery.
			String previousGalleryId = "";
			String articleId, galleryId, key, value;
			// Consecutive rows with the same gallery id form one gallery
			while (!cursor.isAfterLast())
			{
				articleId = cursor.getString(cursor.getColumnIndex("ArticleId"));
				galleryId = cursor.getString(cursor.getColumnIndex("VideoGalleryId"));
				key = cursor.getString(cursor.getColumnIndex("Key"));
				value = cursor.getString(cursor.getColumnIndex("Value"));
				// Trace for rows with ids V1, V2, V2: the first row opens V1, the second adds V1
				// to the list and opens V2, and the third adds its pair to V2.
				if (!previousGalleryId.equals(galleryId))
				{
					if (null != video)
					{
						galleries.add(video);
					}
					gallery = new VideoGallery();
					gallery.setArticleId(articleId);
					gallery.setGalleryId(galleryId);
					previousGalleryId = galleryId;
					video = gallery;
				}
				// Any row reached before a gallery exists is skipped rather than added to a null
				// gallery.
				if (null != video)
				{
					video.addMetaData(key, value);
				}
				cursor.moveToNext();
			}
			// The final gallery is added here because only a change of id adds one inside the
			// loop.
			if (null != video)
			{
				galleries.add(video);
			}
			cursor.close();
		}
		return galleries;
	}
}
