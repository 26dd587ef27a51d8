/*
 * Turns parsed search and feed responses into the app's database model objects and, in some
 * methods, stores them through DBHelper. Four methods repeat one article field-mapping routine.
 * They differ in input shape (a Container holding a hit list, or a bare Hit array), in how they
 * number and store rows, and in which fields they copy. Loosely typed JSON parts arrive as Gson
 * LinkedTreeMap objects and are flattened into string maps for metadata, galleries and display
 * type. PDF covers, PDF sections with nested headings, print sections and navigation sections each
 * have their own builder, and every method is static with no state shared between calls.
 */
package com.selsadex.foundationkitandroid.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.internal.LinkedTreeMap;
import com.selsadex.foundationkitandroid.database.DBHelper;
import com.selsadex.foundationkitandroid.database.model.Article;
import com.selsadex.foundationkitandroid.database.model.Author;
import com.selsadex.foundationkitandroid.database.model.Credit;
import com.selsadex.foundationkitandroid.database.model.DisplayType;
import com.selsadex.foundationkitandroid.database.model.PdfCover;
import com.selsadex.foundationkitandroid.database.model.PhotoGallery;
import com.selsadex.foundationkitandroid.database.model.PrimeNews;
import com.selsadex.foundationkitandroid.database.model.PrintSection;
import com.selsadex.foundationkitandroid.database.model.Section;
import com.selsadex.foundationkitandroid.database.model.Story;
import com.selsadex.foundationkitandroid.database.model.Tag;
import com.selsadex.foundationkitandroid.database.model.VideoGallery;
import com.selsadex.foundationkitandroid.database.model.pdf.Pdf;
import com.selsadex.foundationkitandroid.database.model.pdf.PdfPreview;
import com.selsadex.foundationkitandroid.database.model.pdf.PdfSection;
import com.selsadex.foundationkitandroid.utils.parsingmodel.Container;
import com.selsadex.foundationkitandroid.utils.parsingmodel.FreemiumDetails;
import com.selsadex.foundationkitandroid.utils.parsingmodel.Hit;
import com.selsadex.foundationkitandroid.utils.parsingmodel.JsonAuthor;
import com.selsadex.foundationkitandroid.utils.parsingmodel.JsonCredit;
import com.selsadex.foundationkitandroid.utils.parsingmodel.JsonPdfCover;
import com.selsadex.foundationkitandroid.utils.parsingmodel.JsonPrimenews;
import com.selsadex.foundationkitandroid.utils.parsingmodel.JsonTag;
import com.selsadex.foundationkitandroid.utils.parsingmodel.Source;
import com.selsadex.foundationkitandroid.utils.parsingmodel.Storythread;
import com.selsadex.foundationkitandroid.utils.pdfparsingmodel.JsonHeading;
import com.selsadex.foundationkitandroid.utils.pdfparsingmodel.JsonPdf;
import com.selsadex.foundationkitandroid.utils.pdfparsingmodel.JsonPdfPreview;
import com.selsadex.foundationkitandroid.utils.pdfparsingmodel.JsonPdfSection;
import com.selsadex.foundationkitandroid.utils.sectionparsingmodel.JsonPrintSection;
import com.selsadex.foundationkitandroid.utils.sectionparsingmodel.JsonSection;
import com.selsadex.foundationkitandroid.utils.sectionparsingmodel.JsonSubSection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stateless holder of static conversion methods; nothing is cached, so every call builds fresh
 * model objects from its input.
 */
public class ParsingUtils {

