/*
 * Shows one newspaper issue as swipeable section cover pages, with a scrolling section menu kept
 * in step with the pager. If no date comes in the intent, it asks SevenDaysPaperManager for paper
 * info and paperInfoReady picks the latest date; otherwise it parses that date's feed at once.
 * When DailyFeedParser finishes, feedParseCompletedUpdateUI posts setupUi to the UI thread and
 * rebuilds the shared NewsPaper page list and SectionsForCurrentPaper, numbering pages
 * consecutively. A tap on a cover goes through tapDetected, which uses network state, download
 * completeness and trial or email-verification state to start a download, wait, show a trial
 * dialog, or open the reader at that section's first page. Download progress arrives through
 * callbacks matched by the paper date, and the page total is kept in the static
 * ToatlPageDisplayConsistent field that other classes share.
 */
package com.selsadex.zb.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.zbcommon.R;
import com.nullwire.trace.ExceptionHandler;
import com.selsadex.animation.ActivitySwitcher;
import com.selsadex.zb.appupdate.AppUpdateSingleton;
import com.selsadex.zb.buildsetting.BuildSetting;
import com.selsadex.zb.buildsetting.CommonConstants;
import com.selsadex.zb.buildsetting.ZbChinaContstants;
import com.selsadex.zb.controller.NetworkMonitorSingleton;
import com.selsadex.zb.custom.AutoScrollMenu;
import com.selsadex.zb.custom.AutoScrollMenuCallback;
import com.selsadex.zb.custom.ImageOnTapCallback;
import com.selsadex.zb.custom.ViewPagerWithTapGestreDetection;
import com.selsadex.zb.ldap.UserPreferenceSingleton;
import com.selsadex.zb.pdf.AutoDownloadLogic;
import com.selsadex.zb.pdf.AutoDownloadProgress;
import com.selsadex.zb.pdf.AutoDownloadProgressCallback;
import com.selsadex.zb.pdf.AutoDownloadProgressMultiplePapers;
import com.selsadex.zb.pdf.BackgroundDownloadQueue;
import com.selsadex.zb.pdf.DailyFeedParser;
import com.selsadex.zb.pdf.DownloadFile;
import com.selsadex.zb.pdf.DownloadFileCallback;
import com.selsadex.zb.pdf.FeedParseCompletedCallback;
import com.selsadex.zb.pdf.FeedSection;
import com.selsadex.zb.pdf.NewsPaper;
import com.selsadex.zb.pdf.NewsPaperPage;
import com.selsadex.zb.pdf.NextDayOpenNewPaper;
import com.selsadex.zb.pdf.OfflineSevenDaysFeed;
import com.selsadex.zb.pdf.PaperInfoCallback;
import com.selsadex.zb.pdf.PaperManager;
import com.selsadex.zb.pdf.PaperSectionAdapeter;
import com.selsadex.zb.pdf.SectionsForCurrentPaper;
import com.selsadex.zb.pdf.SevenDaysPaperManager;
import com.selsadex.zb.pdf.ToatlPageDisplayConsistent;
import com.selsadex.zb.pdf.WaitForPercentageDownloadCompleteOn3g;
import com.selsadex.zb.pdf.covers.CoverPagesForCurrentSelectedPaper;
import com.selsadex.zb.pdf.covers.SectionCoversAdapter;
import com.selsadex.zb.util.ImageUtility;
import com.selsadex.zb.util.JsonLoader;
import com.selsadex.zb.util.NetworkUtility;
import com.selsadex.zb.util.PaperDateUtility;
import com.selsadex.zb.util.ScreenUtility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * The activity itself is the delegate for the feed parser, file downloads, pager page changes,
 * auto-download progress, paper-info fetch, cover taps and menu selection, so most state changes
 * arrive through the callback methods below.
 */
public class PaperSectionListingActivity extends FragmentActivity implements FeedParseCompletedCallback, DownloadFileCallback, ViewPager.OnPageChangeListener, AutoDownloadProgressCallback, PaperInfoCallback, ImageOnTapCallback, AutoScrollMenuCallback
{

	/**
	 * Its current item index is also the index into SectionsForCurrentPaper.sections, which is how
	 * tapDetected maps a tapped cover to a section.
	 */
	private ViewPagerWithTapGestreDetection sectionCoversViewpager;
	private SectionCoversAdapter sectionCoversAdapter;
	/**
	 * Receives the Chinese section names in setupUi; its count decides whether the first menu item
	 * gets highlighted.
	 */
	private PaperSectionAdapeter paperSectonAdapter;
	private PaperManager paperManager;
	private DailyFeedParser dailyFeedParser;
	private ProgressBar loadingIndicator;
	/**
	 * Date key of the paper on screen, parsed as yyyy-MM-dd for display. It names the paper's
	 * folders, selects its download progress and is compared with the paperTag of progress
	 * callbacks. The date dialog and paperInfoReady replace it.
	 */
	private String dateOfInterest;
	private ImageView rightArrow;
	private boolean isPhone;
	private boolean menuShiftedToMakeVisibleOnPhone;
	private ProgressBar progressBar;
	private TextView progressText;
	private View currentMenuSelected;
	private AutoScrollMenu autoScrollMenu;
	/**
	 * Set to 1 in onCreate and decremented in paperInfoErrored, which allows exactly one fallback
	 * to the offline feed.
	 */
	int sevenDaysFeedFetchRetryCount;

	/**
	 * Progress of the download for dateOfInterest, looked up in
	 * AutoDownloadProgressMultiplePapers. Null means none is known for this date.
	 */
	private AutoDownloadProgress autoDownloadProgress = null;
	private BackgroundDownloadQueue autoBackgroundDownloadQueue = null;

