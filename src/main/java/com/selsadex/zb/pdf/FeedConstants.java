/*
 * JSON key names that DailyFeedParser reads: the root array under FEED_TAG_ROOT and, for each
 * section, its category names, URL and three lists of file paths.
 */
package com.selsadex.zb.pdf;

public class FeedConstants {
	public static String FEED_TAG_ROOT  = "SPH-ZAOBAO";
	public static String FEED_TAG_CATEGORY = "category";
	public static String FEED_TAG_CATEGORY_CN = "category_ch";
	public static String FEED_TAG_URL = "url";
	public static String FEED_TAG_PDFS = "pdfs";
	public static String FEED_TAG_PDF_THUMBS = "pdf_thumbs";
	public static String FEED_TAG_PDF_PREVIEWS = "pdf_previews";
}