	/**
	 * Maps each hit of the container to an Article and, when dbHelper is given, stores it along
	 * the way; the returned list holds every hit in response order, whether or not its insert
	 * succeeded. index is the caller's starting position: in sequential mode each article gets the
	 * next number after it, otherwise all articles share index itself. A null container or null
	 * hit list gives an empty list and touches no storage.
	 */
	public static List<Article> createArticleList(int sectionId, int index, boolean isSequential,
			Container responseContainer, DBHelper dbHelper) {
		List<Article> articles = new ArrayList<Article>();
		
		// Document ids already stored by this call in non-sequential mode, used to skip a second
		// insert of the same id within one response; it starts empty on each call, so rows from
		// earlier calls are not seen.
		List<String> insertedArticles = new ArrayList<String>();

		if (responseContainer != null && responseContainer.getHits() != null)

		{

			for (Hit h : responseContainer.getHits())

			{
				// An Article is created and returned for every hit, even one without a source;
				// such an article carries only the hit's index and type.
				Article article = new Article();
				article.setIndex(h.getIndex());

				article.setType(h.getType());

				Source source = h.getSource();
				if (source != null)

				{
					article.setPullQuote(source.getPullQuote());
					// TextUtils.isEmpty treats null and "" alike, so a missing or blank English
					// body falls back to the Chinese one, which may itself be null.
					if (TextUtils.isEmpty(source.getBodyEn())) {
						article.setContent(source.getBodyCn());
					} else {
						article.setContent(source.getBodyEn());
					}
					article.setArticleURL(source.getArticleurl());
					article.setCopyright(source.getCopyright());
					article.setPublicationDate(source.getPublicationdate());

					// The kicker comes back as a plain Object: null becomes "" and any other value
					// is cast, so the value must be a String or null for the cast to hold.
					article.setKicker(source.getKicker() == null ? ""
							: (String) source.getKicker());
					// Same fallback as the body: the English headline is used unless it is null or
					// empty.
					if (TextUtils.isEmpty(source.getHeadlineEn())) {
						article.setHeadline(source.getHeadlineCn());
					} else {
						article.setHeadline(source.getHeadlineEn());
					}
					article.setSectionId(sectionId);
					// Only the English sub-headline is copied; there is no Chinese fallback as
					// there is for body and headline.
					article.setSubHeadline(source.getSubheadlineEn());
					article.setPaid(source.getPaid());
					article.setPaidMode(source.getPaidMode());
					// The article never gets a null FreemiumDetails; a missing block becomes a
					// default-constructed one, so later readers need no null check.
					article.setFreemiumDetails(source.getFreemiumDetails() == null ? new FreemiumDetails() : source.getFreemiumDetails());
					article.setExternalURL(source.getExternalurl());
					
					// The document id is set here, before the child objects below read it back
					// through article.getDocumentId() for authors and credits.
					article.setDocumentId(source.getDocumentid());
					article.setTeaser(source.getTeaser());
					article.setPrintFlag(source.getPrintFlag());
					article.setUpdateDate(source.getUpdatedate());
					article.setPublication(source.getPublication());
					article.setBylineCn(source.getBylineCn());
					article.setExpiryDate(source.getExpirydate());
					article.setDisplayTime(source.getDisplaytime());
					article.setSource(source.getSource());
					// Articles from this path start as not bookmarked ("0");
					// insertOrUpdateArticleBookmark is the path that passes true to insertArticle.
					article.setBookmarked("0");
					article.setBottomProfile(source.getBottomProfile());
					article.setBrowserView(source.isBrowserView());
					article.setInteractiveNews(source.isInteractiveNews());
					article.setContentPreview(source.getContentPreview());
					article.setRenderType(source.getRenderType());
					// Prime-news ordering is attached only when the source has that block;
					// otherwise the article's PrimeNews stays unset rather than empty.
					JsonPrimenews primenews = source.getPrimenews();
					if (primenews != null) {
						PrimeNews sphermNews = new PrimeNews();
						sphermNews.setArticleId(source.getDocumentid());
						sphermNews.setIsPrime(primenews.getIsPrime());
						sphermNews.setChinaOrder(primenews.getChinaOrder());
						sphermNews.setSingaporeOrder(primenews.getSingaporeOrder());
						article.setPrimeNews(sphermNews);
					}
					
					// Metadata must be a Gson LinkedTreeMap or null for the cast below to hold;
					// when it is null, the article's metadata is left unset rather than set to an
					// empty map.
					Object metaData = source.getMetadata();
					HashMap<String, String> map = new HashMap<String, String>();
					LinkedTreeMap<String, Object> treemap = (LinkedTreeMap) metaData;
					if (treemap != null) {
						for (Map.Entry<String, Object> entry : treemap
								.entrySet()) {
							String key = entry.getKey();
							Object value = entry.getValue();
							// Values are flattened to strings: a String is kept and anything else
							// goes through String.valueOf, so a Double 2.0 becomes "2.0", a nested
							// map becomes its toString text and a JSON null becomes the text
							// "null".
							if (value instanceof String) {
								String objString = (String) value;
								map.put(key, objString);
							} else {
								String s = String.valueOf(value);
								map.put(key, s);
							}

						}
						// The result is a HashMap, so the key order of the source map is not kept.
						article.setMetaData(map);
					}
					List<Story> storyList = new ArrayList<Story>();
					List<Storythread> storythreads = source.getStorythreads();
					// Stories are set only when the source list is non-null; with no story threads
					// the article's story list is left untouched, unlike tags, authors, credits
					// and galleries, which always receive a list, possibly empty.
					if (storythreads != null) {
						for (Storythread storyThread : storythreads) {
							Story story = new Story();
							story.setArticleId(source.getDocumentid());
							story.setWeight(storyThread.getWeight());
							story.setNameEn(storyThread.getNameEn());
							story.setCode(storyThread.getCode());
							storyList.add(story);
						}
						article.setStories(storyList);
					}
					
					// for creating the video gallery
					List<VideoGallery> videoGalleryList = new ArrayList<VideoGallery>();
					List<Object> videos = source.getVideos();

					// Videos arrive as untyped objects; each non-null one must be a LinkedTreeMap
					// and becomes one VideoGallery whose metadata is its flattened map.
					if (videos != null && videos.size() > 0) {
						// countId rises only for non-null entries, so for document "A1" and videos
						// [v, null, w] the gallery ids are "A1_0" and "A1_1".
						int countId = 0;
						for (Object video : videos) {
							
							if (video != null) {
								VideoGallery videoGallery = new VideoGallery();
								videoGallery.setArticleId(source.getDocumentid());
								// Gallery id is built from the document id and a running counter
								videoGallery.setGalleryId(source.getDocumentid() + "_" + countId);
								
								HashMap<String, String> map1 = new HashMap<String, String>();
								LinkedTreeMap<String, Object> treemap1 = (LinkedTreeMap) video;
								for (Map.Entry<String, Object> entry : treemap1.entrySet()) {
									String key1 = entry.getKey();
									Object value1 = entry.getValue();
									if (value1 instanceof String) {
										String objString = (String) value1;
										map1.put(key1, objString);
									} else {
										String s = String.valueOf(value1);
										map1.put(key1, s);
									}
								}
								videoGallery.setMetaData(map1);
								videoGalleryList.add(videoGallery);
								countId++;
							}
						}
					}
					// The gallery list is always set, empty when there are no videos, so callers
					// can iterate it without a null check.
					article.setVideoGalleries(videoGalleryList);

					
					// for creating the Image gallery
					List<PhotoGallery> photoGalleryList = new ArrayList<PhotoGallery>();
					List<Object> images = source.getImages();

					// Images follow the same rules with their own counter starting at 0, so an
					// article with one video and one image has "A1_0" in both the video and the
					// photo list.
					if (images != null && images.size() > 0) {
						int countId = 0;
						for (Object image : images) {
							
							if (image != null) {
								PhotoGallery photoGallery = new PhotoGallery();
								photoGallery.setArticleId(source.getDocumentid());
								// Gallery id is built from the document id and a running counter
								photoGallery.setGalleryId(source.getDocumentid() + "_" + countId);
								
								HashMap<String, String> map2 = new HashMap<String, String>();
								LinkedTreeMap<String, Object> treemap2 = (LinkedTreeMap) image;
								for (Map.Entry<String, Object> entry : treemap2.entrySet()) {
									String key1 = entry.getKey();
									Object value1 = entry.getValue();
									if (value1 instanceof String) {
										String objString = (String) value1;
										map2.put(key1, objString);
									} else {
										String s = String.valueOf(value1);
										map2.put(key1, s);
									}
								}
								photoGallery.setMetaData(map2);
								photoGalleryList.add(photoGallery);
								countId++;
							}
						}
					}
					article.setPhotoGalleries(photoGalleryList);
					
					// display_type meta data
					Object displayTypeData = source.getDisplayType();
					// Display type is built only when present; its fields go through the same
					// string flattening as metadata and are keyed by the article's document id.
					if (displayTypeData != null) {
						DisplayType displayType = new DisplayType();
						displayType.setArticleId(source.getDocumentid());
						
						HashMap<String, String> map3 = new HashMap<String, String>();
						LinkedTreeMap<String, Object> treemap3 = (LinkedTreeMap)  displayTypeData;
						for (Map.Entry<String, Object> entry : treemap3.entrySet()) {
							String key3 = entry.getKey();
							Object value3 = entry.getValue();
							if (value3 instanceof String) {
								String objString = (String) value3;
								map3.put(key3, objString);
							} else {
								String s = String.valueOf(value3);
								map3.put(key3, s);
							}
						}
						displayType.setMetaData(map3);
						article.setDisplayType(displayType);
					}
					
					 List<Tag> tag= new ArrayList<Tag>();
					 List<JsonTag> tagsList = source.getTags();
					 // Tags, authors and credits are each set as a list, empty when the source
					 // list is null or empty, and every child carries the article's document id as
					 // its parent key.
					 if(tagsList!= null && tagsList.size() > 0){
						 for(JsonTag jsonTag : tagsList){
							 Tag tags=new Tag();
							 tags.setArticleId(source.getDocumentid());
							 tags.setName(jsonTag.getName());
							 // The JSON tag id is passed straight through here;
							 // getArticleListFromResponse instead maps a null id to 0.
							 tags.setTagId(jsonTag.getId());
							 tag.add(tags);
						 }
					 }
					 article.setTags(tag);
					 
					 List<Author> authorList=new ArrayList<Author>();
					 List<JsonAuthor> jsonAuthorList=source.getAuthor();
					 if(jsonAuthorList!=null && jsonAuthorList.size()>0){
						 for(JsonAuthor jsonAuthor:jsonAuthorList){
							 Author author=new Author();
							 // The id is read back from the article rather than from source; both
							 // hold the same value because setDocumentId ran above.
							 author.setArticleId(article.getDocumentId());
							 author.setAuthorId(jsonAuthor.getId());
							 author.setDesignation(jsonAuthor.getAuthorDesignation());
							 author.setMailId(jsonAuthor.getAuthorEmail());
							 author.setLocation(jsonAuthor.getLocation());
							 author.setDescription(jsonAuthor.getDescription());
							 author.setName(jsonAuthor.getName());
							 author.setPhotoUrl(jsonAuthor.getPhotoUrl());
							 author.setTwitterHandler(jsonAuthor.getTwitterHandler());
							 authorList.add(author);
						 }
					 }
					 article.setAuthors(authorList);


					 List<Credit> creditList=new ArrayList<Credit>();

					 List<JsonCredit> jsonCreditList=source.getCredits();
					 if(jsonCreditList!=null && jsonCreditList.size()>0){
						 for(JsonCredit jsonCredit:jsonCreditList){
							 Credit credit=new Credit();
							 credit.setArticleId(article.getDocumentId());
							 credit.setName(jsonCredit.getName());
							 credit.setType(jsonCredit.getType());
							 creditList.add(credit);
						 }
					 }
					 article.setCredits(creditList);
				}

				// The article joins the result before, and regardless of, the database step.
				articles.add(article);
				if (dbHelper != null) {
					// Sequential mode increments first, so with index 10 and three hits the rows
					// are stored at 11, 12 and 13; the raised index is local and not returned to
					// the caller.
					if (isSequential) {
						index = index + 1;
						dbHelper.insertArticle(article, index, false);
					}else {
						// Non-sequential mode stores every article at the same index and skips a
						// document id already stored in this call. The contains check runs first,
						// so a known duplicate never reaches the database, and an id is remembered
						// only when insertArticle reports success, so after a failed insert a
						// later hit with the same id is tried again.
						if((!insertedArticles.contains(article.getDocumentId())) && dbHelper.insertArticle(article, index, false)) {
							insertedArticles.add(article.getDocumentId());
						}
						
					}

				}

			}
		}
		// The returned list is never null and follows hit order.
		return articles;
	}