	@Override
	protected void onDestroy()
	{
		// unbind the views and release the adapter
		sectionCoversViewpager.setAdapter(null);
		sectionCoversAdapter = null;
		System.gc();
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// hide the title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.paper_sections_view);

		// We are registering the app with exception handler
		if (CommonConstants.ENABLE_CRASH_EMAIL)
		{
			ExceptionHandler.register(this, "http://crash-reports.example/temp/remotestacktrace/server.php");
		}
		
		// Pages of a previously opened paper are dropped before this screen builds its own list.
		NewsPaper.instance.clear();

		// Registers this screen so the new-day check in onResume can refresh it.
		NextDayOpenNewPaper.instance.setPaperSectionListingActivity(this);

		// Allows one offline-feed fallback if the paper-info fetch fails.
		sevenDaysFeedFetchRetryCount = 1;
		
		ImageButton backButton = (ImageButton) findViewById(R.id.backButton);
		if (backButton != null)
		{
			backButton.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					finish();
				}
			});
		}

		// A null value means the caller wants the latest available paper.
		dateOfInterest = getIntent().getStringExtra("DATE_OF_INTEREST");

		if (dateOfInterest == null)
		{
			// this gets the paperinfo from server for latest paper date
			SevenDaysPaperManager.instance.setDelegate(this);
			SevenDaysPaperManager.instance.triggerInfoFetch(this);
		}
		else
		{
			// 这个地方parse当天的feed
			if (dailyFeedParser == null)
			{
				dailyFeedParser = new DailyFeedParser(this, this);
			}
			// The parse reports back through feedParseCompletedUpdateUI or errorParsingFeed, which
			// build or report the screen.
			dailyFeedParser.generate(dateOfInterest);
			if (paperManager == null)
			{
				paperManager = new PaperManager(this);
			}
			// Creates the date's folder before any section folders or downloads need it.
			paperManager.createPaperFolder(dateOfInterest);
		}

		autoScrollMenu = (AutoScrollMenu) findViewById(R.id.autoScrollMenu);
		autoScrollMenu.setAutoScrollMenuCallback(this);

		rightArrow = (ImageView) findViewById(R.id.rightArrow);

		ScreenUtility su = new ScreenUtility(this);
		isPhone = !su.isTablet();
		menuShiftedToMakeVisibleOnPhone = false;

		sectionCoversViewpager = (ViewPagerWithTapGestreDetection) findViewById(R.id.sectionCoversViewpager);
		sectionCoversViewpager.setId(5000);
		sectionCoversViewpager.setOnPageChangeListener(this);
		sectionCoversViewpager.setImageOnTapCallback(this);

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		progressText = (TextView) findViewById(R.id.progessText);

		// Reattaches this screen to a download already running for this date, so its progress
		// shows at once.
		showProgressIfThisPaperDownloadIsAlreadyInProgerss();

		loadingIndicator = (ProgressBar) findViewById(R.id.loadingIndicator);

		// The spinner stays until setupUi, paperInfoErrored or a trial dialog hides it.
		showActivityIndicator();

		// setup the 日期 combo box
		ImageButton datesButton = (ImageButton) findViewById(R.id.datesButton);
		if (datesButton != null)
		{
			datesButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					AlertDialog.Builder adb = new AlertDialog.Builder(PaperSectionListingActivity.this);

					// Read the available papers from the SevenDaysPaperManager
					ArrayList<String> papers = SevenDaysPaperManager.instance.getAvailablePapers();
					final ArrayList<String> papersWithFormattedDate = new ArrayList<String>();

					String paperDate;
					for (Iterator<String> iterator = papers.iterator(); iterator.hasNext();)
					{
						paperDate = iterator.next();
						papersWithFormattedDate.add(getDateForDisplayIndPaperList(paperDate));
					}

					final String[] items = papers.toArray(new String[papers.size()]);
					String[] itemsToDisplay = papersWithFormattedDate.toArray(new String[papersWithFormattedDate.size()]);

					// With no dates known, a toast appears and no dialog opens.
					if (items.length <= 0)
					{
						Toast.makeText(PaperSectionListingActivity.this, "Paper info unavailable", Toast.LENGTH_LONG).show();
					}
					else
					{
						// Set the current selected date as the default selection, first one in the list is the date
						if (items.length >= 1)
						{
							dateOfInterest = items[0];
						}

						adb.setSingleChoiceItems(itemsToDisplay, 0, new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int which)
							{
								dateOfInterest = items[which]; // Get the selected date value
							}
						});
						adb.setPositiveButton("确定", new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int id)
							{
								resetProgressBar(); // To avoid misleading the user on the progress of current paper
								// Install the new paper now
								// Create a folder for the download paper
								paperManager.createPaperFolder(dateOfInterest);
								String displayDateFormatted = getDateForDisplayOnPaperSectionPage(); // 当前的日期

								// Update the paper name on the PaperSectionPage
								sectionCoversAdapter.setDateOfInterest(displayDateFormatted);  // 当前日期 set 到adapter
								//Trigger the 每個日期 fetch for download
								dailyFeedParser.generate(dateOfInterest);
							}
						});
						adb.setNegativeButton("取消", new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int id)
							{
								dateOfInterest = items[0];
							}
						});
						adb.setTitle("选择日期");
						adb.show();
					}
				}
			});
		}

		String okToAutoDownloadPassedInToIntent = this.getIntent().getStringExtra("OK_TO_AUTO_DOWNLOAD");
		if (okToAutoDownloadPassedInToIntent != null)
		{
			triggerAutoDownloadAfterLogin();
		}

		// Runs again after the possible auto-download trigger, so a download started just above
		// shows its progress too.
		showProgressIfThisPaperDownloadIsAlreadyInProgerss();

	}

	/**
	 * Turns the yyyy-MM-dd key into a Chinese label: the weekday abbreviation, two spaces, then
	 * year, month with no leading zero, and day padded to two digits. If the key does not parse,
	 * the raw key is returned.
	 */
	private String getDateForDisplayOnPaperSectionPage()
	{
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

		String formattedDate = "dateOfInterest";
		Date date;
		try
		{
			date = formatter.parse(dateOfInterest);
			SimpleDateFormat outFormatter = new SimpleDateFormat("EEE  yyyy'年'M'月'dd'日'", Locale.CHINESE);
			formattedDate = outFormatter.format(date);
		}
		catch (ParseException e)
		{
			formattedDate = dateOfInterest;
		}

		return formattedDate;
	}

	/**
	 * Same conversion as the method above, for any date key; used for the labels in the date
	 * dialog.
	 */
	private String getDateForDisplayIndPaperList(String dateToDisplay)
	{
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

		String formattedDate = "dateToDisplay";
		Date date;
		try
		{
			date = formatter.parse(dateToDisplay);
			SimpleDateFormat outFormatter = new SimpleDateFormat("EEE  yyyy'年'M'月'dd'日'", Locale.CHINESE);
			formattedDate = outFormatter.format(date);
		}
		catch (ParseException e)
		{
			formattedDate = dateToDisplay;
		}

		return formattedDate;
	}

	// Uses the autoDownloadProgress instance to show the user the current status of the download
	// in case the download of this paper is already running

	private void showProgressIfThisPaperDownloadIsAlreadyInProgerss()
	{
		autoDownloadProgress = AutoDownloadProgressMultiplePapers.instance.getAnyAutoDownloadsForPaper(dateOfInterest);

		if (autoDownloadProgress != null)
		{
			autoDownloadProgress.setDelegate(PaperSectionListingActivity.this);

			int completed = autoDownloadProgress.getPagesCompleted();

			progressBar.setVisibility(View.VISIBLE);
			if (ToatlPageDisplayConsistent.totalPagesForCurrentPaperUserIsInterested == 0)
			{
				ToatlPageDisplayConsistent.totalPagesForCurrentPaperUserIsInterested = autoDownloadProgress.getTotalNumberOfPages();
			}
			progressBar.setMax(ToatlPageDisplayConsistent.totalPagesForCurrentPaperUserIsInterested);
			progressBar.setProgress(completed);
			progressText.setVisibility(View.VISIBLE);
			if (completed > 0)
			{
				progressText.setText(completed + " of " + ToatlPageDisplayConsistent.totalPagesForCurrentPaperUserIsInterested);
			}
			else
			{
				progressText.setText(ToatlPageDisplayConsistent.totalPagesForCurrentPaperUserIsInterested + " pages");
			}
		}
	}

	/**
	 * Runs on the UI thread, posted by feedParseCompletedUpdateUI. For each parsed section it
	 * creates the category and preview folders, adds a menu item and queues one cover image. It
	 * then binds the cover adapter to the pager.
	 */
	public void setupUi()
	{
		// This methos shows the progreds bar as per the autoDownloadProgress
		showProgressIfThisPaperDownloadIsAlreadyInProgerss();

		if (paperSectonAdapter == null)
		{
			paperSectonAdapter = new PaperSectionAdapeter(this);
		}
		else
		{
			paperSectonAdapter.clear();
		}

		ArrayList<String> sections = new ArrayList<String>();
		final ArrayList<String> sectionsChinese = new ArrayList<String>();
		final ArrayList<DownloadFile> coverPages = new ArrayList<DownloadFile>();
		// A fresh PaperManager is created on each call, replacing any earlier one.
		paperManager = new PaperManager(PaperSectionListingActivity.this);

		// The menu is emptied first, so switching dates does not append a second set of items.
		autoScrollMenu.clear();

		for (FeedSection section : dailyFeedParser.getSections())
		{
			String categoryName = section.getCategory();
			paperManager.createCategoryFolder(dateOfInterest, categoryName);
			paperManager.createPdfPreviewsFolder(dateOfInterest, categoryName);
			sections.add(categoryName);

			String categoryNameChinese = section.getCategoryChineseName();
			sectionsChinese.add(categoryNameChinese);

			autoScrollMenu.addItem(this, categoryNameChinese);

			String baseUrl = section.getUrl();
			// only the first preview of each section is used as its cover page
			String pdfPreviewsFileName = section.getPdfPreviews().get(0);
			{
				// The cover is saved under its own file name in the section's previews folder. Its
				// URL is the plain concatenation of the section base URL and that name, so the
				// base must carry its own trailing separator.
				String pathPreviews = paperManager.getPdfPreviewsFolder(dateOfInterest, categoryName);
				DownloadFile df = new DownloadFile(baseUrl + pdfPreviewsFileName, pathPreviews, pdfPreviewsFileName, null, dateOfInterest);
				df.setSection(categoryName);
				df.setSectionChineseName(categoryNameChinese);
				coverPages.add(df);
			}
		}

		paperSectonAdapter.setSections(sectionsChinese);

		// The cover list is stored in a static field shared with other classes, not handed to the
		// adapter.
		CoverPagesForCurrentSelectedPaper.coverPages = coverPages;

		setFirstItemSelectedAfterDelay();

		// Makes this activity the receiver of cover download results, handled in downloadSuccess
		// and downloadFail.
		CoverPagesForCurrentSelectedPaper.backgroundDownloadQueue.setDelegate(this);
		//  send this to fragment for rendering

		String displayDateFormatted = getDateForDisplayOnPaperSectionPage();
		// The adapter is built once, with the date label of that moment. Later calls reuse it and
		// refresh it with notifyDataSetChanged, and the date dialog updates its label through
		// setDateOfInterest.
		if (sectionCoversAdapter == null) // 只创建一次即可
		{
			sectionCoversAdapter = new SectionCoversAdapter(getSupportFragmentManager(), sectionCoversViewpager, displayDateFormatted);
		}
		sectionCoversViewpager.setAdapter(sectionCoversAdapter);
		sectionCoversAdapter.notifyDataSetChanged();

		// The spinner actually disappears one second later; see hideActivityIndicator.
		hideActivityIndicator();
	}

	/**
	 * After 200 ms the first menu item is highlighted. A TimerTask runs on the timer's own thread,
	 * so the view work is posted back with runOnUiThread. With zero sections nothing is
	 * highlighted.
	 */
	private void setFirstItemSelectedAfterDelay()
	{
		Timer t = new Timer();
		TimerTask tt = new TimerTask()
		{
			@Override
			public void run()
			{

				// On UI thread after 200ms
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						if (paperSectonAdapter.getCount() > 0)
						{
							autoScrollMenu.highlightItem(0);
						}
					}
				});
			}
		};
		t.schedule(tt, 200);
	}

	@Override
	public void startActivity(Intent intent)
	{
		super.startActivity(intent);

		// Used to make a simple and elegant switch between the two activities
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	public void finish()
	{
		super.finish();

		// Gives closing the same fade transition as opening a new screen.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	/**
	 * The arrow shows in portrait and hides in landscape. Other orientation values leave it as it
	 * is.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		// Checks the orientation of the screen
		switch (newConfig.orientation)
		{
			case Configuration.ORIENTATION_LANDSCAPE:
				if (rightArrow != null)
				{
					rightArrow.setVisibility(View.GONE);
				}
				break;
			case Configuration.ORIENTATION_PORTRAIT:
				if (rightArrow != null)
				{
					rightArrow.setVisibility(View.VISIBLE);
				}
				break;
		}
	}

	/**
	 * Starts an auto-download only when AutoDownloadLogic allows one and none is tracked yet. The
	 * returned progress reports to this screen.
	 */
	private void triggerAutoDownload()
	{
		AutoDownloadLogic autoDownloadLogin = new AutoDownloadLogic();

		if (autoDownloadLogin.okToAutoDownload() && autoDownloadProgress == null)
		{
			autoDownloadProgress = autoDownloadLogin.startAutoDownloadForPaper(this, dateOfInterest, dailyFeedParser);
			autoDownloadProgress.setDelegate(this);
		}
	}

	/**
	 * Called by DailyFeedParser. setupUi is only posted to the UI thread, so it runs separately
	 * from the page rebuild that follows. Pages get one running index across all sections:
	 * sections with 4, 6 and 3 PDFs start at 0, 4 and 10, and the pages are numbered 0 to 12.
	 */
	@Override
	public void feedParseCompletedUpdateUI()
	{
		try
		{
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					setupUi();
				}
			});

			ArrayList<FeedSection> sections = dailyFeedParser.getSections();

			// The shared section list is emptied so it holds only this feed's sections after the
			// loop.
			SectionsForCurrentPaper.sections.clear();
			Log.d("CLEAR", "clear from paper section listing");

			NewsPaper.instance.clear();

			int pageStartIndex = 0;

			for (FeedSection section : sections)
			{
				section.setStartingPageIndex(pageStartIndex);

				String categoryName = section.getCategory();
				String categoryNameChinese = section.getCategoryChineseName();

				paperManager.createCategoryFolder(dateOfInterest, categoryName);
				paperManager.createPdfThumbsFolder(dateOfInterest, categoryName);
				paperManager.createPdfsFolder(dateOfInterest, categoryName);

				String baseUrl = section.getUrl();
				String pathThumbs = paperManager.getPdfThumbsFolder(dateOfInterest, categoryName);
				String pathPdfs = paperManager.getPdfsFolder(dateOfInterest, categoryName);

				String t;
				String p;
				ArrayList<String> thumbs = section.getPdfThumbs();
				section.getPdfPreviews();
				ArrayList<String> pdfs = section.getPdfs();

				// Thumbs and PDFs are paired by position, so every section needs at least as many
				// thumbs as PDFs. Otherwise get throws, and the catch below reports it.
				for (int i = 0; i < pdfs.size(); i++)
				{
					t = thumbs.get(i);
					p = pdfs.get(i);

					DownloadFile df1 = new DownloadFile(baseUrl + t, pathThumbs, t, null, dateOfInterest);
					DownloadFile df3 = new DownloadFile(baseUrl + p, pathPdfs, p, null, dateOfInterest);

					// One page per PDF, built from its thumb, its PDF and its global index. The
					// second slot is left null.
					NewsPaperPage n = new NewsPaperPage(df1, null, df3, pageStartIndex);
					NewsPaper.instance.add(n);

					// The PDF remembers its section and global page index for later lookup by
					// other code.
					df3.setSection(section.getCategory());
					df3.setSectionChineseName(categoryNameChinese);
					df3.setIndex(pageStartIndex);

					pageStartIndex++;

				}

				// Sections are added in feed order, matching the pager positions used in
				// tapDetected.
				SectionsForCurrentPaper.sections.add(section);
			}
		}
		catch (Exception ex)
		{
			String msg = "error in  feedParseCompletedUpdateUI: " + ex.getMessage();
			Log.d("ERROR", msg);
			Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * The parser may call this off the UI thread, so the toast is posted to the UI thread.
	 */
	@Override
	public void errorParsingFeed(String msg)
	{
		final String reason = msg;
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Toast.makeText(PaperSectionListingActivity.this, reason, Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	public void downloadingFile(DownloadFile downloadFile, String paperTag)
	{
	}

	/**
	 * Only downloads tied to an ImageView, the cover pages, update the screen. The cover's spinner
	 * is found through the image's parent, which must contain a view with id progressBar.
	 */
	@Override
	public void downloadSuccess(final DownloadFile downloadFile, String paperTag)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				ImageView imageViewToUpdate = downloadFile.getImageView();
				if (imageViewToUpdate != null)
				{
					ImageUtility imageUtility = new ImageUtility(PaperSectionListingActivity.this);
					imageUtility.showLargeImage(imageViewToUpdate, downloadFile.getPathOnSdCard(), false, downloadFile.getFileType(), true);

					// Hide the progress bar to make the cover page visible
					View superviewOfImage = (View) imageViewToUpdate.getParent();
					ProgressBar progressBar = (ProgressBar) superviewOfImage.findViewById(R.id.progressBar);
					progressBar.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * Hides the cover's spinner if there is one, and always toasts the reason.
	 */
	@Override
	public void downloadFail(final DownloadFile downloadFile, String reason, String paperTag)
	{
		final String message = reason;
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				ImageView imageViewToUpdate = downloadFile.getImageView();
				if (imageViewToUpdate != null)
				{
					View superviewOfImage = (View) imageViewToUpdate.getParent();
					ProgressBar progressBar = (ProgressBar) superviewOfImage.findViewById(R.id.progressBar);
					progressBar.setVisibility(View.GONE);
				}
				Toast.makeText(PaperSectionListingActivity.this, message, Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	/**
	 * Pager to menu; userSelected handles the other direction.
	 */
	@Override
	public void onPageSelected(int position)
	{
		autoScrollMenu.highlightItem(position);
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
	}

	void setTopMenuIndexSelected(int position)
	{
	}

	/**
	 * Ignores progress from other papers by comparing the tag with dateOfInterest. The total and
	 * errored arguments are unused: the bar's maximum comes from the shared total, falling back to
	 * autoDownloadProgress when it is zero. For example, 7 completed out of 24 shows "7 of 24".
	 */
	@Override
	public void triggerProgressUpdate(final int total, final int completed, final int errored, String paperTag)
	{
		// only update the progress for the paper shown on this screen
		if (paperTag.compareTo(dateOfInterest) == 0)
		{
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					if (ToatlPageDisplayConsistent.totalPagesForCurrentPaperUserIsInterested == 0)
					{
						ToatlPageDisplayConsistent.totalPagesForCurrentPaperUserIsInterested = autoDownloadProgress.getTotalNumberOfPages();
					}
					progressBar.setMax(ToatlPageDisplayConsistent.totalPagesForCurrentPaperUserIsInterested);
					progressBar.setProgress(completed);

					if (completed > 0)
					{
						progressText.setText(completed + " of " + ToatlPageDisplayConsistent.totalPagesForCurrentPaperUserIsInterested);
					}
					else
					{
						progressText.setText("... pages");
					}
				}
			});
		}
	}

	/**
	 * Picks the latest date from SevenDaysPaperManager, or today's date in PaperDateUtility's
	 * format when none is known. It then starts a fresh parse and creates the paper folder. The
	 * shared page total is read right after generate returns.
	 */
	@Override
	public void paperInfoReady(JSONObject paperInfo)
	{
		dateOfInterest = SevenDaysPaperManager.instance.getLatestPaperDate();

		if (dateOfInterest == null)
		{
			PaperDateUtility p = new PaperDateUtility();
			dateOfInterest = p.getPaperDateFormat(Calendar.getInstance().getTime());
		}

		dailyFeedParser = new DailyFeedParser(this, this);
		dailyFeedParser.generate(dateOfInterest);

		ToatlPageDisplayConsistent.totalPagesForCurrentPaperUserIsInterested = dailyFeedParser.getTotatlNumberOfPages();

		if (paperManager == null)
		{
			paperManager = new PaperManager(this);
		}

		paperManager.createPaperFolder(dateOfInterest);

		// The paper info is saved for offline use only while the network monitor reports a
		// connection.
		if (NetworkMonitorSingleton.instance.connected)
		{
			// 把paper info保存到本地
			OfflineSevenDaysFeed offlineSevenDaysFeed = new OfflineSevenDaysFeed(this);

			offlineSevenDaysFeed.savePaperInfoForOfflineAccess(paperInfo, this);
		}
	}

	/**
	 * Shows the error, hides the spinner and falls back to the offline feed. The post-decrement
	 * means the first failure sees 1 > 0 and leaves 0. A second failure sees 0 and does nothing,
	 * leaving -1.
	 */
	@Override
	public void paperInfoErrored(String errorMsg) // paper info获取失败时
	{
		final String errorMsgForToast = errorMsg;

		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Toast.makeText(PaperSectionListingActivity.this, errorMsgForToast, Toast.LENGTH_LONG).show();
				hideActivityIndicator();
				
				// fall back to the offline feed once
				if (sevenDaysFeedFetchRetryCount-- > 0)
				{
					OfflineSevenDaysFeed offlineSevenDaysFeed = new OfflineSevenDaysFeed(PaperSectionListingActivity.this);
					offlineSevenDaysFeed.getOfflineFeed(PaperSectionListingActivity.this);
				}
			}
		});

	}

	/**
	 * Clears and hides the bar and text. tapDetected shows them again when the bar is not visible.
	 */
	private void resetProgressBar()
	{
		progressBar.setProgress(0);
		progressBar.setMax(0);
		progressBar.setVisibility(View.GONE);
		progressText.setText("");
		progressText.setVisibility(View.GONE);
	}

	/**
	 * The next screen starts only after the out animation of the container finishes. The intent
	 * carries the no-animation flag.
	 */
	private void animatedStartActivity()
	{
		final Intent intent = new Intent(getApplicationContext(), ZBBaseActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		ActivitySwitcher.animationOut(findViewById(R.id.container), getWindowManager(), new ActivitySwitcher.AnimationFinishedListener()
		{
			@Override
			public void onAnimationFinished()
			{
				startActivity(intent);
			}
		});
	}

	/**
	 * On each resume it refreshes the paywall settings, checks whether a new day's paper should be
	 * shown, and opens the register dialog when AutoDownloadLogic allows it.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();

		AppUpdateSingleton.instance.refreshPayWallSettingsIfNeeded(this);
		
		//新的一天时刷新大图的纸板
		NextDayOpenNewPaper.instance.checkIfNewDayAndRefreshPdfDisplayForUser(this);
		
		if (AutoDownloadLogic.okToShowRegisterPopup())
		{
			showPdfTrialDialog(true, ""); // show register PDF page
		}
	}

	/**
	 * Shows either the trial-registration layout (isRegisterPopup true) or the email-verification
	 * layout. errorMessage must be non-null: callers pass "" for no error, which hides the error
	 * text.
	 */
	public void showPdfTrialDialog(boolean isRegisterPopup, String errorMessage)
	{
		final Dialog dialog = new Dialog(this, R.style.AlertDialogTheme);

		// Hiding the title bar
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		hideActivityIndicator();
		// Setting the layout of the dialog box
		if (isRegisterPopup)
		{
			dialog.setContentView(R.layout.register_email_trial);
			Button submitButton = (Button) dialog.findViewById(R.id.submitButton);
			final EditText emailText = (EditText) dialog.findViewById(R.id.emailText);
			final TextView errorText = (TextView) dialog.findViewById(R.id.errorText);
			Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);

			if (!errorMessage.equals(""))
			{
				errorText.setVisibility(View.VISIBLE);
				errorText.setText(errorMessage);
			}
			else
			{
				errorText.setVisibility(View.GONE);
			}
			cancelButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					dialog.dismiss();
					hideActivityIndicator();
				}
			});
			submitButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Rejects an empty field first, then an address not matching Android's email
					// pattern. Only a valid address starts registration and closes the dialog.
					if (TextUtils.isEmpty(emailText.getText()))
					{
						emailText.setError("Email cannot be empty");
						emailText.requestFocus();
					}
					else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(emailText.getText()).matches())
					{
						emailText.setError("Invalid Email");
						emailText.requestFocus();
					}
					else
					{
						showActivityIndicator();
						RegisterAsyncTask registerTask = new RegisterAsyncTask();
						registerTask.execute(emailText.getText().toString());
						dialog.dismiss();
					}
				}
			});
		}
		else
		{
			dialog.setContentView(R.layout.trial_verify_email);
			final RadioButton button = (RadioButton) dialog.findViewById(R.id.radioResendVerification);
			final RadioButton button1 = (RadioButton) dialog.findViewById(R.id.radioChangeEmail);
			Button submitButton = (Button) dialog.findViewById(R.id.submitButton);
			final Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
			final TextView errorText = (TextView) dialog.findViewById(R.id.errorText);
			final TextView email = (TextView) dialog.findViewById(R.id.email);

			System.out.println("### Show verify email popupu ###");
			final RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radioGroup);
			final EditText emailText = (EditText) dialog.findViewById(R.id.emailText);

			if (!errorMessage.equals(""))
			{
				errorText.setVisibility(View.VISIBLE);
				errorText.setText(errorMessage);
			}
			else
			{
				errorText.setVisibility(View.GONE);
			}

			// Shows the stored email when one exists.
			if (UserPreferenceSingleton.instance.getEmail() != null)
			{
				email.setText(UserPreferenceSingleton.instance.getEmail());
			}
			// The edit field is needed only for the change-email choice, so it hides for resend.
			radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
			{
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId)
				{
					if (checkedId == R.id.radioResendVerification)
					{
						emailText.setVisibility(View.GONE);
					}
					else
					{
						emailText.setVisibility(View.VISIBLE);
					}
				}
			});
			cancelButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					dialog.dismiss();
				}
			});
			submitButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)

				{
					// Resend uses the stored email. The change-email path stores the typed address
					// before registering it.
					if (radioGroup.getCheckedRadioButtonId() == R.id.radioResendVerification)
					{
						showActivityIndicator();

						TrialResendVerificationAsyncTask resendVerificationTask = new TrialResendVerificationAsyncTask();
						resendVerificationTask.execute(UserPreferenceSingleton.instance.getEmail());
						dialog.dismiss();
					}
					else
					{
						if (TextUtils.isEmpty(emailText.getText()))
						{
							emailText.setError("Email cannot be empty");
							emailText.requestFocus();
						}
						else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(emailText.getText()).matches())
						{
							emailText.setError("Invalid Email");
							emailText.requestFocus();
						}
						else
						{
							UserPreferenceSingleton.instance.setEmail(emailText.getText().toString());
							showActivityIndicator();
							RegisterAsyncTask registerTask = new RegisterAsyncTask();
							registerTask.execute(emailText.getText().toString());
							dialog.dismiss();
						}
					}
				}
			});
		}
		dialog.show();
	}

	/**
	 * Behaves as if the user had tapped the current cover, so the usual download and access checks
	 * run.
	 */
	public void triggerAutoDownloadAfterLogin()
	{
		tapDetected();
	}

	/**
	 * Runs on a cover tap or after login. It shows the progress bar, finds the tapped section,
	 * then chooses between opening the reader, starting a download, waiting on a slow network,
	 * verifying a trial, or showing a dialog.
	 */
	@Override
	public void tapDetected()
	{
		// Refreshes the shared total from the parsed feed before any progress text is written.
		ToatlPageDisplayConsistent.totalPagesForCurrentPaperUserIsInterested = dailyFeedParser.getTotatlNumberOfPages();

		// Only a hidden bar gets new text, so an existing "x of y" message is not overwritten.
		if (progressBar.getVisibility() != View.VISIBLE)
		{
			progressBar.setVisibility(View.VISIBLE);

			progressText.setVisibility(View.VISIBLE);
			progressText.setText(ToatlPageDisplayConsistent.totalPagesForCurrentPaperUserIsInterested + " pages");
		}
		FeedSection sectionTapByUser = null;
		if (sectionCoversViewpager != null && SectionsForCurrentPaper.sections != null)
		{
			int index = sectionCoversViewpager.getCurrentItem();
			// An index beyond the known sections leaves the section null, and the reader then
			// opens at page 0.
			if (index < SectionsForCurrentPaper.sections.size())
			{
				sectionTapByUser = SectionsForCurrentPaper.sections.get(index);
			}
		}
		else
		{
			if (SectionsForCurrentPaper.sections.size() > 0)
			{
				sectionTapByUser = SectionsForCurrentPaper.sections.get(0);
			}
		}

		if (NetworkMonitorSingleton.instance.connected)
		{
			// If a download is already tracked, every start check is skipped and control goes
			// straight to the wait check below.
			autoDownloadProgress = AutoDownloadProgressMultiplePapers.instance.getAnyAutoDownloadsForPaper(dateOfInterest);
			System.out.println("### autoDownloadProgress == null ###");
			if (autoDownloadProgress == null)
			{
				PaperManager paperManager = new PaperManager(this);
				//检查这份报纸已经下载了多少
				float completedPercentage = paperManager.checkIfAlreadyDownloaded(dailyFeedParser, dateOfInterest);

				//已经下载完毕
				if (completedPercentage >= 100)
				{
					// This paper's download is already complete
					allowPaperAccess(sectionTapByUser);
					System.out.println("### completedPercentage >= 100.0 ###");
					return;
				}
				
				System.out.println("### completedPercentage < 100.0 ###");
				AutoDownloadLogic autoDownloadLogic = new AutoDownloadLogic();
				System.out.println("#### username= " + UserPreferenceSingleton.instance.getUsername());
				// When auto-download is not allowed there are three cases. Trial on but email
				// unverified: verify a stored email on the server, or ask for registration. Trial
				// off: the subscriber check decides. Trial on and verified: download anyway.
				if (autoDownloadLogic.okToAutoDownload())
				{
					System.out.println("######## Alex: okToAutoDownload=true ####");
					autoDownloadLogic.startAutoDownloadForPaper(this, dateOfInterest);
				}
				else
				{
					System.out.println("######## Alex: okToAutoDownload=false ####");
					System.out.println("######## isEmailVerified=" + UserPreferenceSingleton.instance.isEmailVerified());
					System.out.println("######## isFreeTrailOn=" + AppUpdateSingleton.instance.isFreeTrailOn());
					if (AppUpdateSingleton.instance.isFreeTrailOn() && !UserPreferenceSingleton.instance.isEmailVerified())
					{
						showActivityIndicator();
						if (UserPreferenceSingleton.instance.getEmail() != null && !UserPreferenceSingleton.instance.getEmail().equals(""))
						{

							// The answer arrives in VerifyTrialAsyncTask, which calls tapDetected
							// again after a USR_ACTIVE reply.
							VerifyTrialAsyncTask verifyTrialTask = new VerifyTrialAsyncTask();
							verifyTrialTask.execute(UserPreferenceSingleton.instance.getEmail());
							return;
						}
						else
						{
							showPdfTrialDialog(true, "");
							return;
						}
					}
					else if (!AppUpdateSingleton.instance.isFreeTrailOn())
					{
						UserPreferenceSingleton.instance.checkIfPaidSubscriberAndTakePdfAction(this, dateOfInterest, sectionTapByUser.getStartingPageIndex(), this);
						return;
					}
					else
					{
						autoDownloadLogic.startAutoDownloadForPaper(this, dateOfInterest);
					}
				}
			}
			//In case of 3g check whether to wait for part of the download to complete
			WaitForPercentageDownloadCompleteOn3g waitOn3g = new WaitForPercentageDownloadCompleteOn3g();

			// While waiting, the reader is not opened here. If the download is not yet registered,
			// the lookup is retried once after 500 ms on a timer thread, and that retry only sets
			// the field and the delegate.
			if (waitOn3g.checkIfNeedToWait(this, dateOfInterest))
			{
				getAutoDownloadProgressForUpdateProgress();
				if (autoDownloadProgress == null) // Download not yet started, try again shortly
				{
					Timer t = new Timer();
					TimerTask tt = new TimerTask()
					{
						@Override
						public void run()
						{
							getAutoDownloadProgressForUpdateProgress();
						}
					};
					t.schedule(tt, 500);
				}
			}
			else
			{
				// No wait is needed, so progress is attached and the reader opens right away.
				getAutoDownloadProgressForUpdateProgress();
				allowPaperAccess(sectionTapByUser);
			}
		}
		else
		{
			//如果网络断开,直接进入阅读状态
			Toast.makeText(this, "Offline access", Toast.LENGTH_LONG).show();
			// Without a network, no download or trial checks run and the reader opens directly.
			allowPaperAccess(sectionTapByUser);
		}
	}

	private void getAutoDownloadProgressForUpdateProgress()
	{
		// Reattaches this screen as the delegate of the date's download, so triggerProgressUpdate
		// keeps receiving updates.
		autoDownloadProgress = AutoDownloadProgressMultiplePapers.instance.getAnyAutoDownloadsForPaper(dateOfInterest);
		if (autoDownloadProgress != null)
		{
			autoDownloadProgress.setDelegate(PaperSectionListingActivity.this);
		}
	}

	private void allowPaperAccess(FeedSection sectionTapByUser)
	{
		// 在点击的section里面
		Intent i;
		// Devices older than Honeycomb get PaperViewActivity, newer ones PaperSlidePagerActivity.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB)
		{
			i = new Intent(PaperSectionListingActivity.this, PaperViewActivity.class);
		}
		else
		{
			i = new Intent(PaperSectionListingActivity.this, PaperSlidePagerActivity.class);
		}

		if (sectionTapByUser != null) // 点击的新闻版块
		{
			// The start index comes from the numbering in feedParseCompletedUpdateUI. With
			// sections of 4, 6 and 3 pages, tapping the third section passes 10.
			i.putExtra("PAGE_INDEX", sectionTapByUser.getStartingPageIndex());
		}
		else
		{
			i.putExtra("PAGE_INDEX", 0);
		}
		i.putExtra("DATE_OF_INTEREST", dateOfInterest);

		startActivity(i);  //启动阅读页面
	}

	private void showActivityIndicator()
	{
		loadingIndicator.setVisibility(View.VISIBLE);
		// The rotation repeats until hideActivityIndicator clears the animation.
		Animation rotation = AnimationUtils.loadAnimation(this, R.anim.clockwise_rotation);
		rotation.setRepeatCount(Animation.INFINITE);
		loadingIndicator.startAnimation(rotation);

	}

	private void hideActivityIndicator()
	{
		// new Handler() binds to the calling thread's Looper, so this must be called on a thread
		// that has one, such as the UI thread. The spinner hides one second later.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				loadingIndicator.setAnimation(null);
				loadingIndicator.setVisibility(View.GONE);
			}
		}, 1000);
	}

	@Override
	public void userSelected(int index)
	{
		// Menu to pager; onPageSelected then highlights the same item.
		sectionCoversViewpager.setCurrentItem(index);
	}

	/**
	 * Asks the server for the trial status of an email. The request URL is the dev or prod
	 * constant, chosen by build type, followed by the email.
	 */
	private class VerifyTrialAsyncTask extends AsyncTask<String, Integer, String>
	{

		String emailString;

		@Override
		protected String doInBackground(String... params)
		{
			emailString = params[0];
			String appConfig = "";
			if (BuildSetting.buildType == BuildSetting.BUILD_TYPE.DEVELOPMENT)
			{
				appConfig = JsonLoader.getJSONString(ZbChinaContstants.TRIAL_GET_USER_STATUS_DEV + emailString);
			}
			else
			{
				appConfig = JsonLoader.getJSONString(ZbChinaContstants.TRIAL_GET_USER_STATUS_PROD + emailString);
			}
			return appConfig;
		}

		@Override
		protected void onPostExecute(String result)
		{
			// onPostExecute runs on the UI thread. A null result does nothing, so the spinner
			// shown by tapDetected is not hidden.
			if (result != null)
			{
				try
				{
					System.out.println("### VerifyTrialAsyncTask Json=" + result);
					JSONObject jsonObj = new JSONObject(result);
					hideActivityIndicator();

					if (jsonObj.has("code"))
					{

						// USR_NOT_ACTIVE marks the email unverified and shows the verify dialog.
						// USR_ACTIVE marks it verified and reruns tapDetected, which now takes the
						// trial-verified path. Not-found and invalid-request replies show the
						// verify dialog with an error, and other codes change nothing.
						if (jsonObj.getString("code").equalsIgnoreCase("USR_NOT_ACTIVE"))
						{
							UserPreferenceSingleton.instance.setEmailVerified(false);
							showPdfTrialDialog(false, "");
						}
						else if (jsonObj.getString("code").equalsIgnoreCase("USR_ACTIVE"))
						{
							UserPreferenceSingleton.instance.setEmailVerified(true);
							tapDetected();
						}
						else if (jsonObj.getString("code").equalsIgnoreCase("ERR_INVALID_REQUEST") || jsonObj.getString("code").equalsIgnoreCase("USR_NOT_FOUND"))
						{
							showPdfTrialDialog(false, getResources().getString(R.string.error_verify_email_not_found));
						}
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Asks the server to resend the activation link to the stored email, using the dev or prod URL
	 * by build type.
	 */
	private class TrialResendVerificationAsyncTask extends AsyncTask<String, Integer, String>
	{
		@Override
		protected String doInBackground(String... params)
		{
			String emailString = params[0];
			String appConfig = "";
			if (BuildSetting.buildType == BuildSetting.BUILD_TYPE.DEVELOPMENT)
			{
				appConfig = JsonLoader.getJSONString(ZbChinaContstants.TRIAL_RESEND_VERIFICATION_DEV + emailString);
			}
			else
			{
				appConfig = JsonLoader.getJSONString(ZbChinaContstants.TRIAL_RESEND_VERIFICATION_PROD + emailString);
			}
			return appConfig;
		}

		@Override
		protected void onPostExecute(String result)
		{
			if (result != null)
			{
				try
				{
					hideActivityIndicator();
					System.out.println("### A Json=" + result);
					JSONObject jsonObj = new JSONObject(result);

					if (jsonObj.has("code"))
					{
						// SUCCESS_LINK_SENT only confirms with a toast. Not-found and
						// invalid-request replies reopen the verify dialog with an error.
						if (jsonObj.getString("code").equalsIgnoreCase("SUCCESS_LINK_SENT"))
						{
							Toast.makeText(PaperSectionListingActivity.this, "Activation link sent successfully", Toast.LENGTH_LONG).show();
						}
						else if (jsonObj.getString("code").equalsIgnoreCase("ERR_INVALID_REQUEST") || jsonObj.getString("code").equalsIgnoreCase("USR_NOT_FOUND"))
						{
							showPdfTrialDialog(false, getResources().getString(R.string.error_resend_email_not_found));
						}
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Registers an email for the trial by posting it as the form field "email" to the dev or prod
	 * endpoint.
	 */
	private class RegisterAsyncTask extends AsyncTask<String, Integer, String>
	{
		String emailString;

		@Override
		protected String doInBackground(String... params)
		{
			emailString = params[0];
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			NetworkUtility nu = new NetworkUtility();
			// If the post throws, the empty string is returned. JSON parsing of it then fails in
			// onPostExecute and is caught there, after the spinner is already hidden.
			String appConfig = "";
			try
			{
				nameValuePairs.add(new BasicNameValuePair("email", emailString));
				if (BuildSetting.buildType == BuildSetting.BUILD_TYPE.DEVELOPMENT)
				{
					appConfig = nu.httpPost(ZbChinaContstants.TRIAL_REGISTER_USER_DEV, nameValuePairs);
				}
				else
				{
					appConfig = nu.httpPost(ZbChinaContstants.TRIAL_REGISTER_USER_PROD, nameValuePairs);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return appConfig;
		}

		@Override
		protected void onPostExecute(String result)
		{
			if (result != null)
			{
				try
				{
					System.out.println("### RegisterAsyncTask Json=" + result);

					hideActivityIndicator();
					JSONObject jobject = new JSONObject(result);

					if (jobject.has("code"))
					{
						// ERR_EMAIL_USED reopens the register dialog with an error.
						// SUCCESS_REGISTRATION stores the email but leaves it unverified until
						// activation. USR_FOUND_ACTIVE stores it and marks it verified.
						if (jobject.getString("code").equalsIgnoreCase("ERR_EMAIL_USED"))
						{
							showPdfTrialDialog(true, getResources().getString(R.string.error_register_email_used));
						}
						else if (jobject.getString("code").equalsIgnoreCase("SUCCESS_REGISTRATION"))
						{
							UserPreferenceSingleton.instance.setEmail(emailString);
							Toast.makeText(PaperSectionListingActivity.this, "Email successfully registered." + "Please activate your account by verifying your email.", Toast.LENGTH_LONG).show();
						}
						else if (jobject.getString("code").equalsIgnoreCase("USR_FOUND_ACTIVE"))
						{
							UserPreferenceSingleton.instance.setEmail(emailString);
							UserPreferenceSingleton.instance.setEmailVerified(true);
						}
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The menu's arrow notifications are received but change nothing on this screen.
	 */
	@Override
	public void hasNoMoreItemsToScrollOnRightSideHideArrow()
	{
	}

	@Override
	public void hasMoreItemsOnRightSideShowArrow()
	{
	}

}
