/*
 * Turns a feed's JSON text into one Article per element of the top-level "article" array, copying
 * optional keys when present and deriving an image flag and a shortened abstract. For every feed
 * except REALTIME, and only when a CommonConstants flag is on, it then sorts the list with
 * ArticleListSortComparator and renumbers each list tag to match the new order.
 */
package com.selsadex.zb.controller;

import com.selsadex.zb.buildsetting.CommonConstants;
import com.selsadex.zb.model.Article;
import com.selsadex.zb.model.Video;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedParser {
	private FeedFetchController.FEED feed;

	public FeedParser(FeedFetchController.FEED whichFeed) {
		feed = whichFeed;
	}

	/**
	 * Throws when the text is not a JSON object or has no "article" array, and the org.json
	 * getters throw when a present key has the wrong type. An empty array yields an empty list.
	 */
	public ArrayList<Article> parseFeed(String feedInputStream) throws Exception {
		

		ArrayList<Article> arrayList = new ArrayList<Article>();
		FeedCodeToSupportFrontPageIconsInListing fps = new FeedCodeToSupportFrontPageIconsInListing();
		
		JSONObject astroid = new JSONObject(feedInputStream);

		if (astroid.has("article")) {
			JSONArray jsonArray = astroid.getJSONArray("article");
			int length = jsonArray.length();
			for (int index = 0; index < length; index++) {
				Article article = new Article();
				// The tag starts as the element's index in the server array and is reassigned
				// below if the list is sorted.
				article.setListtag(index);

				JSONObject jstt = jsonArray.getJSONObject(index);
				if (jstt.has("s")) {
					article.setSubject(jstt.getString("s"));
				}
				if (jstt.has("sub")) {
					article.setSub(jstt.getString("sub"));
				}
				if (jstt.has("i")) {
					JSONObject jsonObeject = jstt.getJSONObject("i");
					if (jsonObeject.has("t")) {
						String thumnail = jsonObeject.getString("t");

						article.setArticlethumbnail(thumnail);
					}
					if (jsonObeject.has("s")) {
						String image = jsonObeject.getString("s");
						article.setArticleimage(image);
						// A value of 10 characters or fewer does not count as an image, so an
						// 8-character "s" sets hasImage false, as does a missing "s".
						if (image.length() > 10) {
							article.setHasImage(true);
						} else {
							article.setHasImage(false);
						}
					} else {
						article.setHasImage(false);
					}
					if (jsonObeject.has("m")) {
						article.setLandscapeOrPortrait(jsonObeject.getString("m"));
					}

				}
				if (jstt.has("datetime")) {
					article.setDatetime(jstt.getString("datetime"));
				}
				if (jstt.has("realtime_pubtime")) {
					article.setRealtimePubTime(jstt.getString("realtime_pubtime"));
				}

				// "pub" is read only for the FRONT_PAGE feed; other feeds ignore it.
				if (feed != null && feed == FeedFetchController.FEED.FRONT_PAGE) {
					if (jstt.has("pub")) {
						String pubCode = jstt.getString("pub");
						article.setPublication(pubCode);


					}

				}


				if (jstt.has("pubc")) {
					
					
					article.setPubc(jstt.getString("pubc"));
					FeedFetchController.FEED section = article.getSection();

				}
				if (jstt.has("abstract")) {
					String atAbstract = jstt.getString("abstract");
					article.setArticleAbstract(atAbstract);

					int abstractLength = atAbstract.length();

					if (abstractLength > 0) {
						Character firstCharacter = atAbstract.charAt(0);
						// An abstract starting with a digit loses its first 11 characters when it
						// is at least 11 characters long; a shorter one is kept as it is.
						if (Character.isDigit(firstCharacter) && abstractLength >= 11) {
							
							atAbstract = atAbstract.substring(11, abstractLength);
						}

						// A long abstract is cut to its first 50 characters plus "...", so 120
						// characters become 53. The stored full abstract keeps its original text.
						if (atAbstract.length() > 100) {
							String truncated = atAbstract.substring(0, 50);
							truncated = truncated + "...";
							article.setArticleAbstractPtagStripped(truncated.replace("<p>", ""));
						} else {
							article.setArticleAbstractPtagStripped(atAbstract.replace("<p>", ""));
						}
					}

				}
				if (jstt.has("v")) {
					JSONArray innerJsonArray = jstt.getJSONArray("v");
					for (int i = 0; i < innerJsonArray.length(); i++) {
						// The cast means a non-object entry in "v" throws ClassCastException and
						// aborts the whole parse.
						JSONObject object = (JSONObject) innerJsonArray.get(i);
						Video video = new Video();
						if (object.has("s")) {
							video.setSource(object.getString("s"));
						}
						if (object.has("t")) {
							video.setThumbnail(object.getString("t"));
						}
						article.addVideo(video);
					}
				}
				// Keeps the element's own JSON text on the article alongside the parsed fields.
				article.setJson(jsonArray.getString(index));
				arrayList.add(article);
			}
		} else {
			throw new Exception("Feed parse exception - no article tag");
		}


		if (feed != FeedFetchController.FEED.REALTIME && CommonConstants.SORT_SERVER_FEED_LOCALLY_TO_MOVE_ARTICLES_WITH_IMAGES_UP_FOR_NON_REALTIME_FEEDS) {
			/*
			 * Sort locally to move articles with images to the top.
			 */
			Collections.sort(arrayList, new ArticleListSortComparator());
			for (int index = 0; index < arrayList.size(); index++) {
				Article article = arrayList.get(index);
				article.setListtag(index); // because now article
											// listtag has to follow new
											// order
			}
		}

		return arrayList;

	}



}