	/**
	 * Array counterpart of createArticleList that always numbers rows sequentially when dbHelper
	 * is given. index is raised once before the loop and again before each insert, so with index
	 * 10 the first three articles are stored at 12, 13 and 14, one higher than createArticleList's
	 * sequential mode gives. A null array gives an empty list.
	 */
	public static List<Article> createArticleListFromArrayResponse(int sectionId,int index,
			Hit[] responseContainer, DBHelper dbHelper) {
		List<Article> articles = new ArrayList<Article>();

		if (responseContainer != null)

		{
			// This extra increment happens even when dbHelper is null, in which case the number is
			// never used.
			index = index + 1;
			for (int i = 0; i < responseContainer.length; i++)

			{
				// Concatenating an array gives its type and identity hash, so this writes the same
				// text for each hit rather than the hit's contents.
				Log.d("ParsingUtils", "response="+responseContainer);
				// The loop expects every slot to hold a Hit; a null element would fail at
				// h.getIndex() below.
				Hit h = responseContainer[i];
				
				Article article = new Article();
				article.setIndex(h.getIndex());

				article.setType(h.getType());

				Source source = h.getSource();

				if (source != null)

				{
					article.setPullQuote(source.getPullQuote());
					if (TextUtils.isEmpty(source.getBodyEn())) {
						article.setContent(source.getBodyCn());
					} else {
						article.setContent(source.getBodyEn());
					}
					article.setArticleURL(source.getArticleurl());
					article.setCopyright(source.getCopyright());
					article.setPublicationDate(source.getPublicationdate());
					// Same null-to-empty handling as the Container path; a kicker that is not a
					// String fails the cast.
					article.setKicker(source.getKicker() == null ? ""
							: (String) source.getKicker());
					if (TextUtils.isEmpty(source.getHeadlineEn())) {
						article.setHeadline(source.getHeadlineCn());
					} else {
						article.setHeadline(source.getHeadlineEn());
					}
					article.setSectionId(sectionId);
					article.setSubHeadline(source.getSubheadlineEn());
					article.setPaid(source.getPaid());
					article.setPaidMode(source.getPaidMode());
					article.setFreemiumDetails(source.getFreemiumDetails() == null ? new FreemiumDetails() : source.getFreemiumDetails());
					article.setDocumentId(source.getDocumentid());
					article.setTeaser(source.getTeaser());
					article.setPrintFlag(source.getPrintFlag());
					article.setUpdateDate(source.getUpdatedate());
					article.setPublication(source.getPublication());
					article.setBylineCn(source.getBylineCn());
					// This path copies the external URL as createArticleList does, while the two
					// builders that do not store anything leave it unset.
					article.setExternalURL(source.getExternalurl());
					article.setExpiryDate(source.getExpirydate());
					article.setDisplayTime(source.getDisplaytime());
					article.setSource(source.getSource());
					article.setBookmarked("0");
					article.setBottomProfile(source.getBottomProfile());
					article.setBrowserView(source.isBrowserView());
					article.setInteractiveNews(source.isInteractiveNews());
					article.setContentPreview(source.getContentPreview());
					article.setRenderType(source.getRenderType());
					JsonPrimenews primenews = source.getPrimenews();
					if (primenews != null) {
						PrimeNews sphermNews = new PrimeNews();
						sphermNews.setArticleId(source.getDocumentid());
						sphermNews.setIsPrime(primenews.getIsPrime());
						sphermNews.setChinaOrder(primenews.getChinaOrder());
						sphermNews.setSingaporeOrder(primenews.getSingaporeOrder());
						article.setPrimeNews(sphermNews);
					}
					
					
					// getDataFromObject flattens values exactly as the inline loop in
					// createArticleList does; the null check keeps the article's metadata unset
					// rather than an empty map.
					if (source.getMetadata() != null) {
						article.setMetaData(getDataFromObject(source.getMetadata()));
					}
					
					List<Story> storyList = new ArrayList<Story>();
					List<Storythread> storythreads = source.getStorythreads();
					if (storythreads != null) {
						for (Storythread storyThread : storythreads) {
							Story story = new Story();
							story.setArticleId(source.getDocumentid());
							story.setWeight(storyThread.getWeight());
							story.setNameEn(storyThread.getNameEn());
							story.setCode(storyThread.getCode());
							storyList.add(story);
						}
						article.setStories(storyList);
					}
					
					List<VideoGallery> videoGalleryList = new ArrayList<VideoGallery>();
					List<Object> videos = source.getVideos();

					// Gallery ids follow the same document-id-plus-counter scheme, with null
					// entries not consuming a number.
					if (videos != null && videos.size() > 0) {
						int countId = 0;
						for (Object video : videos) {
							
							if (video != null) {
								VideoGallery videoGallery = new VideoGallery();
								videoGallery.setArticleId(source.getDocumentid());
								// Gallery id is built from the document id and a running counter
								videoGallery.setGalleryId(source.getDocumentid() + "_" + countId);
								
								HashMap<String, String> map1 = new HashMap<String, String>();
								LinkedTreeMap<String, Object> treemap1 = (LinkedTreeMap) video;
								for (Map.Entry<String, Object> entry : treemap1.entrySet()) {
									String key1 = entry.getKey();
									Object value1 = entry.getValue();
									if (value1 instanceof String) {
										String objString = (String) value1;
										map1.put(key1, objString);
									} else {
										String s = String.valueOf(value1);
										map1.put(key1, s);
									}
								}
								videoGallery.setMetaData(map1);
								videoGalleryList.add(videoGallery);
								countId++;
							}
						}
					}
					article.setVideoGalleries(videoGalleryList);

					List<PhotoGallery> photoGalleryList = new ArrayList<PhotoGallery>();
					List<Object> images = source.getImages();

					if (images != null && images.size() > 0) {
						int countId = 0;
						for (Object image : images) {
							
							if (image != null) {
								PhotoGallery photoGallery = new PhotoGallery();
								photoGallery.setArticleId(source.getDocumentid());
								// Gallery id is built from the document id and a running counter
								photoGallery.setGalleryId(source.getDocumentid() + "_" + countId);
								
								HashMap<String, String> map2 = new HashMap<String, String>();
								LinkedTreeMap<String, Object> treemap2 = (LinkedTreeMap) image;
								for (Map.Entry<String, Object> entry : treemap2.entrySet()) {
									String key1 = entry.getKey();
									Object value1 = entry.getValue();
									if (value1 instanceof String) {
										String objString = (String) value1;
										map2.put(key1, objString);
									} else {
										String s = String.valueOf(value1);
										map2.put(key1, s);
									}
								}
								photoGallery.setMetaData(map2);
								photoGalleryList.add(photoGallery);
								countId++;
							}
						}
					}
					article.setPhotoGalleries(photoGalleryList);

					// display_type meta data
					Object displayTypeData = source.getDisplayType();
					// Display type is handled as in createArticleList.
					if (displayTypeData != null) {
						DisplayType displayType = new DisplayType();
						displayType.setArticleId(source.getDocumentid());
						
						HashMap<String, String> map3 = new HashMap<String, String>();
						LinkedTreeMap<String, Object> treemap3 = (LinkedTreeMap)  displayTypeData;
						for (Map.Entry<String, Object> entry : treemap3.entrySet()) {
							String key3 = entry.getKey();
							Object value3 = entry.getValue();
							if (value3 instanceof String) {
								String objString = (String) value3;
								map3.put(key3, objString);
							} else {
								String s = String.valueOf(value3);
								map3.put(key3, s);
							}
						}
						displayType.setMetaData(map3);
						article.setDisplayType(displayType);
					}
					
					 List<Tag> tag= new ArrayList<Tag>();
					 List<JsonTag> tagsList = source.getTags();
					 if(tagsList!= null && tagsList.size() > 0){
						 for(JsonTag jsonTag : tagsList){
							 Tag tags=new Tag();
							 tags.setArticleId(source.getDocumentid());
							 tags.setName(jsonTag.getName());
							 tags.setTagId(jsonTag.getId());
							 tag.add(tags);
						 }
					 }
					 article.setTags(tag);
					 
					 List<Author> authorList=new ArrayList<Author>();
					 List<JsonAuthor> jsonAuthorList=source.getAuthor();
					 if(jsonAuthorList!=null && jsonAuthorList.size()>0){
						 for(JsonAuthor jsonAuthor:jsonAuthorList){
							 Author author=new Author();
							 // Authors take the id straight from source here, while credits below
							 // read it back from the article, which holds the same value.
							 author.setArticleId(source.getDocumentid());
							 author.setAuthorId(jsonAuthor.getId());
							 author.setDesignation(jsonAuthor.getAuthorDesignation());
							 author.setMailId(jsonAuthor.getAuthorEmail());
							 author.setLocation(jsonAuthor.getLocation());
							 author.setDescription(jsonAuthor.getDescription());
							 author.setName(jsonAuthor.getName());
							 author.setPhotoUrl(jsonAuthor.getPhotoUrl());
							 author.setTwitterHandler(jsonAuthor.getTwitterHandler());
							 authorList.add(author);
						 }
					 }
					 article.setAuthors(authorList);

					 List<Credit> creditList=new ArrayList<Credit>();

					 List<JsonCredit> jsonCreditList=source.getCredits();
					 if(jsonCreditList!=null && jsonCreditList.size()>0){
						 for(JsonCredit jsonCredit:jsonCreditList){
							 Credit credit=new Credit();
							 credit.setArticleId(article.getDocumentId());
							 credit.setName(jsonCredit.getName());
							 credit.setType(jsonCredit.getType());
							 creditList.add(credit);
						 }
					 }
					 article.setCredits(creditList);
				}
				// As in the Container path, a hit without a source still yields and stores an
				// article carrying only index and type.
				articles.add(article);
				if (dbHelper != null) {
						// Each stored article takes the next number after the already raised
						// start.
						index = index + 1;
						dbHelper.insertArticle(article, index, false);
				}

			}
		}
		return articles;
	}
	
