/*
 * Loads one day's paper feed, either from the offline copy kept by PaperManager or from a URL
 * built from the date, and turns its JSON into a list of FeedSection objects. The constructor
 * picks the base URL from the app type and build type. generate decides on the calling thread
 * where the feed comes from, then fetches and parses it on a new thread. Results go into the
 * shared sections list, the page count and the status and exception fields, and the outcome is
 * reported through FeedParseCompletedCallback from that worker thread. A feed whose root tag is
 * found and whose values parse is written back through PaperManager for later offline reading.
 */
package com.selsadex.zb.pdf;

import android.content.Context;

import com.example.zbcommon.R;
import com.selsadex.zb.activities.ZBBaseActivity;
import com.selsadex.zb.buildsetting.BuildSetting;
import com.selsadex.zb.buildsetting.ZbChinaContstants;
import com.selsadex.zb.buildsetting.ZbSingaporeContstants;
import com.selsadex.zb.controller.NetworkMonitorSingleton;
import com.selsadex.zb.util.CheckNetworkUtility;
import com.selsadex.zb.util.NetworkUtility;
import com.selsadex.zb.util.ShowToastWithoutCrash;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyFeedParser {
	/**
	 * When true, the pdfs array is ignored and each preview path is added as the section's pdf
	 * with .jpg changed to _lg.jpg, so p1.jpg becomes p1_lg.jpg.
	 */
	private boolean USE_HIGH_RES_INSTEAD_OF_PDF = false;

	private Context mContext;
	private FeedParseCompletedCallback feedParseCompletedCallback;
	/**
	 * The same list instance is kept for the parser's lifetime: getSections hands it out, and each
	 * generate clears and refills it on the worker thread, so callers see its contents change in
	 * place.
	 */
	private ArrayList<FeedSection> sections = null;
	/**
	 * Counts thumbnail entries across all sections of the last parse and is reset to zero at the
	 * start of every generate call.
	 */
	private int totatlNumberOfPages;

	/**
	 * Diagnostic text and the last recorded error, both written by the worker thread while
	 * parsing; a later missing tag overwrites an earlier one, so only the last problem remains.
	 */
	private String status;
	private Exception exception;
	private ZBBaseActivity.APP_TYPE appType;
	private BuildSetting.BUILD_TYPE buildType;
	private String baseUrl;

	public DailyFeedParser(Context context,
			FeedParseCompletedCallback feedParseCompletedCallback) {
		mContext = context;
		this.feedParseCompletedCallback = feedParseCompletedCallback;
		sections = new ArrayList<FeedSection>();
		status = "";
		exception = null;

		// Read once here from static settings, so later changes to them do not affect this parser.
		appType = ZBBaseActivity.appType;
		buildType = BuildSetting.buildType;
		// initialize
		if (appType == ZBBaseActivity.APP_TYPE.ZBSINGAPORE) {
			if (buildType == BuildSetting.BUILD_TYPE.PRODUCTION) {
				baseUrl = ZbSingaporeContstants.PROD_PDF_FEED_URL;
			} else {
				baseUrl = ZbSingaporeContstants.DEV_PDF_FEED_URL;
			}
		} else if (appType == ZBBaseActivity.APP_TYPE.ZBCHINA) {
			if (buildType == BuildSetting.BUILD_TYPE.PRODUCTION) {
				baseUrl = ZbChinaContstants.PROD_PDF_FEED_URL;
			} else {
				baseUrl = ZbChinaContstants.DEV_PDF_FEED_URL;
			}
		}
		// Any app type other than Singapore or China leaves baseUrl null at this point.
		totatlNumberOfPages = 0;
	}

	/**
	 * Returns the live list, not a copy; it holds the full result only once
	 * feedParseCompletedUpdateUI has been called.
	 */
	public ArrayList<FeedSection> getSections() {
		return sections;
	}

	/**
	 * Expects dateToInterest in yyyy-MM-dd form and returns at once, so the result arrives later
	 * through the callback. If the device is offline and no stored feed exists for the date, it
	 * shows a no-network toast and returns without starting a thread or calling either callback.
	 */
	public void generate(final String dateToInterest) {
		totatlNumberOfPages = 0;
		// -------------------------------------------
		// check if get from offline store or from
		// server
		JSONObject jsonLocalFeedFetched = null;

		PaperManager paperManager = new PaperManager(mContext);

		// While the monitor reports a connection, jsonLocalFeedFetched stays null and the worker
		// always downloads; a stored copy is used only when the monitor reports none.
		if (NetworkMonitorSingleton.instance.connected == true) {
			// get from server
		} else {
			// attempt to get offline version
			jsonLocalFeedFetched = paperManager.getJsonFeedForPaper(
					dateToInterest, mContext);
			if (jsonLocalFeedFetched != null) {

			} else {
				// offline version missing as well, check the platform is no
				// network if not show
				CheckNetworkUtility checkNetworkUtility = new CheckNetworkUtility();
				// A second connectivity check through CheckNetworkUtility: if it reports online,
				// the code falls through to a server download whatever the monitor said.
				if (checkNetworkUtility.checkIfOnline(mContext)) {
				} else {
					ShowToastWithoutCrash s = new ShowToastWithoutCrash();
					s.showToast(
							mContext.getResources().getString(R.string.nonetwork),
							mContext);
					return;
				}
			}
		}
		// ------------------------------------------------

		if (dateToInterest == null) {
			// A null date is rejected with a toast and no callback, after the offline lookup above
			// has already been tried with it.
			ShowToastWithoutCrash s = new ShowToastWithoutCrash();
			s.showToast("date to generate invalid", mContext);
			return;

		}
		// Copied into a final local so the anonymous Runnable can read it.
		final JSONObject jsonLocalFeed = jsonLocalFeedFetched;
		Thread thread = new Thread(new Runnable() {
			public void run() {
				JSONObject feedfromserver = null;
				try {

					SimpleDateFormat dateFormatUrl = new SimpleDateFormat(
							"yyyy-MM-dd", Locale.ENGLISH);
					// A date not in yyyy-MM-dd form throws ParseException here, and the catch
					// below turns it into a toast followed by the Error fetching feed callback.
					Date dateToGenerate = dateFormatUrl.parse(dateToInterest);
					SimpleDateFormat detFeilFormat = new SimpleDateFormat(
							"yyyyMMdd");
					SimpleDateFormat dateWith2DecimalFormat = new SimpleDateFormat(
							"dd");

					// The path part is the date as yyyyMMdd, then /zb, the two-digit day and
					// .json, so YYYY-MM-DD gives YYYYMMDD/zbDD.json; it is appended to baseUrl
					// with no separator added.
					String feedUrlPart = detFeilFormat.format(dateToGenerate)
							+ "/zb"
							+ dateWith2DecimalFormat.format(dateToGenerate)
							+ ".json";
					String feedUrl = baseUrl + feedUrlPart;

					NetworkUtility networkUtility = new NetworkUtility();
					// A stored offline feed takes precedence, and the network is used only when
					// none was found.
					if (jsonLocalFeed == null)
						feedfromserver = networkUtility
								.getDataFromUrl(feedUrl);
					else
						feedfromserver = jsonLocalFeed;

				} catch (Exception e) {
					// The exception message is shown as a toast; feedfromserver stays null, so the
					// error branch below reports the failure.
					e.printStackTrace();
					ShowToastWithoutCrash s = new ShowToastWithoutCrash();
					s.showToast(e.getMessage(), mContext);
				}
				JSONObject json = feedfromserver;

				if (json != null) {
					ArrayList<FeedSection> sectionsFromServer = new ArrayList<FeedSection>();
					try {
						status = "parsing feed";

						// look for the root tag
						if (json.has(FeedConstants.FEED_TAG_ROOT)) {
							// Old sections are cleared only once the root tag is found, so a feed
							// without it leaves the previous results in place.
							sections.clear();
							JSONArray jsonArray = json
									.getJSONArray(FeedConstants.FEED_TAG_ROOT);
							int numberOfSections = jsonArray.length();
							status = "SERVER: numberOfSections "
									+ numberOfSections;

							for (int i = 0; i < numberOfSections; i++) {
								// Each element of the root array must be a JSON object describing
								// one section.
								JSONObject section = (JSONObject) jsonArray
										.get(i);
								FeedSection feedSection = new FeedSection();
								if (section
										.has(FeedConstants.FEED_TAG_CATEGORY)) {
									feedSection
									.setCategory(section
											.getString(FeedConstants.FEED_TAG_CATEGORY));
								} else {
									// A missing tag is recorded in exception and status but does
									// not stop parsing, and the section is still added with the
									// default empty value.
									exception = new Exception(
											"section name not found");
									status = "errored parsing feed - error 1149";
								}
								if (section
										.has(FeedConstants.FEED_TAG_CATEGORY_CN)) {
									feedSection
									.setCategoryChineseName(section
											.getString(FeedConstants.FEED_TAG_CATEGORY_CN));
								}
								else{
									// Without a Chinese name the category is reused, and that is
									// empty if the category tag was missing too.
									feedSection.setCategoryChineseName(feedSection.getCategory());
								}
								if (section
										.has(FeedConstants.FEED_TAG_URL)) {
									feedSection
									.setUrl(section
											.getString(FeedConstants.FEED_TAG_URL));
								} else {
									exception = new Exception(
											"url tag not found");
									status = "errored parsing feed - error 1148";
								}

								if (!USE_HIGH_RES_INSTEAD_OF_PDF) {
									if (section
											.has(FeedConstants.FEED_TAG_PDFS)) {
										JSONArray jsonArrayPdfs = section
												.getJSONArray(FeedConstants.FEED_TAG_PDFS);
										for (int j = 0; j < jsonArrayPdfs
												.length(); j++) {
											feedSection.addPdf(jsonArrayPdfs
													.getString(j));
										}
									} else {
										exception = new Exception(
												"pdfs tag not found");
										status = "errored parsing feed - error 1147";
									}
								}
								if (section
										.has(FeedConstants.FEED_TAG_PDF_THUMBS)) {
									JSONArray jsonArrayPdfThumbs = section
											.getJSONArray(FeedConstants.FEED_TAG_PDF_THUMBS);
									for (int j = 0; j < jsonArrayPdfThumbs
											.length(); j++) {
										feedSection
										.addPdfThumb(jsonArrayPdfThumbs
												.get(j).toString());
										// Pages are counted from thumbnails only, so a section
										// with 4 thumbs adds 4 whatever the lengths of its pdf and
										// preview lists.
										totatlNumberOfPages++;
									}
								} else {
									exception = new Exception(
											"pdf_thumbs tag not found");
									status = "errored parsing feed - error 1146";
								}
								if (section
										.has(FeedConstants.FEED_TAG_PDF_PREVIEWS)) {
									JSONArray jsonArrayPdfPreviews = section
											.getJSONArray(FeedConstants.FEED_TAG_PDF_PREVIEWS);
									for (int j = 0; j < jsonArrayPdfPreviews
											.length(); j++) {
										feedSection
										.addPdfPreview(jsonArrayPdfPreviews
												.getString(j));
										if (USE_HIGH_RES_INSTEAD_OF_PDF) {
											feedSection
											.addPdf(jsonArrayPdfPreviews
													.getString(j)
													.replace(
															".jpg",
															"_lg.jpg"));
										}
									}
								} else {
									exception = new Exception(
											"pdf_previews tag not found");
									status = "errored parsing feed - error 1145";
								}
								sections.add(feedSection);

							}
							
							// ------------------------------
							feedParseCompletedCallback
							.feedParseCompletedUpdateUI();
							
							// The UI callback runs before this write, and the feed is written
							// again even when it was read from the offline store.
							PaperManager paperManager = new PaperManager(mContext);
							
							paperManager.writeJsonFeedToPaperFolderForOfflineAccess (
									json,
									dateToInterest,
									mContext); 
							
							// -----------------------------

						} else {
							// The error callback is invoked on this path.
							exception = new Exception("root tag not found: "
									+ FeedConstants.FEED_TAG_ROOT);
							status = "errored parsing feed";
							feedParseCompletedCallback
							.errorParsingFeed("Error parsing feed: "
									+ exception.getMessage());

						}
					} catch (JSONException e) {
						// A malformed value ends the loop early, while sections already added in
						// this run stay in the list; the error is shown as a toast and also passed
						// to errorParsingFeed.
						exception = e;
						status = "errored parsing feed - error 1144";
						ShowToastWithoutCrash s = new ShowToastWithoutCrash();
						s.showToast(e.getMessage(), mContext);
						feedParseCompletedCallback
						.errorParsingFeed("Error parsing feed: "
								+ e.getMessage());
					}
				} else {
					// The fetch failed: getDataFromUrl returns null, or the date did not parse.
					feedParseCompletedCallback
					.errorParsingFeed("Error fetching feed");
				}
			}
		});
		// All callbacks and field updates from here on happen on this new thread, not on the
		// caller's.
		thread.start();

	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Exception getException() {
		return exception;
	}

	public void setException(Exception exception) {
		this.exception = exception;
	}

	public int getTotatlNumberOfPages() {
		return totatlNumberOfPages;
	}

	/**
	 * The next generate call overwrites this value, because it resets the count to zero.
	 */
	public void setTotatlNumberOfPages(int totatlNumberOfPages) {
		this.totatlNumberOfPages = totatlNumberOfPages;
	}

}