	/**
	 * Stores already built articles with the same numbering as createArticleListFromArrayResponse:
	 * with index 4 and two articles they go in at 6 and 7. The try covers the whole loop, so an
	 * exception from one insert is printed and the remaining articles are not stored. A null list
	 * or null dbHelper stores nothing.
	 */
	public static void insertArticles(List<Article> articles, int index, DBHelper dbHelper) {
		if (articles != null) {
			try {
				index = index + 1;
				for (Article article : articles) {
					if (dbHelper != null) {
							index = index + 1;
							dbHelper.insertArticle(article, index, false);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Stores one article with true as insertArticle's third argument, where the parsing paths pass
	 * false. The stored index is two above the given one: index 5 is raised to 6 here and passed
	 * as 7.
	 */
	public static void insertOrUpdateArticleBookmark(Article article, int index, DBHelper dbHelper) {
		if (article != null) {
			index = index + 1;
			if (dbHelper != null) {
				dbHelper.insertArticle(article, (index + 1), true);
			}
		}
	}
	
	
	/**
	 * Shared flattener for Gson object values: each value is kept if it is a String and otherwise
	 * replaced by its String.valueOf text. A null input gives an empty map, never null, and a
	 * non-null input must be a LinkedTreeMap for the unchecked cast to hold. The article paths
	 * check for null before calling, while createSectionList passes subsection metadata straight
	 * in and so gets an empty map when it is absent.
	 */
	private static  HashMap<String, String> getDataFromObject(Object metaData) {
		HashMap<String, String> map = new HashMap<String, String>();
		LinkedTreeMap<String, Object> treemap = (LinkedTreeMap<String, Object>) metaData;
		if (treemap != null) {
			for (Map.Entry<String, Object> entry : treemap.entrySet()) {
				String key = entry.getKey();
				Object value = entry.getValue();
				if (value instanceof String) {
					String objString = (String) value;
					map.put(key, objString);
				} else {
					String s = String.valueOf(value);
					map.put(key, s);
				}

			}
		}
		return map;
	}
	
	/**
	 * Builds articles from a container without touching storage, mapping the same fields as
	 * createArticleList except the external URL and the bookmark flag, which stay at the Article
	 * defaults. A null container or hit list gives an empty list.
	 */
	public static List<Article> getArticleListFromResponse(int sectionId, Container responseContainer) {
		List<Article> articles = new ArrayList<Article>();
		
		if (responseContainer != null && responseContainer.getHits() != null)
		{

			for (Hit h : responseContainer.getHits())

			{
				Article article = new Article();
				article.setIndex(h.getIndex());

				article.setType(h.getType());

				Source source = h.getSource();
				if (source != null)

				{
					article.setPullQuote(source.getPullQuote());
					if (TextUtils.isEmpty(source.getBodyEn())) {
						article.setContent(source.getBodyCn());
					} else {
						article.setContent(source.getBodyEn());
					}
					article.setArticleURL(source.getArticleurl());
					article.setCopyright(source.getCopyright());
					article.setPublicationDate(source.getPublicationdate());
					article.setKicker(source.getKicker() == null ? ""
							: (String) source.getKicker());
					if (TextUtils.isEmpty(source.getHeadlineEn())) {
						article.setHeadline(source.getHeadlineCn());
					} else {
						article.setHeadline(source.getHeadlineEn());
					}
					// -1 means the caller has no section, so the article keeps whatever section id
					// Article starts with instead of being given -1.
					if (sectionId != -1) {
						article.setSectionId(sectionId);
					}
					article.setSubHeadline(source.getSubheadlineEn());
					article.setPaid(source.getPaid());
					article.setPaidMode(source.getPaidMode());
					article.setFreemiumDetails(source.getFreemiumDetails() == null ? new FreemiumDetails() : source.getFreemiumDetails());
					article.setDocumentId(source.getDocumentid());
					article.setTeaser(source.getTeaser());
					article.setPrintFlag(source.getPrintFlag());
					article.setUpdateDate(source.getUpdatedate());
					article.setPublication(source.getPublication());
					article.setBylineCn(source.getBylineCn());
					article.setExpiryDate(source.getExpirydate());
					article.setDisplayTime(source.getDisplaytime());
					article.setSource(source.getSource());
					// Unlike getArticleListFromArrayResponse, this path copies the bottom profile,
					// the browser and interactive flags, the content preview and the render type.
					article.setBottomProfile(source.getBottomProfile());
					article.setBrowserView(source.isBrowserView());
					article.setInteractiveNews(source.isInteractiveNews());
					article.setContentPreview(source.getContentPreview());
					article.setRenderType(source.getRenderType());
					JsonPrimenews primenews = source.getPrimenews();
					if (primenews != null) {
						PrimeNews sphermNews = new PrimeNews();
						sphermNews.setArticleId(source.getDocumentid());
						sphermNews.setIsPrime(primenews.getIsPrime());
						sphermNews.setChinaOrder(primenews.getChinaOrder());
						sphermNews.setSingaporeOrder(primenews.getSingaporeOrder());
						article.setPrimeNews(sphermNews);
					}

					// Inline flattening matching getDataFromObject; metadata stays unset when the
					// source has none.
					Object metaData = source.getMetadata();
					HashMap<String, String> map = new HashMap<String, String>();
					LinkedTreeMap<String, Object> treemap = (LinkedTreeMap) metaData;
					if (treemap != null) {
						for (Map.Entry<String, Object> entry : treemap
								.entrySet()) {
							String key = entry.getKey();
							Object value = entry.getValue();
							if (value instanceof String) {
								String objString = (String) value;
								map.put(key, objString);
							} else {
								String s = String.valueOf(value);
								map.put(key, s);
							}

						}
						article.setMetaData(map);
					}
					List<Story> storyList = new ArrayList<Story>();
					List<Storythread> storythreads = source.getStorythreads();
					if (storythreads != null) {
						for (Storythread storyThread : storythreads) {
							Story story = new Story();
							story.setArticleId(source.getDocumentid());
							story.setWeight(storyThread.getWeight());
							story.setNameEn(storyThread.getNameEn());
							story.setCode(storyThread.getCode());
							storyList.add(story);
						}
						article.setStories(storyList);
					}
					
					// for creating the video gallery
					List<VideoGallery> videoGalleryList = new ArrayList<VideoGallery>();
					List<Object> videos = source.getVideos();

					if (videos != null && videos.size() > 0) {
						int countId = 0;
						for (Object video : videos) {
							
							if (video != null) {
								VideoGallery videoGallery = new VideoGallery();
								videoGallery.setArticleId(source.getDocumentid());
								// Gallery id is built from the document id and a running counter
								videoGallery.setGalleryId(source.getDocumentid() + "_" + countId);
								
								HashMap<String, String> map1 = new HashMap<String, String>();
								LinkedTreeMap<String, Object> treemap1 = (LinkedTreeMap) video;
								for (Map.Entry<String, Object> entry : treemap1.entrySet()) {
									String key1 = entry.getKey();
									Object value1 = entry.getValue();
									if (value1 instanceof String) {
										String objString = (String) value1;
										map1.put(key1, objString);
									} else {
										String s = String.valueOf(value1);
										map1.put(key1, s);
									}
								}
								videoGallery.setMetaData(map1);
								videoGalleryList.add(videoGallery);
								countId++;
							}
						}
					}
					// Setting the video list in the article POJO
					article.setVideoGalleries(videoGalleryList);
					List<PhotoGallery> photoGalleryList = new ArrayList<PhotoGallery>();
					List<Object> images = source.getImages();

					// for creating the Image gallery
					if (images != null && images.size() > 0) {
						int countId = 0;
						for (Object image : images) {
							
							if (image != null) {
								PhotoGallery photoGallery = new PhotoGallery();
								photoGallery.setArticleId(source.getDocumentid());
								// Photo ids use the same counter rule as videos but a separate
								// counter, so "A1_0" can name both a video and a photo of one
								// article.
								photoGallery.setGalleryId(source.getDocumentid() + "_" + countId);
								
								HashMap<String, String> map2 = new HashMap<String, String>();
								LinkedTreeMap<String, Object> treemap2 = (LinkedTreeMap) image;
								for (Map.Entry<String, Object> entry : treemap2.entrySet()) {
									String key1 = entry.getKey();
									Object value1 = entry.getValue();
									if (value1 instanceof String) {
										String objString = (String) value1;
										map2.put(key1, objString);
									} else {
										String s = String.valueOf(value1);
										map2.put(key1, s);
									}
								}
								photoGallery.setMetaData(map2);
								photoGalleryList.add(photoGallery);
								countId++;
							}
						}
					}
					// Setting the Image gallery object in the article POJO
					article.setPhotoGalleries(photoGalleryList);
					
					// display_type meta data
					Object displayTypeData = source.getDisplayType();
					// Display type is included here, as in both storing builders;
					// getArticleListFromArrayResponse does not build it.
					if (displayTypeData != null) {
						DisplayType displayType = new DisplayType();
						displayType.setArticleId(source.getDocumentid());
						
						HashMap<String, String> map3 = new HashMap<String, String>();
						LinkedTreeMap<String, Object> treemap3 = (LinkedTreeMap)  displayTypeData;
						for (Map.Entry<String, Object> entry : treemap3.entrySet()) {
							String key3 = entry.getKey();
							Object value3 = entry.getValue();
							if (value3 instanceof String) {
								String objString = (String) value3;
								map3.put(key3, objString);
							} else {
								String s = String.valueOf(value3);
								map3.put(key3, s);
							}
						}
						displayType.setMetaData(map3);
						article.setDisplayType(displayType);
					}
					
					 List<Tag> tag= new ArrayList<Tag>();
					 List<JsonTag> tagsList = source.getTags();
					 if(tagsList!= null && tagsList.size() > 0){
						 for(JsonTag jsonTag : tagsList){
							 Tag tags=new Tag();
							 tags.setArticleId(source.getDocumentid());
							 tags.setName(jsonTag.getName());
							 // A null tag id becomes 0 here; the other builders pass the id
							 // through without this check.
							 tags.setTagId(jsonTag.getId() == null ? 0 : jsonTag.getId().intValue());
							 tag.add(tags);
						 }
					 }
					 article.setTags(tag);
					 
					 List<Author> authorList=new ArrayList<Author>();
					 List<JsonAuthor> jsonAuthorList=source.getAuthor();
					 if(jsonAuthorList!=null && jsonAuthorList.size()>0){
						 for(JsonAuthor jsonAuthor:jsonAuthorList){
							 Author author=new Author();
							 author.setArticleId(source.getDocumentid());
							 author.setAuthorId(jsonAuthor.getId());
							 author.setDesignation(jsonAuthor.getAuthorDesignation());
							 author.setMailId(jsonAuthor.getAuthorEmail());
							 author.setLocation(jsonAuthor.getLocation());
							 author.setDescription(jsonAuthor.getDescription());
							 author.setName(jsonAuthor.getName());
							 author.setPhotoUrl(jsonAuthor.getPhotoUrl());
							 author.setTwitterHandler(jsonAuthor.getTwitterHandler());
							 authorList.add(author);
						 }
					 }
					 article.setAuthors(authorList);

					 List<Credit> creditList=new ArrayList<Credit>();
					 List<JsonCredit> jsonCreditList=source.getCredits();
					 if(jsonCreditList!= null && jsonCreditList.size() > 0){
						 for(JsonCredit jsonCredit : jsonCreditList){
							 Credit credit=new Credit();
							 credit.setArticleId(article.getDocumentId());
							 credit.setName(jsonCredit.getName());
							 credit.setType(jsonCredit.getType());
							 creditList.add(credit);
						 }
					 }
					 article.setCredits(creditList);
				}

				// There is no database write on this path, so no row number is assigned and the
				// article keeps only the hit's own index.
				articles.add(article);
			}
		}
		return articles;
	}

	/**
	 * Replaces the stored PDF covers for one service code with the given array. Existing covers
	 * are deleted only when the array is non-empty and dbHelper is set, so an empty response keeps
	 * what is stored. A null array returns an empty list and changes nothing.
	 */
	public static List<PdfCover> createPdfCoverList(
			JsonPdfCover[] coverList, DBHelper dbHelper, String serviceCode) {
		
		List<PdfCover> pdfCoverList = new ArrayList<PdfCover>();
		if (coverList != null) {
			if (coverList.length > 0 && dbHelper != null) {
				dbHelper.deleteAllPdfCovers(serviceCode);
			}
			// Every cover is tagged with the same serviceCode that was passed to
			// deleteAllPdfCovers above; there is no catch here, so a null array element fails the
			// call after the delete has run.
			for (int i = 0; i < coverList.length; i++) {
				PdfCover pdfCover = new PdfCover();
				JsonPdfCover jsonPdfCover = coverList[i];
				pdfCover.setPubDate(jsonPdfCover.getPub_date());
				pdfCover.setFileRank(jsonPdfCover.getFileRank());
				pdfCover.setCover(jsonPdfCover.getCover());
				pdfCover.setId(jsonPdfCover.getId());
				pdfCover.setServiceCode(serviceCode);

				pdfCoverList.add(pdfCover);
				if (dbHelper != null) {
					dbHelper.insertPdfCover(pdfCover);
				}
			}
		}
		// The returned list follows the array order.
		return pdfCoverList;
	}

	// Without a publication parameter, null is passed as publication
	public static List<PdfSection> createPdfSectionList(JsonPdfSection[] pdfSections, String date, DBHelper dbHelper) {
		return createPdfSectionListByPublication(pdfSections, null, date, dbHelper);
	}
	
	// Use this where publication is getting received as parameter
	public static List<PdfSection> createPdfSectionListByPublication(JsonPdfSection[] pdfSections, String publication, String date, DBHelper dbHelper) {
		List<PdfSection> pdfSectionList = new ArrayList<PdfSection>();
		if (pdfSections != null) {
			// The try covers the whole loop: an exception, such as one from a null array element,
			// is printed, and the sections built and stored before it are returned without the
			// rest.
			try {
				for (int i = 0; i < pdfSections.length; i++) {
					PdfSection pdfSection = new PdfSection();
					JsonPdfSection jsonPdfSection = pdfSections[i];
					pdfSection.setName(jsonPdfSection.getName());
					pdfSection.setNameCn(jsonPdfSection.getNameCn());
					pdfSection.setSectionRank(jsonPdfSection.getSectionRank());
					// Top-level sections use "" as parent id, while headings below use their
					// section's id.
					pdfSection.setParentId("");
					pdfSection.setSectionId(jsonPdfSection.getName() + "_" + date);
					pdfSection.setDate(date);
					// Publication is set only when one is given; otherwise the model's own default
					// stays.
					if (publication != null) {
						pdfSection.setPublication(publication);
					}
					
					List<JsonPdf> jPdfList = jsonPdfSection.getPdfs();
					List<Pdf> pdfList = new ArrayList<Pdf>();
					// The PDF and preview lists are set only when the JSON lists are non-null, so
					// a section can end with these unset, while its subsection list below is
					// always set.
					if (jPdfList != null) {
						for (JsonPdf jsonPdf : jPdfList) {
							Pdf pdf = new Pdf();
							pdf.setName(jsonPdf.getName());
							pdf.setCover(jsonPdf.getCover());
							pdf.setFileRank(jsonPdf.getFileRank());
							pdf.setId(jsonPdf.getId());
							pdf.setParentId(pdfSection.getSectionId());
							pdf.setDate(date);
							pdf.setSecure(jsonPdf.getSecure());
							pdf.setTitle(jsonPdf.getTitle());
							pdfList.add(pdf);
						}
						pdfSection.setPdfs(pdfList);
					}
					
					List<JsonPdfPreview> jPdfPreviewList = jsonPdfSection.getPdfPreviews();
					List<PdfPreview> pdfPreviewList = new ArrayList<PdfPreview>();
					if (jPdfPreviewList != null) {
						for (JsonPdfPreview jsonPdfPreview : jPdfPreviewList) {
							PdfPreview pdfPreview = new PdfPreview();
							pdfPreview.setName(jsonPdfPreview.getName());
							pdfPreview.setCover(jsonPdfPreview.getCover());
							pdfPreview.setFileRank(jsonPdfPreview.getFileRank());
							pdfPreview.setId(jsonPdfPreview.getId());
							pdfPreview.setParentId(pdfSection.getSectionId());
							pdfPreview.setDate(date);
							pdfPreviewList.add(pdfPreview);
						}
						pdfSection.setPdfPreviews(pdfPreviewList);
					}

					List<JsonHeading> jsonHeadingList = jsonPdfSection.getHeadings();
					// Headings become PdfSection objects too, told apart from top-level sections
					// only by a non-empty parent id; nameCn is not copied for them.
					List<PdfSection> pdfHeadingList = new ArrayList<PdfSection>();
					if (jsonHeadingList != null) {
						for (JsonHeading jsonHeading : jsonHeadingList) {
							PdfSection pdfHeading = new PdfSection();
							pdfHeading.setName(jsonHeading.getName());
							pdfHeading.setSectionRank(jsonHeading.getSectionRank());
							pdfHeading.setParentId(jsonPdfSection.getName() + "_" + date);
							pdfHeading.setSectionId(jsonHeading.getName() + "_" + date);
							pdfHeading.setDate(date);	
							if (publication != null) {
								pdfHeading.setPublication(publication);
							}
							
							List<JsonPdf> heading_jPdfList = jsonHeading.getPdfs();
							List<Pdf> headingPdfList = new ArrayList<Pdf>();
							if (heading_jPdfList != null) {
								for (JsonPdf jsonPdf : heading_jPdfList) {
									Pdf pdf = new Pdf();
									pdf.setName(jsonPdf.getName());
									pdf.setCover(jsonPdf.getCover());
									pdf.setFileRank(jsonPdf.getFileRank());
									pdf.setId(jsonPdf.getId());
									pdf.setParentId(pdfHeading.getSectionId());
									pdf.setDate(date);
									pdf.setSecure(jsonPdf.getSecure());
									pdf.setTitle(jsonPdf.getTitle());
									headingPdfList.add(pdf);
								}
								pdfHeading.setPdfs(headingPdfList);
							}
							
							List<JsonPdfPreview> jHeadingPdfPreviewList = jsonHeading.getPdfPreviews();
							List<PdfPreview> headingPdfPreviewList = new ArrayList<PdfPreview>();
							if (jHeadingPdfPreviewList != null) {
								for (JsonPdfPreview jsonPdfPreview : jHeadingPdfPreviewList) {
									PdfPreview pdfPreview = new PdfPreview();
									pdfPreview.setName(jsonPdfPreview.getName());
									pdfPreview.setCover(jsonPdfPreview.getCover());
									pdfPreview.setFileRank(jsonPdfPreview.getFileRank());
									pdfPreview.setId(jsonPdfPreview.getId());
									pdfPreview.setParentId(pdfHeading.getSectionId());
									pdfPreview.setDate(date);
									headingPdfPreviewList.add(pdfPreview);
								}
								pdfHeading.setPdfPreviews(headingPdfPreviewList);
							}
							pdfHeadingList.add(pdfHeading);
						}
					}
					// Subsections are always set, empty when there are no headings, before the
					// section is stored.
					pdfSection.setSubSections(pdfHeadingList);
					pdfSectionList.add(pdfSection);
					if (dbHelper != null) {
						// Headings are not stored by separate calls; insertPdfSection receives the
						// section with its headings, PDFs and previews attached.
						dbHelper.insertPdfSection(pdfSection);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// After an exception the list holds only the sections finished before it.
		return pdfSectionList;
	}
	
	/**
	 * Copies date, day and subsections for each print section without storing anything; a null
	 * array gives an empty list, and a null element fails the call.
	 */
	public static List<PrintSection> createPrintSectionList(
			JsonPrintSection[] printSections) {
		List<PrintSection> printSectionList = new ArrayList<PrintSection>();
		if (printSections != null) {
			for (int i = 0; i < printSections.length; i++) {
				PrintSection printSection = new PrintSection();
				JsonPrintSection printSectionJson = printSections[i];
				printSection.setDate(printSectionJson.getDate());
				printSection.setDay(printSectionJson.getDay());
				printSection.setSubsections(printSectionJson.getSubsections());
				
				printSectionList.add(printSection);
			}
		}
		return printSectionList;
	}

	/**
	 * Builds top-level navigation sections with their subsections attached, storing each top-level
	 * section through dbHelper when given. Top-level sections get a 1-based order from their array
	 * position, while subsections get a 0-based order within their parent. A null array gives an
	 * empty list.
	 */
	public static List<Section> createSectionList(JsonSection[] jSections, DBHelper dbHelper) {
		List<Section> sectionList = new ArrayList<Section>();
		if (jSections != null) {
			// count tracks the order separately from i and always equals i + 1, so the third
			// section gets order 3.
			int count =1;
			for (int i = 0; i < jSections.length; i++) {
				Section section = new Section();
				JsonSection jSection = jSections[i];
				section.setSectionId(jSection.getSectionId());
				section.setLevel(jSection.getLevel());
				section.setTitle(jSection.getSection());
				section.setViewType(jSection.getViewType());
				// A section with at least one subsection is marked "0" and one without is marked
				// "1"; every subsection below is also marked "0".
				if(jSection.getJsonSubSections() != null && jSection.getJsonSubSections().size() >0) {
					section.setMainSection("0");
				}else{
					section.setMainSection("1");
				}
				// Top-level sections always get parent id 0, while subsections take the parent's
				// section id.
				section.setParentSectionId(0);
				section.setSectionUrl(jSection.getSectionUrl());
				section.setFeed(jSection.getFeed());
				section.setOrder(count);
				count += 1;
				
				
				Object metaData = jSection.getMetadata();
				HashMap<String, String> map = new HashMap<String, String>();
				LinkedTreeMap<String, Object> treemap = (LinkedTreeMap) metaData;
				// Top-level metadata is set only when present, while subsection metadata is always
				// set through getDataFromObject, empty when absent.
				if (treemap != null) {
					for (Map.Entry<String, Object> entry : treemap.entrySet()) {
						String key = entry.getKey();
						Object value = entry.getValue();
						if (value instanceof String) {
							String objString = (String) value;
							map.put(key, objString);
						} else {
							String s = String.valueOf(value);
							map.put(key, s);
						}

					}
					section.setMetaData(map);
				}
				List<Section> subSectionList = new ArrayList<Section>();
				if(jSection.getJsonSubSections() != null) {
					for (JsonSubSection jSubSection : jSection.getJsonSubSections()) {
						Section subSection = new Section();
						subSection.setSectionId(jSubSection.getSectionId());
						subSection.setLevel(jSubSection.getLevel());
						subSection.setTitle(jSubSection.getSection());
						// indexOf returns the position of the first element equal to this one, so
						// the first of three subsections gets 0, and two equal subsections would
						// get the same order.
						subSection.setOrder(jSection.getJsonSubSections().indexOf(jSubSection));
						subSection.setViewType(jSubSection.getViewType());
						subSection.setParentSectionId(jSection.getSectionId());
						// Subsections take the parent's section URL rather than one of their own.
						subSection.setSectionUrl(jSection.getSectionUrl());
						subSection.setMainSection("0");
						subSection.setFeed(jSubSection.getFeed());
						subSection.setMetaData(getDataFromObject(jSubSection.getMetadata()));
						subSectionList.add(subSection);
					}
					section.setSubSectionList(subSectionList);
				}
				sectionList.add(section);
				if (dbHelper != null) {
					// Subsections reach insertSection only attached to their parent, never by
					// their own call.
					dbHelper.insertSection(section);
				}
			}
		}
		return sectionList;
	}
	
	/**
	 * Builds articles from a bare Hit array without storing them and with fewer fields than the
	 * other builders: display type, external URL, bookmark flag, bottom profile, browser and
	 * interactive flags, content preview and render type all stay at the Article defaults. A null
	 * array gives an empty list.
	 */
	public static List<Article> getArticleListFromArrayResponse(int sectionId,
			Hit[] responseContainer) {
		List<Article> articles = new ArrayList<Article>();

		if (responseContainer != null)

		{
			for (int i = 0; i < responseContainer.length; i++) {
				// Every slot must hold a Hit; a null element would fail at getIndex below.
				Hit h = responseContainer[i];
				Article article = new Article();
				article.setIndex(h.getIndex());

				article.setType(h.getType());

				Source source = h.getSource();

				if (source != null)

				{
					article.setPullQuote(source.getPullQuote());
					if (TextUtils.isEmpty(source.getBodyEn())) {
						article.setContent(source.getBodyCn());
					} else {
						article.setContent(source.getBodyEn());
					}
					article.setArticleURL(source.getArticleurl());
					article.setCopyright(source.getCopyright());
					article.setPublicationDate(source.getPublicationdate());
					article.setKicker(source.getKicker() == null ? ""
							: (String) source.getKicker());
					if (TextUtils.isEmpty(source.getHeadlineEn())) {
						article.setHeadline(source.getHeadlineCn());
					} else {
						article.setHeadline(source.getHeadlineEn());
					}
					// Unlike getArticleListFromResponse, -1 is not special here; the given section
					// id is always assigned.
					article.setSectionId(sectionId);
					article.setSubHeadline(source.getSubheadlineEn());
					article.setPaid(source.getPaid());
					article.setPaidMode(source.getPaidMode());
					article.setFreemiumDetails(source.getFreemiumDetails() == null ? new FreemiumDetails() : source.getFreemiumDetails());
					article.setDocumentId(source.getDocumentid());
					article.setTeaser(source.getTeaser());
					article.setPrintFlag(source.getPrintFlag());
					article.setUpdateDate(source.getUpdatedate());
					article.setPublication(source.getPublication());
					article.setBylineCn(source.getBylineCn());
					article.setExpiryDate(source.getExpirydate());
					article.setDisplayTime(source.getDisplaytime());
					article.setSource(source.getSource());
					JsonPrimenews primenews = source.getPrimenews();
					if (primenews != null) {
						PrimeNews sphermNews = new PrimeNews();
						sphermNews.setArticleId(source.getDocumentid());
						sphermNews.setIsPrime(primenews.getIsPrime());
						sphermNews.setChinaOrder(primenews.getChinaOrder());
						sphermNews.setSingaporeOrder(primenews.getSingaporeOrder());
						article.setPrimeNews(sphermNews);
					}
					
					// Metadata handling matches createArticleListFromArrayResponse: unset when
					// absent, flattened through getDataFromObject otherwise.
					if (source.getMetadata() != null) {
						article.setMetaData(getDataFromObject(source.getMetadata()));
					}
					
					List<Story> storyList = new ArrayList<Story>();
					List<Storythread> storythreads = source.getStorythreads();
					if (storythreads != null) {
						for (Storythread storyThread : storythreads) {
							Story story = new Story();
							story.setArticleId(source.getDocumentid());
							story.setWeight(storyThread.getWeight());
							story.setNameEn(storyThread.getNameEn());
							story.setCode(storyThread.getCode());
							storyList.add(story);
						}
						article.setStories(storyList);
					}
					
					// for creating the video gallery
					List<VideoGallery> videoGalleryList = new ArrayList<VideoGallery>();
					List<Object> videos = source.getVideos();

					// Gallery numbering matches the other builders, with null entries skipped and
					// not counted.
					if (videos != null && videos.size() > 0) {
						int countId = 0;
						for (Object video : videos) {
							
							if (video != null) {
								VideoGallery videoGallery = new VideoGallery();
								videoGallery.setArticleId(source.getDocumentid());
								// Gallery id is built from the document id and a running counter
								videoGallery.setGalleryId(source.getDocumentid() + "_" + countId);
								
								HashMap<String, String> map1 = new HashMap<String, String>();
								LinkedTreeMap<String, Object> treemap1 = (LinkedTreeMap) video;
								for (Map.Entry<String, Object> entry : treemap1.entrySet()) {
									String key1 = entry.getKey();
									Object value1 = entry.getValue();
									if (value1 instanceof String) {
										String objString = (String) value1;
										map1.put(key1, objString);
									} else {
										String s = String.valueOf(value1);
										map1.put(key1, s);
									}
								}
								videoGallery.setMetaData(map1);
								videoGalleryList.add(videoGallery);
								countId++;
							}
						}
					}
					// Setting the video list in the article POJO
					article.setVideoGalleries(videoGalleryList);

					List<PhotoGallery> photoGalleryList = new ArrayList<PhotoGallery>();
					List<Object> images = source.getImages();

					if (images != null && images.size() > 0) {
						int countId = 0;
						for (Object image : images) {
							
							if (image != null) {
								PhotoGallery photoGallery = new PhotoGallery();
								photoGallery.setArticleId(source.getDocumentid());
								// Gallery id is built from the document id and a running counter
								photoGallery.setGalleryId(source.getDocumentid() + "_" + countId);
								
								HashMap<String, String> map2 = new HashMap<String, String>();
								LinkedTreeMap<String, Object> treemap2 = (LinkedTreeMap) image;
								for (Map.Entry<String, Object> entry : treemap2.entrySet()) {
									String key1 = entry.getKey();
									Object value1 = entry.getValue();
									if (value1 instanceof String) {
										String objString = (String) value1;
										map2.put(key1, objString);
									} else {
										String s = String.valueOf(value1);
										map2.put(key1, s);
									}
								}
								photoGallery.setMetaData(map2);
								photoGalleryList.add(photoGallery);
								countId++;
							}
						}
					}
					// The photo list is set even when empty, so only stories and prime news can be
					// left unset on a sourced article here.
					article.setPhotoGalleries(photoGalleryList);

					
					 List<Tag> tag= new ArrayList<Tag>();
					 List<JsonTag> tagsList = source.getTags();
					 if(tagsList!= null && tagsList.size() > 0){
						 for(JsonTag jsonTag : tagsList){
							 Tag tags=new Tag();
							 tags.setArticleId(source.getDocumentid());
							 tags.setName(jsonTag.getName());
							 // Tag ids pass through without the null-to-0 mapping used in
							 // getArticleListFromResponse.
							 tags.setTagId(jsonTag.getId());
							 tag.add(tags);
						 }
					 }
					 article.setTags(tag);
					 
					 List<Author> authorList=new ArrayList<Author>();
					 List<JsonAuthor> jsonAuthorList=source.getAuthor();
					 if(jsonAuthorList!=null && jsonAuthorList.size()>0){
						 for(JsonAuthor jsonAuthor:jsonAuthorList){
							 Author author=new Author();
							 author.setArticleId(source.getDocumentid());
							 author.setAuthorId(jsonAuthor.getId());
							 author.setDesignation(jsonAuthor.getAuthorDesignation());
							 author.setMailId(jsonAuthor.getAuthorEmail());
							 author.setLocation(jsonAuthor.getLocation());
							 author.setDescription(jsonAuthor.getDescription());
							 author.setName(jsonAuthor.getName());
							 author.setPhotoUrl(jsonAuthor.getPhotoUrl());
							 author.setTwitterHandler(jsonAuthor.getTwitterHandler());
							 authorList.add(author);
						 }
					 }
					 article.setAuthors(authorList);

					 List<Credit> creditList=new ArrayList<Credit>();
					 List<JsonCredit> jsonCreditList=source.getCredits();
					 if(jsonCreditList!= null && jsonCreditList.size() > 0){
						 for(JsonCredit jsonCredit : jsonCreditList){
							 Credit credit=new Credit();
							 credit.setArticleId(article.getDocumentId());
							 credit.setName(jsonCredit.getName());
							 credit.setType(jsonCredit.getType());
							 creditList.add(credit);
						 }
					 }
					 article.setCredits(creditList);
				}
				// The article is collected without any storage call, so row numbering is left to
				// whoever stores the list.
				articles.add(article);
			}
		}
		return articles;
	}
}
